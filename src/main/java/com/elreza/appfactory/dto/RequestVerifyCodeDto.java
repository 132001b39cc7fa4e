/*
 * Holds a request for a verification code for a phone number, with a flag string and the pid,
 * merchant id and session id. It has the same phone, flag, pid, merchant and session fields as the
 * password-setting request, without the password and mobleparam.
 */
package com.elreza.appfactory.dto;

/**
 * 验证码的请求参数
 */
public class RequestVerifyCodeDto {
    /**
     * 获取验证码的方法
     */
    private String cmd = "sendverifycode";
    /**
     * 手机号码
     */
    private String phone;
    /**
     * flag is stored as text and not interpreted in this class.
     */
    private String flag;


    //渠道包名
    private String pid;
    //商家id
    private String merchantid;
    //session id
    private String sessionid;

    public String getCmd() {
        return cmd;
    }

    public String getPhone() {
        return phone;
    }

    public String getFlag() {
        return flag;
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

    /**
     * Replaces the lowercase default "sendverifycode". The value is kept exactly as set, with no
     * case change.
     */
    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFlag(String flag) {
        this.flag = flag;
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
