/*
 * ARouter provider that starts a login authorization of a given type and lets a web page register
 * its own login callback.
 */
package com.xm.ark.base.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.xm.ark.base.beans.wx.IWxCallback;

/**
 * 微信授权服务
 */
public interface IWeChatService extends IProvider {

    void setWebWxLoginCallback(IWxCallback callback);

    void callWxLoginAuthorize(Context context, int type, IWxCallback callback);
}
