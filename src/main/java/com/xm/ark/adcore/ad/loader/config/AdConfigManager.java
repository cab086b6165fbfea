/*
 * Holds the ad SDK's remote configuration in one process-wide instance and serves it to ad
 * sources. init loads source settings and the productId-to-position map: first the cache, else the
 * assets file, then a delayed server fetch that takes over once it returns entries. loadConfig or
 * fetchConfigFromServer obtain the global config, and applyConfig copies it into fields, merges
 * per-waterfall items and posts a ConfigUpdateEvent. A separate strategy file is fetched through
 * requestConfig, where the requesting flag allows one request at a time and lastCheckTime drives
 * twelve-hour refreshes. At ad time, shouldRequestPosition starts any due refreshes and then
 * samples against sourceRequestRate.
 */
package com.xm.ark.adcore.ad.loader.config;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.controller.AdProductRequester;
import com.xm.ark.adcore.ad.controller.StrategyRequester;
import com.xm.ark.adcore.ad.controller.ConfigRequester;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.AutoStrategyFileMapper;
import com.xm.ark.adcore.ad.loader.ConfigDispatcher;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache;
import com.xm.ark.adcore.ad.loader.cache.GlobalConfigCache;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.adcore.core.AdSourceManager;
import com.xm.ark.adcore.utils.common.KeyValueStore;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdSourceConfigRepository;
import unnamed.ConfigUpdateEvent;
import unnamed.FrequencyRecorder;
import unnamed.StatisticsReporter;

/**
 * 广告相关配置管理中心
 * 1、负责广告源配置文件加载
 * 2、拉取并缓存全局配置
 * 3、提供广告配置和商业化策略给各个广告源
 */
public class AdConfigManager {

    // 配置过期时间：重新获取策略，默认12小时
    private static final long CONFIG_EXPIRE_MS = 12 * 60 * 60 * 1000L;
    private static final long RETRY_INTERVAL_MS = 5 * 60 * 1000L;

    /**
     * Guards serverProductMap and assetProductMap; the cache load in initAssetProductMap writes
     * assetProductMap without taking it, and configMap is not covered by it.
     */
    private final ReadWriteLock configLock = new ReentrantReadWriteLock();
    /**
     * Filled from the server response; once non-empty it replaces assetProductMap for lookups and
     * is persisted to the cache.
     */
    private final Map<String, String> serverProductMap = new HashMap<>();
    /**
     * Fallback productId-to-position map, from the cached copy or the assets file, and cleared
     * once server entries arrive.
     */
    private final Map<String, String> assetProductMap = new HashMap<>();
    // 配置集合，合并后配置表
    private final Map<Integer, GlobalConfigBean.ConfigItem> configMap =
            new HashMap<>();
    // 上次加载时间
    private long lastLoadTime = -1;
    // 上次策略刷新时间
    private long lastCheckTime = -1;
    // 实际发起广告商请求概率
    public int sourceRequestRate = 100;
    /**
     * Set from every non-null config, but getBidCacheLimit turns any value below 1 back into 3.
     */
    public int bidCacheLimit = 3;
    // 广告频控配置
    private boolean frequencyEnabled;
    /**
     * Stays null until a config converts or getLossPrice fills in its default of 1.
     */
    private BigDecimal lossPrice;
    /**
     * Set only when the config carries adFrequencyConfig, so a later config without it keeps the
     * older list.
     */
    private List<String> frequencyPositions;
    /**
     * Positions that bypass the random sampling in shouldRequestPosition; a null config resets it
     * to an empty list.
     */
    public List<String> uploadMissPositions;
    private BigDecimal winPrice;
    /**
     * Read lazily through getBidType, which refreshes it from the source config repository while
     * it is null.
     */
    private Integer bidType;
    private String projectId;
    /**
     * Once set by disable, shouldSkipAd returns true whatever the cached config says.
     */
    private boolean disabled;
    /**
     * Becomes true after a successful server response in fetchConfigFromServer; a failure or a
     * cache hit in loadConfig leaves it unchanged.
     */
    private final AtomicBoolean readyFlag = new AtomicBoolean(false);
    /**
     * Reported by isLoading; it is true while a server request for the global config is
     * outstanding.
     */
    private final AtomicBoolean remoteLoading = new AtomicBoolean(false);
    /**
     * Allows one strategy request at a time: requestConfig sets it by compare-and-set, and only
     * onStrategyLoaded or onRequestError clear it.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * Static, so it spans the process; requestForPosition adds each position before requesting,
     * and nothing here removes entries, so a position starts the strategy request at most once
     * through that method.
     */
    private static final Set<String> pendingKeys = new HashSet<>();

