/*
 * Holds a user's login context (ids, phone, platform, operating system, app version, IP address,
 * coordinates and a pair list) as plain fields with getters and setters and no validation.
 */
package com.eldaza.charge.service_user.bean;

public class RequestRiskBean {

    /**
     * The int fields default to 0, so an unset value cannot be told apart from an explicit 0; the
     * string fields default to null.
     */
    private int loginType;
    private int userId;
    private int userClient;
    private String userPhone;
    private int platformType;
    private int operateSystemType;
    private String versionApp;
    /**
     * The client IP is stored exactly as given, with no format check.
     */
    private String clientIp;

    /**
     * Latitude and longitude are kept as text. Nothing here parses them or checks their range, so
     * any string, empty or malformed, is passed on unchanged.
     */
    private String clientLat;
    private String clientLng;
    /**
     * pairList is one string rather than a collection, and this class imposes no format on it.
     */
    private String pairList;

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserClient() {
        return userClient;
    }

    public void setUserClient(int userClient) {
        this.userClient = userClient;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public int getOperateSystemType() {
        return operateSystemType;
    }

    public void setOperateSystemType(int operateSystemType) {
        this.operateSystemType = operateSystemType;
    }

    public String getVersionApp() {
        return versionApp;
    }

    public void setVersionApp(String versionApp) {
        this.versionApp = versionApp;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getClientLat() {
        return clientLat;
    }

    public void setClientLat(String clientLat) {
        this.clientLat = clientLat;
    }

    public String getClientLng() {
        return clientLng;
    }

    public void setClientLng(String clientLng) {
        this.clientLng = clientLng;
    }

    public String getPairList() {
        return pairList;
    }

    public void setPairList(String pairList) {
        this.pairList = pairList;
    }
}
