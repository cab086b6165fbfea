/*
 * Holds one user's id, nickname, token, avatar and phone as plain strings, each with its own
 * getter and setter. No value is checked, so a field stays null until its setter is called.
 */
package com.tools.base.bean;

public class UserInfo2 {
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String userId;
    private String nickname;
    /**
     * The token is stored and returned exactly as given, with no validation.
     */
    private String token;
    private String avatar;
    private String phone;

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }
}
