/*
 * Immutable pair of an activity entrance and an activity source; either may be null, and a change
 * means building a new instance.
 */
package com.xm.ark.base.common.ad;

/**
 * 广告展示的入口与来源
 */
public class SceneAdPath {

    private final String activityEntrance;
    private final String activitySource;

    public SceneAdPath(String activityEntrance, String activitySource) {
        this.activityEntrance = activityEntrance;
        this.activitySource = activitySource;
    }

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public String getActivitySource() {
        return activitySource;
    }
}
