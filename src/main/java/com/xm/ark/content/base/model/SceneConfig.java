/*
 * Read-only scene configuration with six string fields, getters only and no setters or constructor
 * arguments, so the values stay null unless filled by reflection, as JSON mappers do.
 */
package com.xm.ark.content.base.model;

/**
 * 场景配置
 */
public class SceneConfig {
    private String id;
    private String sceneId;
    private String placeId;
    private String adId;
    private String adInsertId;
    private String platformName;

    public String getId() {
        return id;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdInsertId() {
        return adInsertId;
    }

    public String getPlatformName() {
        return platformName;
    }
}
