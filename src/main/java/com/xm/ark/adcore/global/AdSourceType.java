/*
 * Ad display forms, each carrying a fixed lowercase string that getDesc returns.
 */
package com.xm.ark.adcore.global;

/**
 * 广告的展示形式
 */
public enum AdSourceType {
    SPLASH("splash"),
    REWARD_VIDEO("reward_video");

    private final String desc;

    AdSourceType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
