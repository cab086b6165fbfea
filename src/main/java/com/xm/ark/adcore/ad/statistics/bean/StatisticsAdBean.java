/*
 * Flat record for one ad request's statistics. A static factory fills the position-level fields
 * from a PositionConfigBean, and the loading code fills the rest through setters. A few values are
 * derived here: request duration from the start and finish times, bid and waterfall ranges as
 * "low-high" text, and the auto-strategy flag as 0 or 1. An attached JSONObject carries extra
 * event data.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 一次广告请求（广告位或广告源）的统计数据
 */
public class StatisticsAdBean {
    private String adPosId;
    /**
     * sessionId and mSessionId are separate values; only sessionId has a getter in this class.
     */
    private String sessionId;
    private String mSessionId;
    private String placementId;
    private String sourceId;
    /**
     * A boxed Integer, so it stays null until set, unlike the primitive ints that default to 0.
     */
    private Integer priority;
    private double adEcpm;
    private double trueEcpm;
    /**
     * Request ids from the platform and for the placement, stored as given.
     */
    private String csjRequestId;
    private String placementRequestId;
    /**
     * App and description fields describe the ad's creative. They have setters but no getters
     * here.
     */
    private String adAppName;
    private String adAppDeveloperName;
    private String adAppPackageName;
    private String adDesc;
    private boolean openShare;
    /**
     * Module, position name and position type are filled by makeCommonStatisticsAdBean and can be
     * overwritten by their setters.
     */
    private String adModule;
    private String adModuleName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String stgType;
    private String loadMode;
    private int preloadType;
    private int targetAdWorkerHashCode;
    /**
     * Both are epoch-style longs compared only by getAdRequestTake.
     */
    private long startRequestTime;
    private long finishRequestTime;
    private int configResultCode;
    private String configResultMessage;
    private long stratifyBestWaiting;
    private boolean useLocalStg;
    private String fetchLocalStgReason;
    private boolean hasAutoConfig;
    private int fillCount;
    private int autoConfigWtfCount;
    private int unitRequestNum;
    private String unitRequestType;
    /**
     * -1 means the factory has not set it. makeCommonStatisticsAdBean replaces it with 1 or 0, and
     * that differs from autoStrategyType, which is set separately.
     */
    private int autoStrategyTypeConfig = -1;
    private int autoStrategyType;
    private String autoStrategyVersion;
    /**
     * Bid fields: bidRange is text built by setBidRange, while the price and source pairs hold the
     * current and maximum values.
     */
    private int bidLevel;
    private double bidPrice;
    private double bidPriceMax;
    private String bidSourceId;
    private String bidSourceIdMax;
    private String bidRange;
    private int wtfLevel;
    private String wtfRange;
    /**
     * cachePrice and cachePlacementEcpm are boxed Doubles and stay null until set, unlike the
     * other ecpm fields, which default to 0.0.
     */
    private Double cachePrice;
    private String cachePlacementId;
    private String cacheSourceId;
    private Double cachePlacementEcpm;
    private int cachePlacementPriority;
    private long cacheTake;
    /**
     * The current placement fields describe the placement being compared against the cache entry.
     * currentPlacementPriority is boxed and may be null.
     */
    private String currentPlacementId;
    private String currentSourceId;
    private double currentPlacementEcpm;
    private Integer currentPlacementPriority;
    private double adEcpmReveal;
    private double adPoolCachePlacementEcpm;
    private double winAdPoolCachePlacementEcpm;
    /**
     * transient, so Java serialization leaves the event data out and it comes back null after
     * deserialization.
     */
    private transient JSONObject eventDataJsonObject;

