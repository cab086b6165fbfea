/*
 * ARouter provider that logs the user in with the common request header, delivers the result
 * through Volley listeners, and stores user info and attribution times.
 */
package com.xm.ark.base.services;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

/**
 * 用户服务：以请求头登录并保存用户信息
 */
public interface IUserService extends IProvider {

    WxUserLoginResult getWxUserInfo();

    void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener);

    void saveUserSecondAttributionTime(long time);

    /**
     * @return 用户的归因时间（毫秒）
     */
    long getUserAttributionTime();
}
