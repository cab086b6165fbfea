/*
 * Plain holder filled through its setters or by deserialization. expiredTime is kept as text and
 * is never parsed here, so callers must parse or compare it themselves.
 */
package com.tools.base.wechat.bean;

/**
 * Sign-in result from the server: API token, user id and the token's expiry as a date-time string.
 */
public class UserInfo {

    private String token;
    private String uid;
    private String expiredTime;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }
}
