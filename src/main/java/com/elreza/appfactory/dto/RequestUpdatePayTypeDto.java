/*
 * Holds a payment-type update for an existing order: the order number, the chosen payment type,
 * and the pid, merchant id and session id. The merchant and session fields are declared below the
 * accessors that use them. Java permits this, because field order does not affect access from
 * methods.
 */
package com.elreza.appfactory.dto;

/**
 *支付信息dto
 */
public class RequestUpdatePayTypeDto {
    /**
     * Defaults to "UpdatePayType"; setCmd can replace it.
     */
    private String cmd = "UpdatePayType";
    /**
     * 订单编号
     */
    private String ordernum;
    /**
     * 支付方式
     */
    private String paytype;
    /**
     * 渠道号
     */
    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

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

    public String getOrdernum() {
        return ordernum;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    /**
     * Stores the payment type string as given. No list of allowed values is checked.
     */
    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }
}
