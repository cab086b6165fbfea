/*
 * Content platforms a configuration can name; getPlatform returns the constant's own name as the
 * platform string.
 */
package com.xm.ark.content.base.model;

/**
 * 内容配置中的平台
 */
public enum ContentConfigPlatform {
    BAIDU, CSJ_INFO, CSJ_VIDEO, CSJ_NOVEL, KS_VIDEO, KS_SHOP, XIAOMAN;

    public String getPlatform() {
        return name();
    }
}
