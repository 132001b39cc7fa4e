/*
 * Carries the request for one vote topic's detail view: the vote topic id plus pid, merchant id
 * and session id, all plain strings.
 */
package com.elreza.appfactory.dto;

/**
 * 投票详细界面参数
 */
public class RequestVoteDetailsDto {
    /**
     * Defaults to "VoteDetail"; setCmd can replace it.
     */
    private String cmd = "VoteDetail";

    /**
     * 投票主题id
     */
    private String voteid;
    /**
     * 渠道号
     */
    private String pid;
    /**
     * 商家id
     */
    private String merchantid;
    /**
     * 用户身份识别号
     */
    private String sessionid;

    public String getCmd() {
        return cmd;
    }

    public String getVoteid() {
        return voteid;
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

    /**
     * Stores the topic id as given. An empty or null id is not rejected here.
     */
    public void setVoteid(String voteid) {
        this.voteid = voteid;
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
