/*
 * Wraps config items that extend PositionConfigBean with a boxed bid floor that may be null.
 */
package com.xm.ark.adcore.ad.data;

/**
 * 高价广告池的广告位配置
 */
public class HighEcpmPositionConfigBean {

    /**
     * 高价池广告位配置，附带竞价底价
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public Double bidLimitEcpm;
    }
}
