/*
 * Requests the list of a user's saved addresses. Besides the command, it carries only the merchant
 * id, pid and session id.
 */
package com.elreza.appfactory.dto;

/**
 * 用户保存过的地址列表请求
 */
public class RequestUserAddressListDto {

    /**
     * Defaults to "GetUserAddressList"; setCmd can replace it.
     */
    private String cmd = "GetUserAddressList";
    private String merchantid;
    private String pid;
    /**
     * All three identifying fields start null and are stored without checks.
     */
    private String sessionid;

    public String getCmd() {
        return cmd;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public String getPid() {
        return pid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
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
