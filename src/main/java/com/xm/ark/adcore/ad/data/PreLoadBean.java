/*
 * Lists positions to preload, each by two IDs, and how many loads may run at once.
 */
package com.xm.ark.adcore.ad.data;

import java.util.List;

/**
 * 预加载配置：并发数与待预加载的广告位
 */
public class PreLoadBean {

    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
