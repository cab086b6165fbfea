/*
 * ARouter provider that exposes the SDK and app version numbers and the network mode used to
 * choose the production or test server.
 */
package com.xm.ark.base.services;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 广告模块的版本信息
 */
public interface IModuleSceneAdService extends IProvider {

    int getSDKVersionCode();

    String getSDKVersionName();

    int getAppVersionCode();

    /** 0: 正式服，其他: 测试服 */
    int getNetMode();
}
