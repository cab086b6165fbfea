/*
 * Has a single abstract method, so a lambda can implement it.
 */
package com.xm.ark.base.beans.wx;

/**
 * 微信登录结果回调，失败时结果为 null
 */
public interface IWxCallback {
    void loginCallback(WxUserLoginResult result);
}
