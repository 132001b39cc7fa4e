/*
 * Carries an error report: the error message text together with the device fields imei, phone type
 * and OS version, and the pid, merchant id and session id. It is a plain holder: setters store
 * values as given and getters return them.
 */
package com.elreza.appfactory.dto;

/**
 * 错误报告
 * imei 手机的唯一标识号
 */
public class RequestSendErrorMessageDto {
    /**
     * Defaults to "ErrorMessage" and is replaced only through setCmd.
     */
    private String cmd = "ErrorMessage";

    private String errormessage;// 错误信息
    private String pid;
    private String merchantid;
    private String sessionid;

    /**
     * The three device fields are independent strings. None is derived from another or filled in
     * automatically, so each stays null unless it is set.
     */
    private String imei;
    private String phonetype;
    private String osversion;

    public String getCmd() {
        return cmd;
    }

    public String getErrormessage() {
        return errormessage;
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

    public String getImei() {
        return imei;
    }

    public String getPhonetype() {
        return phonetype;
    }

    public String getOsversion() {
        return osversion;
    }


    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setErrormessage(String errormessage) {
        this.errormessage = errormessage;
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

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPhonetype(String phonetype) {
        this.phonetype = phonetype;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }
}
