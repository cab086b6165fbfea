/*
 * ARouter provider that starts a login authorization from an activity and reports the outcome to
 * the given callback.
 */
package com.xm.ark.base.services;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.xm.ark.base.beans.ali.IAliCallback;

/**
 * 支付宝授权服务
 */
public interface IAliSdkService extends IProvider {

    void callAliLoginAuthorize(Activity activity, boolean isAuth, IAliCallback callback);
}
