/*
 * Mutable per-load state for one ad position: its statistics bean, start times, fill and request
 * counts, the reporting flags, and a sampling switch that decides whether source callbacks are
 * ignored.
 */
package com.xm.ark.adcore.ad.statistics.bean;

/**
 * 一次广告位加载会话的状态：计数、耗时和是否已上报
 */
public class AdPositionStatus {

    private StatisticsAdBean statisticsAdBean;
    private long configStartTime;
    private long loadStartTime;
    private int fillCount;
    private int unitRequestNum;
    private String unitRequestType;
    /** 请求值由调度器按加载链写入，作为瀑布流配置数上报 */
    private int autoConfigWtfCount;
    /** 是否上报广告源请求（按采样率决定） */
    private boolean positionSetting = true;
    /**
     * Starts false; callers set it once the session has been reported.
     */
    private boolean reported;
    /**
     * Starts true, so the first report of a session is recognised until a caller clears it.
     */
    private boolean firstReport = true;

    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsAdBean;
    }

    public void setStatisticsAdBean(StatisticsAdBean statisticsAdBean) {
        this.statisticsAdBean = statisticsAdBean;
    }

    public long getConfigStartTime() {
        return configStartTime;
    }

    public void setConfigStartTime(long configStartTime) {
        this.configStartTime = configStartTime;
    }

    public long getLoadStartTime() {
        return loadStartTime;
    }

    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public int getFillCount() {
        return fillCount;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    public int getUnitRequestNum() {
        return unitRequestNum;
    }

    public void setUnitRequestNum(int unitRequestNum) {
        this.unitRequestNum = unitRequestNum;
    }

    public String getUnitRequestType() {
        return unitRequestType;
    }

    public void setUnitRequestType(String unitRequestType) {
        this.unitRequestType = unitRequestType;
    }

    public int getAutoConfigWtfCount() {
        return autoConfigWtfCount;
    }

    /**
     * Writes autoConfigWtfCount, which getAutoConfigWtfCount returns; the setter name differs from
     * the getter's.
     */
    public void setRequestValue(int requestValue) {
        this.autoConfigWtfCount = requestValue;
    }

    /**
     * Feeds isCallbackIgnored; there is no getter under this name.
     */
    public void setPositionSetting(boolean positionSetting) {
        this.positionSetting = positionSetting;
    }

    /**
     * Inverts positionSetting: the default true means callbacks are not ignored, and only
     * setPositionSetting(false) makes this return true.
     */
    public boolean isCallbackIgnored() {
        return !positionSetting;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public boolean isFirstReport() {
        return firstReport;
    }

    public void setFirstReport(boolean firstReport) {
        this.firstReport = firstReport;
    }
}
