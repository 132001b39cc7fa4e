/*
 * Carries user feedback: a contact string, the feedback content, pid and merchant id. It has no
 * session id field.
 */
package com.elreza.appfactory.dto;

/**
 * 用户意见反馈
 */
public class RequestUserFeedBackDto {
    /**
     * Defaults to "UserFeedBack"; setCmd can replace it.
     */
    private String cmd = "UserFeedBack";
    /**
     * contact and content are free text stored as given. Neither length nor emptiness is checked.
     */
    private String contact;
    private String content;
    private String pid;
    private String merchantid;

    public String getCmd() {
        return cmd;
    }

    public String getContact() {
        return contact;
    }

    public String getContent() {
        return content;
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

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }
}
