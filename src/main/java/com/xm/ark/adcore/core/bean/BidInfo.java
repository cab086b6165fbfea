/*
 * Mutable holder for one cached bid, made of a position id, source type, ecpm, priority and cache
 * time, filled by setters and read back by getters.
 */
package com.xm.ark.adcore.core.bean;

/**
 * 缓存竞价信息：命中缓存的广告源及其出价
 */
public class BidInfo {

    private String positionId;
    private String sourceType;
    /**
     * Boxed, so getCacheEcpm returns null until setEcpm is called; setEcpm takes a primitive, so
     * once set the value cannot go back to null.
     */
    private Double ecpm;
    private int priority;
    private long cacheTime;

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    /**
     * Getter names differ from their setters: getPlacementId returns what setPositionId stored,
     * and getSourceId returns what setSourceType stored.
     */
    public String getPlacementId() {
        return positionId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceId() {
        return sourceType;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public Double getCacheEcpm() {
        return ecpm;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }
}
