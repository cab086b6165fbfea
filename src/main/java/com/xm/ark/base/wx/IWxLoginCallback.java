package com.xm.ark.base.wx;

/**
 * 接入方登记的微信登录回调
 */
public interface IWxLoginCallback {
}