    /**
     * 策略超过有效期时重新请求策略
     **/
    private void refreshExpiredConfig() {
        // lastCheckTime 为 0 表示上次请求失败
        if (lastCheckTime == 0 || (lastCheckTime > 0 && SystemClock.elapsedRealtime() - lastCheckTime > CONFIG_EXPIRE_MS)) {
            // A lastCheckTime of -1 means no strategy request has finished yet, so neither branch
            // fires and nothing is requested here.
            requestConfig();
        }
    }

    /**
     * 加载缓存的 productId 映射，没有时读取 assets 文件
     */
    private void initAssetProductMap() {
        Map<String, String> productMap = AutoStrategyCache.loadProductMap();
        if (productMap != null && !productMap.isEmpty()) {
            assetProductMap.putAll(productMap);
        } else {
            // Reading and parsing the assets file runs on a background thread; lookups made before
            // it finishes see an empty map and fall back to the productId itself.
            CommonCachedExecutors.runInThread(this::loadAssetProductMap);
        }
    }

    /**
     * 是否存在该 productId 的映射，服务器映射优先
     */
    public boolean hasProductId(String productId) {
        try {
            configLock.readLock().lock();
            // Example: server map {"p1":"123"} makes hasProductId("p1") true and
            // hasProductId("p2") false, even if the assets map has "p2".
            Map<String, String> currentMap = assetProductMap;
            if (serverProductMap != null && !serverProductMap.isEmpty()) {
                currentMap = serverProductMap;
            }
            if (currentMap == null) {
                return false;
            }
            return currentMap.containsKey(productId);
        } finally {
            configLock.readLock().unlock();
        }
    }

    private static class SingletonHolder {
        /**
         * The JVM initializes this holder class once, on the first getInstance call, so the
         * instance is created lazily.
         */
        private static final AdConfigManager instance = new AdConfigManager();
    }

    public static AdConfigManager getInstance() {
        return AdConfigManager.SingletonHolder.instance;
    }

    private AdConfigManager() { }

    private void onRequestError(VolleyError error) {
        String errorMsg = CipherHelper.decrypt("");
        errorMsg += error.getMessage();
        // 保留之前的配置数据，置 0 以便下次检查时重新请求
        requesting.set(false);
        // Setting 0 instead of -1 makes refreshExpiredConfig retry on its next call rather than
        // waiting for the twelve-hour expiry.
        lastCheckTime = 0;
    }

