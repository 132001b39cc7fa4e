/*
 * Holds the request for one branch's detail view: the branch id plus pid, merchant id and session
 * id, each a string passed through unchanged.
 */
package com.elreza.appfactory.dto;

/**
 * 分店详细信息界面请求参数
 */
public class RequestSubbranchDetailsDto {
    /**
     * Defaults to "BranchDetail"; setCmd can replace it.
     */
    private String cmd = "BranchDetail";

    /**
     * branchid selects the branch. It is not checked for null or empty here.
     */
    private String branchid;
    /**
     * 渠道号
     */
    private String pid;
    private String merchantid;
    private String sessionid;

    public String getCmd() {
        return cmd;
    }

    public String getBranchid() {
        return branchid;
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

    public void setBranchid(String branchid) {
        this.branchid = branchid;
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
