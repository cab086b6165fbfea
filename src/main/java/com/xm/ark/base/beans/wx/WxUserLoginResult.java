/*
 * Read-only user details: ids, a user count, current IP and city. Fields have only getters, so
 * nothing in this class sets them and they keep their defaults unless filled from outside.
 */
package com.xm.ark.base.beans.wx;

/**
 * 登录后的用户信息
 */
public class WxUserLoginResult {

    private String userId;
    private String aliUserId;
    private int mustangUserNum;
    private String currentIp;
    private String currentCity;

    public String getUserId() {
        return userId;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public int getMustangUserNum() {
        return mustangUserNum;
    }

    public String getCurrentIp() {
        return currentIp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    /**
     * Includes every field, IP and city among them, so logging this object writes those values
     * out.
     */
    @Override
    public String toString() {
        return "WxUserLoginResult{userId=" + userId + ", aliUserId=" + aliUserId + ", mustangUserNum=" + mustangUserNum
                + ", currentIp=" + currentIp + ", currentCity=" + currentCity + '}';
    }
}