    /**
     * 按广告位配置填好公共字段
     */
    public static StatisticsAdBean makeCommonStatisticsAdBean(PositionConfigBean positionConfig) {
        // Needs a non-null positionConfig, or the first getter call throws. Only module, names,
        // position type and the strategy flag are set; ids, times and ecpm stay at their defaults
        // for the caller to fill.
        StatisticsAdBean bean = new StatisticsAdBean();
        bean.adModule = positionConfig.getModuleId();
        bean.adModuleName = positionConfig.getModuleName();
        bean.adPosName = positionConfig.getAdPosName();
        bean.adPositionType = positionConfig.getAdPositionType();
        bean.adPositionTypeName = positionConfig.getAdPositionTypeName();
        // Example: isAutoStrategy() true gives 1 and false gives 0, which replaces the -1 default.
        bean.autoStrategyTypeConfig = positionConfig.isAutoStrategy() ? 1 : 0;
        return bean;
    }

    /**
     * Finish minus start. Example: start 1000 and finish 1350 give 350. If finish was never set it
     * is 0, so the result is negative, for example -1000.
     */
    public long getAdRequestTake() {
        return finishRequestTime - startRequestTime;
    }

    public void setBidRange(int low, int high) {
        // Example: setBidRange(100, 300) stores "100-300". Values are not ordered or checked, so
        // (300, 100) stores "300-100", and (-5, 10) stores "-5-10".
        bidRange = low + "-" + high;
    }

    public void setWtfRange(int low, int high) {
        // Same format as setBidRange. Example: (2, 5) gives "2-5".
        wtfRange = low + "-" + high;
    }

    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    /**
     * Holds the caller's JSONObject reference, so later changes to that object show up here.
     */
    public void setEventDataJsonObject(JSONObject eventDataJsonObject) {
        this.eventDataJsonObject = eventDataJsonObject;
    }

    public String getAdPosId() {
        return adPosId;
    }

