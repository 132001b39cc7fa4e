/*
 * Carries a branch-list query: city id, map location, the timestamp of the last list update, an
 * area, merchant id, pid and session id, plus two non-string switches, isSend and isLoadFromCache.
 * Apart from the field defaults, it does no work: the setters store values and the getters return
 * them as given.
 */
package com.elreza.appfactory.dto;

/**
 * 分店列表请求dto
 */
public class RequestSubBranchDto {
    /**
     * Defaults to "SubBranch"; setCmd can replace it.
     */
    private String cmd = "SubBranch";
    /**
     * 城市id
     */
    private String cityid;
    /**
     * 地图坐标
     */
    private String location;
    /**
     * 上一次更新列表的时间戳
     */
    private String timestamp;
    /**
     * isSend is an int and starts at 0 when not set. What its values mean is not decided in this
     * class.
     */
    private int isSend;
    /**
     * 区域
     */
    private String area = "0";
    /**
     * 分店的商家id
     */
    private String merchantid;
    private String pid;
    private String sessionid;

    public String getCmd() {
        return cmd;
    }

    public String getCityid() {
        return cityid;
    }

    public String getLocation() {
        return location;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getIsSend() {
        return isSend;
    }

    /**
     * Returns "0" unless setArea was called, because the field is initialised to "0" rather than
     * left null.
     */
    public String getArea() {
        return area;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public String getPid() {
        return pid;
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

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * 是否从缓存加载
     */
    private boolean isLoadFromCache;

    /**
     * isLoadFromCache starts false. Its getter and setter follow the boolean JavaBeans pattern, so
     * the bean property name is loadFromCache.
     */
    public boolean isLoadFromCache() {
        return isLoadFromCache;
    }

    public void setLoadFromCache(boolean isLoadFromCache) {
        this.isLoadFromCache = isLoadFromCache;
    }
}
