/*
 * Carries a vote-list request made up of a flag string, the value p, and the pid, merchant id and
 * session id. Every value is a string kept exactly as set.
 */
package com.elreza.appfactory.dto;

/**
 * 投票请求列表dto
 */
public class RequestVoteListDto {
    /**
     * Defaults to "VoteList"; setCmd can replace it.
     */
    private String cmd = "VoteList";
    /**
     * flag and p are plain strings with no default, so both are null until their setters run.
     */
    private String flag;
    private String p;
    /**
     * 渠道号
     */
    private String pid;
    /**
     * 商家ID
     */
    private String merchantid;
    /**
     * 用户身份识别号
     */
    private String sessionid;

    public String getCmd() {
        return cmd;
    }

    public String getFlag() {
        return flag;
    }

    public String getP() {
        return p;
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

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setP(String p) {
        this.p = p;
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