    /**
     * 应用配置并通过 EventBus 通知
     */
    private void applyConfig(GlobalConfigBean config) {
        if (config != null) {
            uploadMissPositions = config.sourceRequestUploadMissPosition;

            Integer sourceRequestRate = config.sourceRequestRate;
            // A missing rate means 100, which lets every position through the sampling in
            // shouldRequestPosition.
            this.sourceRequestRate = sourceRequestRate != null ? sourceRequestRate : 100;

            if (config.adFrequencyConfig != null) {
                this.frequencyPositions = config.adFrequencyConfig.positions;
                this.frequencyEnabled = config.adFrequencyConfig.enabled == 1;
            }
            try {
                // If winPrice fails to convert, lossPrice is skipped too and both keep their
                // earlier values; the exception is swallowed.
                winPrice = new BigDecimal(config.winPrice);
                lossPrice = new BigDecimal(config.lossPrice);
            } catch (Exception e) {
            }
            String appSourceConfig = config.appSourceConfig;
            projectId = config.projectId;
            if (!TextUtils.isEmpty(appSourceConfig)) {
                // The new source config is saved before the repository is refreshed and sources
                // reloaded; a failure in reloading is swallowed, so bidType may keep its previous
                // value.
                AutoStrategyCache.saveAppSourceConfig(appSourceConfig);
                // 更新缓存
                AdSourceConfigRepository.refresh();
                try {
                    AdSourceManager.requireInstance().loadConfiguredSources();
                    refreshBidType();
                } catch (Exception e) {
                }
            }

            // 合并配置表
            if (config.configs != null && !config.configs.isEmpty()) {
                for (GlobalConfigBean.ConfigItem configItem : config.configs) {
                    // Entries are merged by id: a repeated id overwrites the old item, and ids
                    // missing from this config stay in the map.
                    configMap.put(configItem.id, configItem);
                }
            }
            ConfigDispatcher.dispatch(config);
            bidCacheLimit = config.bidCacheLimit;
        } else {
            // A null config resets only these two fields; prices, frequency settings and configMap
            // keep their earlier values.
            uploadMissPositions = new ArrayList<>();
            sourceRequestRate = 100;
        }
        // Posted for null configs as well, so subscribers must handle a null payload.
        EventBus.getDefault().post(new ConfigUpdateEvent(config));
    }

    /**
     * Unlike isFrequencyEnabled, this and the other static frequency getters read the persisted
     * global config, not fields set by applyConfig; null means no frequency config is cached.
     */
    public static Double getFrequencyRatio() {
        GlobalConfigBean globalConfigBean = AutoStrategyCache.getGlobalConfig();
        if (globalConfigBean != null && globalConfigBean.adFrequencyConfig != null) {
            return globalConfigBean.adFrequencyConfig.ratio;
        }
        return null;
    }

