/*
 * Holds a password-setting request: the phone number whose password changes, the password, a flag
 * string, and the pid, merchant id, mobleparam and session id. Every field is a string that is
 * stored and returned unchanged, with no hashing or checks in this class.
 */
package com.elreza.appfactory.dto;

/**
 * 设置登录密码
 */
public class RequestSetLoginPassDto {
    /**
     * Defaults to "ResetPassword"; setCmd can replace it.
     */
    private String cmd = "ResetPassword";
    /**
     * 修改密码的用户号码
     */
    private String phone;
    /**
     * 密码
     */
    private String pwd;
    /**
     * flag is passed through as text; nothing in this class reads or interprets it.
     */
    private String flag;


    //渠道包名
    private String pid;
    //商家id
    private String merchantid;
    //手机参数
    private String mobleparam;
    //session id
    private String sessionid;

    public String getCmd() {
        return cmd;
    }

    public String getPhone() {
        return phone;
    }

    public String getPwd() {
        return pwd;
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

    public String getMobleparam() {
        return mobleparam;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Stores the password exactly as given, in plain text, on this object.
     */
    public void setPwd(String pwd) {
        this.pwd = pwd;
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

    public void setMobleparam(String mobleparam) {
        this.mobleparam = mobleparam;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }
}
