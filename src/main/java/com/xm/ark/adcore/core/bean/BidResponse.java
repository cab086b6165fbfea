/*
 * Immutable wrapper around one PositionConfigBean, which is given at construction and returned by
 * getPositionConfig as the same reference.
 */
package com.xm.ark.adcore.core.bean;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 竞价返回的广告位配置
 */
public class BidResponse {

    private final PositionConfigBean positionConfig;

    public BidResponse(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }
}