    public void setAdPosId(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Only written here; no getter for mSessionId exists in this class.
     */
    public void setMSessionId(String mSessionId) {
        this.mSessionId = mSessionId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public double getAdEcpm() {
        return adEcpm;
    }

    public void setAdEcpm(double adEcpm) {
        this.adEcpm = adEcpm;
    }

    public double getTrueEcpm() {
        return trueEcpm;
    }

    public void setTrueEcpm(double trueEcpm) {
        this.trueEcpm = trueEcpm;
    }

    public String getCsjRequestId() {
        return csjRequestId;
    }

    public void setCsjRequestId(String csjRequestId) {
        this.csjRequestId = csjRequestId;
    }

    public String getPlacementRequestId() {
        return placementRequestId;
    }

    public void setPlacementRequestId(String placementRequestId) {
        this.placementRequestId = placementRequestId;
    }

    public void setAdAppName(String adAppName) {
        this.adAppName = adAppName;
    }

    public void setAdAppDeveloperName(String adAppDeveloperName) {
        this.adAppDeveloperName = adAppDeveloperName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public boolean isOpenShare() {
        return openShare;
    }

    public void setOpenShare(boolean openShare) {
        this.openShare = openShare;
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getStgType() {
        return stgType;
    }

    public void setStgType(String stgType) {
        this.stgType = stgType;
    }

    public void setLoadMode(String loadMode) {
        this.loadMode = loadMode;
    }

    public void setPreloadType(int preloadType) {
        this.preloadType = preloadType;
    }

    /**
     * Stores the hash code of the worker the request is meant for, as an int with no lookup.
     */
    public void setTargetAdWorkerHashCode(int targetAdWorkerHashCode) {
        this.targetAdWorkerHashCode = targetAdWorkerHashCode;
    }

    public long getStartRequestTime() {
        return startRequestTime;
    }

    public void setStartRequestTime(long startRequestTime) {
        this.startRequestTime = startRequestTime;
    }

    public void setFinishRequestTime(long finishRequestTime) {
        this.finishRequestTime = finishRequestTime;
    }

    public void setConfigResultCode(int configResultCode) {
        this.configResultCode = configResultCode;
    }

    public void setConfigResultMessage(String configResultMessage) {
        this.configResultMessage = configResultMessage;
    }

    /**
     * Stored as given; nothing in this class reads it back.
     */
    public void setStratifyBestWaiting(long stratifyBestWaiting) {
        this.stratifyBestWaiting = stratifyBestWaiting;
    }

    public boolean isUseLocalStg() {
        return useLocalStg;
    }

    public void setUseLocalStg(boolean useLocalStg) {
        this.useLocalStg = useLocalStg;
    }

    public String getFetchLocalStgReason() {
        return fetchLocalStgReason;
    }

    public void setFetchLocalStgReason(String fetchLocalStgReason) {
        this.fetchLocalStgReason = fetchLocalStgReason;
    }

    /**
     * Named get rather than is, unlike the other boolean getters here.
     */
    public boolean getHasAutoConfig() {
        return hasAutoConfig;
    }

    public void setHasAutoConfig(boolean hasAutoConfig) {
        this.hasAutoConfig = hasAutoConfig;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    public void setAutoConfigWtfCount(int autoConfigWtfCount) {
        this.autoConfigWtfCount = autoConfigWtfCount;
    }

    public void setUnitRequestNum(int unitRequestNum) {
        this.unitRequestNum = unitRequestNum;
    }

    public void setUnitRequestType(String unitRequestType) {
        this.unitRequestType = unitRequestType;
    }

    /**
     * Returns -1 for a bean not made by makeCommonStatisticsAdBean, otherwise 0 or 1.
     */
    public int getAutoStrategyTypeConfig() {
        return autoStrategyTypeConfig;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public void setAutoStrategyVersion(String autoStrategyVersion) {
        this.autoStrategyVersion = autoStrategyVersion;
    }

    public void setBidLevel(int bidLevel) {
        this.bidLevel = bidLevel;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setBidPriceMax(double bidPriceMax) {
        this.bidPriceMax = bidPriceMax;
    }

    public void setBidSourceId(String bidSourceId) {
        this.bidSourceId = bidSourceId;
    }

    public void setBidSourceIdMax(String bidSourceIdMax) {
        this.bidSourceIdMax = bidSourceIdMax;
    }

    /**
     * Null until setBidRange is called.
     */
    public String getBidRange() {
        return bidRange;
    }

    /**
     * wtfRange is only set through setWtfRange; this sets the level alone.
     */
    public void setWtfLevel(int wtfLevel) {
        this.wtfLevel = wtfLevel;
    }

    public void setCachePrice(Double cachePrice) {
        this.cachePrice = cachePrice;
    }

    public void setCachePlacementId(String cachePlacementId) {
        this.cachePlacementId = cachePlacementId;
    }

    public void setCacheSourceId(String cacheSourceId) {
        this.cacheSourceId = cacheSourceId;
    }

    public void setCachePlacementEcpm(Double cachePlacementEcpm) {
        this.cachePlacementEcpm = cachePlacementEcpm;
    }

    public void setCachePlacementPriority(int cachePlacementPriority) {
        this.cachePlacementPriority = cachePlacementPriority;
    }

    /**
     * A duration value kept apart from getAdRequestTake, which uses only the start and finish
     * times.
     */
    public void setCacheTake(long cacheTake) {
        this.cacheTake = cacheTake;
    }

    public void setCurrentPlacementId(String currentPlacementId) {
        this.currentPlacementId = currentPlacementId;
    }

    public void setCurrentSourceId(String currentSourceId) {
        this.currentSourceId = currentSourceId;
    }

    public void setCurrentPlacementEcpm(double currentPlacementEcpm) {
        this.currentPlacementEcpm = currentPlacementEcpm;
    }

    public void setCurrentPlacementPriority(Integer currentPlacementPriority) {
        this.currentPlacementPriority = currentPlacementPriority;
    }

    public void setAdEcpmReveal(double adEcpmReveal) {
        this.adEcpmReveal = adEcpmReveal;
    }

    public void setAdPoolCachePlacementEcpm(double adPoolCachePlacementEcpm) {
        this.adPoolCachePlacementEcpm = adPoolCachePlacementEcpm;
    }

    /**
     * The winning ad-pool cache ecpm is kept next to the plain ad-pool value; both default to 0.0
     * until set.
     */
    public void setWinAdPoolCachePlacementEcpm(double winAdPoolCachePlacementEcpm) {
        this.winAdPoolCachePlacementEcpm = winAdPoolCachePlacementEcpm;
    }
}
