/*
 * Reports a fetched position config, or an error code and message on failure.
 */
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置拉取结果回调
 */
public interface AdLoadListener {

    void onConfigLoaded(PositionConfigBean positionConfig);

    void onConfigFailed(int errorCode, String errorMsg);
}
