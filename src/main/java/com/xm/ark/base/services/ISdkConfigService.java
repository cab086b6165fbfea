package com.xm.ark.base.services;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * SDK 配置
 */
public interface ISdkConfigService extends IProvider {

    /**
     * 用户所在城市
     */
    String getCity();
}
