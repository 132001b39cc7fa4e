/*
 * Holds the parameters for setting a push tag: user id, location, pid and merchant id. Unlike most
 * requests in this package, it has no session id field.
 */
package com.elreza.appfactory.dto;

/**
 * 设置推送标签
 */
public class RequestSetPushTag {

    /**
     * Defaults to "PushTag"; setCmd overwrites it.
     */
    private String cmd = "PushTag";
    /**
     * 用户id
     */
    private String userid;
    /**
     * 用户地址
     */
    private String location;
    /**
     * 渠道号
     */
    private String pid;
    /**
     * 商家ID
     */
    private String merchantid;

    public String getCmd() {
        return cmd;
    }

    public String getUserid() {
        return userid;
    }

    public String getLocation() {
        return location;
    }

    public String getPid() {
        return pid;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Location is kept as a single string, and no format is enforced here.
     */
    public void setLocation(String location) {
        this.location = location;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }
}
