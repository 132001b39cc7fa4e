/*
 * Holds a merchant voucher-package list query: city id, the value p, a type, a timestamp, and the
 * pid, merchant id and session id. Every field is a string with a getter and a setter. The type
 * and timestamp accessors come after the others but behave the same way.
 */
package com.elreza.appfactory.dto;

/**
 * 商家优惠券套餐列表请求参数Dto
 */
public class RequestVoucherListDto {

    /**
     * Defaults to the lowercase command "mainvoucherlist"; setCmd can replace it.
     */
    private String cmd = "mainvoucherlist";
    /**
     * 城市id
     */
    private String cityid;
    private String p;

    private String type;

    /**
     * timestamp is kept as text, so no parsing or time-zone handling happens here.
     */
    private String timestamp;



    private String pid;
    private String merchantid;
    private String sessionid;


    public String getCmd() {
        return cmd;
    }

    public String getCityid() {
        return cityid;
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

    public void setCityid(String cityid) {
        this.cityid = cityid;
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

    public String getType() {
        return type;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
