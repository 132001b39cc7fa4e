/*
 * Holds the parameters for casting a vote: the vote topic id, a key string, and the pid, merchant
 * id and session id. It does no checking: setters store values and getters return them.
 */
package com.elreza.appfactory.dto;

/**
 * 用户执行投票操作dto
 */
public class RequestVoteDto {
    /**
     * Defaults to "Voted"; setCmd can replace it.
     */
    private String cmd = "Voted";

    /**
     * 投票主题id
     */
    private String voteid;
    /**
     * key is stored and returned unchanged; this class gives it no meaning.
     */
    private String key;
    private String pid;
    private String merchantid;
    private String sessionid;

    public String getCmd() {
        return cmd;
    }

    public String getVoteid() {
        return voteid;
    }

    public String getKey() {
        return key;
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

    public void setVoteid(String voteid) {
        this.voteid = voteid;
    }

    public void setKey(String key) {
        this.key = key;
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
