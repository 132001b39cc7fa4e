/*
 * Carries a logout request that needs only the pid, merchant id and session id alongside the
 * command.
 */
package com.elreza.appfactory.dto;

/**
 * 注销用户dto
 */
public class RequestUserLogoutDto {
    /**
     * Defaults to the command name "UserLoginOut"; setCmd can replace it.
     */
    private String cmd = "UserLoginOut";

    private String pid;
    private String merchantid;
    /**
     * sessionid starts null and is not checked here.
     */
    private String sessionid;

    public String getCmd() {
        return cmd;
    }

    public String getPid() {
        return pid;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
