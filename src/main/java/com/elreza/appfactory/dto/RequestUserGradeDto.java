/*
 * Holds a user grade query made up of merchant id, pid and session id, with the command value
 * "UserGrade".
 */
package com.elreza.appfactory.dto;

/**
 * 查询用户等级信息请求dto
 */
public class RequestUserGradeDto {
    /**
     * The command string is set to "UserGrade" when the object is created, and the class offers no
     * accessor that changes it.
     */
    private String cmd = "UserGrade";
    private String merchantid;
    private String pid;
    private String sessionid;

    public String getMerchantid() {
        return merchantid;
    }

    public String getPid() {
        return pid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
