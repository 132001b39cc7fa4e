/*
 * Holds the parameters of an order submission as plain mutable strings: the goods id, quantity,
 * contact phone, remarks, payment and delivery choices, order number, merchant, goods name,
 * session and address. Callers fill it through the setters and read it back through the getters.
 * No method checks or converts a value, so every field except cmd stays null until it is set.
 */
package com.elreza.appfactory.dto;

/**
 * 提交订单信息Dto
 */
public class RequestSaveOrderDto {
    /**
     * Starts as "SaveOrder", the command name this request carries. setCmd can replace it, and
     * nothing else in the class changes it.
     */
    private String cmd = "SaveOrder";

    /**
     * 商品id
     */
    private String goodid;
    /**
     * 商品数量
     */
    private String quantity;
    /**
     * 联系人电话
     */
    private String phone;
    /**
     * 备注信息
     */
    private String comments;
    /**
     * 付款方式
     */
    private String paytype;
    /**
     * 递送方式
     */
    private String delivertype;

    /**
     * 订单号
     */
    private String ordernum;
    /**
     * 渠道号
     */
    private String pid;
    /**
     * 商家编号
     */
    private String merchantid;
    /**
     * 商品名称
     */
    private String goodname;
    /**
     * 用户身份识别号
     */
    private String sessionid;
    /**
     * 用户地址id
     */
    private String addressid;

    public String getCmd() {
        return cmd;
    }

    public String getGoodid() {
        return goodid;
    }

    /**
     * Quantity is kept as text and is not parsed or range-checked here, so a value such as "0" or
     * "abc" is returned exactly as it was stored.
     */
    public String getQuantity() {
        return quantity;
    }

    public String getPhone() {
        return phone;
    }

    public String getComments() {
        return comments;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getDelivertype() {
        return delivertype;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getPid() {
        return pid;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public String getGoodname() {
        return goodname;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getAddressid() {
        return addressid;
    }

    /**
     * Overwrites the default command string; if this is never called, getCmd returns "SaveOrder".
     */
    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public void setDelivertype(String delivertype) {
        this.delivertype = delivertype;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }
}
