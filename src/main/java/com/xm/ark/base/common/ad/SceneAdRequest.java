/*
 * Ad request with a fixed product id and a replaceable path.
 */
package com.xm.ark.base.common.ad;

/**
 * 一次广告请求：产品广告位 id 与展示路径
 */
public class SceneAdRequest {

    private final String adProductId;
    private SceneAdPath adPath;

    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    public String getAdProductId() {
        return adProductId;
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    public void setActivityEntrance(String activityEntrance) {
        // Because SceneAdPath is immutable, each setter builds a new path that keeps the other
        // field, which is null when there was no path yet: setActivityEntrance("home") on a fresh
        // request gives (home, null).
        this.adPath = new SceneAdPath(activityEntrance, adPath == null ? null : adPath.getActivitySource());
    }

    public void setActivitySource(String activitySource) {
        this.adPath = new SceneAdPath(adPath == null ? null : adPath.getActivityEntrance(), activitySource);
    }
}