    /**
     * 加载 assets 中的默认映射文件
     */
    private void loadAssetProductMap() {
        String assets2String = ResourceUtils.readAssets2String(CipherHelper.decrypt(""));
        List<AdProdID2PosAdIDBean> products = null;
        if (assets2String != null) {
            try {
                products = JSON.parseArray(assets2String, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (products != null) {
            try {
                configLock.writeLock().lock();
                // Duplicate productIDs keep the last positionId in the list.
                for (int i = 0; i < products.size(); i++) {
                    AdProdID2PosAdIDBean adProdID2PosAdIDBean = products.get(i);
                    assetProductMap.put(adProdID2PosAdIDBean.productID, adProdID2PosAdIDBean.positionId);
                }
            } finally {
                configLock.writeLock().unlock();
            }
        }
    }

    /**
     * 请求 productId 到广告位 id 的映射
     */
    private void fetchProductPositions() {

        StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
        statisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());

        // The statistics bean records the start time here and the finish time and result code in
        // the callbacks: -1 on failure, 0 on a non-empty success.
        AdProductRequester.getInstance(AdCore.getApplication()).request(new ICommonRequestListener() {

            @Override
            public void onFail(String s) {
                statisticsAdBean.setConfigResultCode(-1);
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                StatisticsReporter.report(statisticsAdBean);
            }

            @Override
            public void onSuccess(Object o) {
                handleProducts((List<AdProdID2PosAdIDBean>) o);
            }

            public void handleProducts(List<AdProdID2PosAdIDBean> products) {
                // An empty list returns before reporting, so that success is never recorded in the
                // statistics.
                if (products.isEmpty()) {
                    return;
                }

                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                statisticsAdBean.setConfigResultCode(0);
                StatisticsReporter.report(statisticsAdBean);
                try {
                    configLock.writeLock().lock();
                    for (int i = 0; i < products.size(); i++) {
                        AdProdID2PosAdIDBean adProdID2PosAdIDBean = products.get(i);
                        // Entries are added to any earlier server entries rather than replacing
                        // the map.
                        serverProductMap.put(adProdID2PosAdIDBean.productID, adProdID2PosAdIDBean.positionId);
                    }
                    if (!serverProductMap.isEmpty()) {
                        // Clearing the assets map leaves the server map as the only source,
                        // matching the preference in the lookups.
                        assetProductMap.clear();
                        AutoStrategyCache.saveProductMap(serverProductMap);
                    }
                } finally {
                    configLock.writeLock().unlock();
                }

            }
        });
    }

    /**
     * 刷新 bidType 配置
     */
    private void refreshBidType() {
        AdSourceIDConfig adSourceIDConfig = AdSourceConfigRepository.getInstance().getConfig(CipherHelper.decrypt(""));
        if (adSourceIDConfig != null) {
            bidType = adSourceIDConfig.bidType;
        }
    }

    public static boolean isAdFrequencyEnabled() {
        GlobalConfigBean globalConfigBean = AutoStrategyCache.getGlobalConfig();
        if (globalConfigBean != null && globalConfigBean.adFrequencyConfig != null) {
            return globalConfigBean.adFrequencyConfig.frequencyOn;
        }
        return false;
    }

    private void onStrategyLoaded(AutoStrategyConfig strategyConfig) {
        if (LogUtils.isLogEnable()){
            // Built only when logging is on, since encoding the strategy ids costs work.
            String strategyIds = CipherHelper.decrypt("") + AutoStrategyFileMapper.encodeStrategyIds(strategyConfig);
        }
        // The flag is cleared before the strategy is saved and lastCheckTime stamped, so
        // requestConfig can start again.
        requesting.set(false);
        AutoStrategyCache.saveStrategy(strategyConfig);
        lastCheckTime = SystemClock.elapsedRealtime();
    }

    /**
     * 策略已缓存且未超时则不请求，否则请求策略
     */
    public void requestConfigIfNeeded() {
        // The two skips below apply only when a strategy is already cached; without one a request
        // is always attempted.
        if (AutoStrategyCache.isConfigCached()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // vivo 手机 0:00-0:10 之间不请求
            if (Machine.isVivoPhone() && hour == 0 && (minute >= 0 && minute <= 10)) {
                // Stamping lastCheckTime makes refreshExpiredConfig wait another twelve hours
                // instead of retrying right away.
                lastCheckTime = SystemClock.elapsedRealtime();
                return;
            }
            long lastTime = KeyValueStore.getInstance(CipherHelper.decrypt("")).decodeLong(CipherHelper.decrypt(""));
            // 距离上次时间小于2小时
            if (lastTime > 0 && System.currentTimeMillis() - lastTime < 2 * 60 * 60 * 1000) {
                lastCheckTime = SystemClock.elapsedRealtime();
                return;
            }
        }
        requestConfig();
    }

    public void logState() {
    }

    public boolean shouldSkipAd() {
        if (disabled) {
            return true;
        }
        GlobalConfigBean globalConfigBean = AutoStrategyCache.getGlobalConfig();
        // When no frequency config is cached, ads are not skipped unless disable has been called.
        if (globalConfigBean != null && globalConfigBean.adFrequencyConfig != null) {
            return globalConfigBean.adFrequencyConfig.skipAd;
        }
        return false;
    }

    /**
     * 获取IP
     */
    public String getIp() {
        GlobalConfigBean globalConfigBean = AutoStrategyCache.getGlobalConfig();
        // Returns an empty string, not null, when no global config is cached.
        return globalConfigBean != null ? globalConfigBean.ip : "";
    }

    public boolean isInFrequencyList(String positionId) {
        if (TextUtils.isEmpty(positionId)) {
            return false;
        }
        // Uses the positions copied by applyConfig, so it stays false until a config with
        // adFrequencyConfig has been applied.
        if (frequencyPositions != null) {
            if (frequencyPositions.size() > 0) {
                boolean contain = frequencyPositions.contains(positionId);
                return contain;
            }
        }
        return false;
    }


    /**
     * 初始化配置
     */
    public void init() {
        AdSourceConfigRepository.load();
        initAssetProductMap();
        if (AdCore.getParams().isEnableProductId()) {
            // The product map fetch is delayed 3000 ms on the UI thread and only runs when the
            // productId feature is enabled in the core params.
            ThreadUtils.runInUIThreadDelayed(this::fetchProductPositions, 3000);
        }
    }

    public int getBidCacheLimit() {
        if (bidCacheLimit < 1) {
            return 3;
        }
        return bidCacheLimit;
    }

    public void disable() {
        this.disabled = true;
    }

    /**
     * 为未请求过的广告位请求策略
     */
    public synchronized void requestForPosition(String positionId) {
        // The checks run in order, and the position is recorded in pendingKeys only after all
        // pass, so a skipped position can try again later.
        if (CipherHelper.decrypt("").equals(positionId)) {
            return;
        }
        // 防止同一广告位多次请求
        if (pendingKeys.contains(positionId)) {
            return;
        }
        // 正在请求控制
        if (requesting.get()) {
            return;
        }
        // 网络状态判断
        if (!Machine.isNetworkOK(AdCore.getApplication())) {
            return;
        }

        String str = CipherHelper.decrypt("") + positionId + CipherHelper.decrypt("");

        // The position is marked even if requestConfig then fails, so the next call for it returns
        // early.
        pendingKeys.add(positionId);
        // 否则进行请求
        requestConfig();
    }

    public BigDecimal getLossPrice() {
        if (lossPrice == null) {
            // The default of 1 is stored, so later calls return the same object until a config
            // supplies a price.
            lossPrice = BigDecimal.valueOf(1);
        }
        return lossPrice;
    }

    /**
     * 获取 productId 对应的广告位 id，没有映射时返回 productId
     */
    public String getPositionId(String productId) {
        try {
            configLock.readLock().lock();
            Map<String, String> currentMap = assetProductMap;
            if (serverProductMap != null && !serverProductMap.isEmpty()) {
                currentMap = serverProductMap;
            }
            if (currentMap == null) {
                return productId;
            }
            // A mapping with an empty positionId falls through and returns the productId
            // unchanged.
            if (currentMap.containsKey(productId)) {
                String adPositionId = currentMap.get(productId);
                if (!TextUtils.isEmpty(adPositionId)) {
                    return adPositionId;
                }
            }
        } finally {
            configLock.readLock().unlock();
        }
        return productId;
    }

    public BigDecimal getWinPrice() {
        if (winPrice == null) {
            winPrice = BigDecimal.valueOf(1);
        }
        return winPrice;
    }

    public GlobalConfigBean.ConfigItem getConfigById(int waterfallId) {
        GlobalConfigBean.ConfigItem configItem;
        if (this.configMap.containsKey(waterfallId)) {
            // The default item is created fresh on each miss and not stored, so unknown ids never
            // enter configMap.
            configItem = configMap.get(waterfallId);
        } else {
            // 默认配置值
            configItem = GlobalConfigBean.ConfigItem.createDefault();
        }

        return configItem;
    }

    public boolean isLoading() {
        return remoteLoading.get();
    }

    /**
     * 加载配置,优先级为 缓存 > 网络
     * 缓存不存在或超过30分钟时请求网络
     */
    public void loadConfig() {
        remoteLoading.set(true);
        // 从缓存加载配置
        GlobalConfigCache cacheSnapshot = AutoStrategyCache.getCacheSnapshot();

        // The cache is used only when it is under 30 minutes (1,800,000 ms) old and holds a bean;
        // otherwise the server is asked.
        if (cacheSnapshot != null
                && System.currentTimeMillis() - cacheSnapshot.cacheTimestamp < 1000 * 60 * 30
                && cacheSnapshot.bean != null) {
            // The flag is cleared before applying, so isLoading is already false while the cached
            // config is applied.
            remoteLoading.set(false);
            applyConfig(cacheSnapshot.bean);
            lastLoadTime = SystemClock.elapsedRealtime();
        } else {
            remoteLoading.set(false);
            fetchConfigFromServer();
        }
    }

    public boolean isFrequencyEnabled() {
        return frequencyEnabled;
    }

    public boolean isFrequencyCapped() {
        GlobalConfigBean globalConfigBean = AutoStrategyCache.getGlobalConfig();
        if (globalConfigBean != null && globalConfigBean.adFrequencyConfig != null) {
            return globalConfigBean.adFrequencyConfig.capped;
        }
        return false;
    }

    /**
     * 请求策略信息，同一时间只发起一次
     */
    public void requestConfig() {

        // Only the caller that flips the flag from false to true sends the request; concurrent
        // callers return without doing anything.
        if (requesting.compareAndSet(false, true)) {
            StrategyRequester.getInstance().loadStrategyFile(
                    config -> onStrategyLoaded(config),
                    error -> onRequestError(error));
        }
    }

    /**
     * 跳过缓存，直接向服务器请求配置
     */
    public void fetchConfigFromServer() {
        remoteLoading.set(true);
        // 开始服务器请求配置
        ConfigRequester.getInstance(AdCore.getApplication()).request(new ICommonRequestListener() {
            @Override
            public void onFail(String s) {

                // Falls back to the last saved config, which may be null and then takes the null
                // path in applyConfig; lastLoadTime 0 marks the failure.
                remoteLoading.set(false);
                // 获取上一次保存的配置
                GlobalConfigBean globalConfig = AutoStrategyCache.getGlobalConfig();
                applyConfig(globalConfig);
                lastLoadTime = 0;
            }

            @Override
            public void onSuccess(Object o) {
                handleResponse((GlobalConfigBean) o);
            }

            public void handleResponse(GlobalConfigBean config) {
                readyFlag.set(true);
                remoteLoading.set(false);
                // The config is applied before it is saved, so the static getters that read the
                // saved config see the new values only after the save.
                applyConfig(config);
                AutoStrategyCache.saveGlobalConfig(config);
                lastLoadTime = SystemClock.elapsedRealtime();
                // 记录频控配置
                GlobalConfigBean.AdFrequencyConfig adFrequencyConfig = config.adFrequencyConfig;
                if (adFrequencyConfig != null) {
                    // Frequency limits are passed on only when the response carries
                    // adFrequencyConfig.
                    FrequencyRecorder.record(adFrequencyConfig.limit, adFrequencyConfig.windowMs, adFrequencyConfig.key, adFrequencyConfig.label);
                }
            }
        });
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * 检查当前广告位是否需要请求
     * @param positionId 广告位id
     * @return true 需要进行请求，false 不需要请求
     */
    public boolean shouldRequestPosition(String positionId){
        //如果配置超时12小时，请求一次
        if(lastLoadTime >=0 && SystemClock.elapsedRealtime() - lastLoadTime > CONFIG_EXPIRE_MS){
            // A lastLoadTime of -1 means nothing has loaded yet, so this refetch is skipped; both
            // refreshes here start asynchronously and do not delay the answer.
            fetchConfigFromServer();
        }

        //策略过期时重新请求策略
        refreshExpiredConfig();

        //如果当前位置在补偿列表内，返回 true。
        if(uploadMissPositions!=null && uploadMissPositions.contains(positionId)){

            return true;
        }

        // nextInt(99) yields 0 to 98; with sourceRequestRate 30, values 0 to 29 pass, 30 of 99 or
        // about 30.3%, while any rate of 99 or more always passes and 0 never does.
        int randomNum=new Random().nextInt(99);
        System.out.println(randomNum);

        //如果数值小于请求率，则进行请求
        if(randomNum<sourceRequestRate){

          return  true;
        }
        //不符合就不请求
        return false;
    }

    /**
     * 服务器配置是否已成功加载
     */
    public boolean isReady() {
        return readyFlag.get();
    }

    /**
     * 获取 bidType，未加载时先刷新
     */
    @Deprecated
    public int getBidType() {
        if (bidType == null) {
            refreshBidType();
        }
        if (bidType == null) {
            // Falls back to 1 when the source config has no entry or no bidType.
            return 1;
        }
        return bidType;
    }

    public String getKsMediaId() {
        GlobalConfigBean globalConfigBean = AutoStrategyCache.getGlobalConfig();
        // Like getIp, this returns an empty string when no global config is cached.
        return globalConfigBean != null ? globalConfigBean.ksMediaId : "";
    }
}
