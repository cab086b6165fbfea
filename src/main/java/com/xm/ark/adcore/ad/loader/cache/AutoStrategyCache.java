/*
 * Keeps ad configuration in static memory fields backed by one private SharedPreferences file,
 * with each entry stored under a key built from a numeric id. init must run once before the
 * getters can see the persisted global and strategy configs, while position configs are loaded
 * lazily per id. The product map and the app source config go straight to and from preferences on
 * every call. Memory access is synchronized on the class, and writes use apply, so they persist
 * asynchronously.
 */
package com.xm.ark.adcore.ad.loader.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.AdCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告配置的本地缓存：全局配置、自动出价策略、广告位配置、产品ID映射、广告源账号配置。
 * 内存中保存一份，同时写入 SharedPreferences，启动时 init() 读回。
 */
public class AutoStrategyCache {

    /** 全局配置超过该时长视为需要刷新 */
    private static final long REFRESH_MS = 30 * 60 * 1000L;

    /**
     * Numeric ids appended to a common prefix to form preference keys; position entries add the
     * position id after KEY_POSITION's key.
     */
    private static final int KEY_GLOBAL = 1;
    private static final int KEY_GLOBAL_TIME = 2;
    private static final int KEY_STRATEGY = 3;
    private static final int KEY_PRODUCT_MAP = 4;
    private static final int KEY_APP_SOURCE = 5;
    private static final int KEY_POSITION = 6;

    private static final Gson GSON = new Gson();
    /**
     * Filled lazily by getPositionConfig and updated by savePositionConfig; guarded by the class
     * lock and never cleared.
     */
    private static final Map<String, PositionConfigBean> positionConfigs = new HashMap<>();
    private static GlobalConfigCache globalCache;
    private static AutoStrategyConfig strategyConfig;
    private static boolean initialized;

    private static SharedPreferences prefs() {
        return AdCore.getApplication().getSharedPreferences(CipherHelper.decrypt(""), Context.MODE_PRIVATE);
    }

    private static String key(int id) {
        return CipherHelper.decrypt("") + id;
    }

    private static String positionKey(String positionId) {
        return key(KEY_POSITION) + positionId;
    }

    public static synchronized void init() {
        // Runs once per process; a later init does not reload preferences even if they have
        // changed.
        if (initialized) {
            return;
        }
        initialized = true;
        SharedPreferences sp = prefs();
        // A missing entry passes null to Gson, which returns null, leaving globalCache null so
        // needsRefresh stays true.
        GlobalConfigBean bean = GSON.fromJson(sp.getString(key(KEY_GLOBAL), null), GlobalConfigBean.class);
        if (bean != null) {
            // The stored save time is restored rather than the current time, so a config saved
            // long ago still counts as stale; a missing time reads as 0.
            globalCache = new GlobalConfigCache(bean, sp.getLong(key(KEY_GLOBAL_TIME), 0));
        }
        strategyConfig = GSON.fromJson(sp.getString(key(KEY_STRATEGY), null), AutoStrategyConfig.class);
    }

    public static synchronized GlobalConfigBean getGlobalConfig() {
        return globalCache != null ? globalCache.bean : null;
    }

    public static synchronized GlobalConfigCache getCacheSnapshot() {
        return globalCache;
    }

    public static synchronized void saveGlobalConfig(GlobalConfigBean bean) {
        if (bean == null) {
            return;
        }
        // Wall-clock time is used so that the age still holds across restarts through preferences.
        globalCache = new GlobalConfigCache(bean, System.currentTimeMillis());
        prefs().edit()
                .putString(key(KEY_GLOBAL), GSON.toJson(bean))
                .putLong(key(KEY_GLOBAL_TIME), globalCache.cacheTimestamp)
                .apply();
    }

    /**
     * 没有全局配置或已超过刷新间隔
     */
    public static synchronized boolean needsRefresh() {
        // E.g. saved at t and checked at t plus 31 minutes: 1860000 exceeds 1800000, so a refresh
        // is due; at exactly 30 minutes it is not yet due.
        return globalCache == null || System.currentTimeMillis() - globalCache.cacheTimestamp > REFRESH_MS;
    }

    public static synchronized AutoStrategyConfig getAutoStrategyConfig() {
        return strategyConfig;
    }

    public static synchronized boolean isConfigCached() {
        return strategyConfig != null;
    }

    public static synchronized void saveStrategy(AutoStrategyConfig config) {
        strategyConfig = config;
        persistStrategy();
    }

    /**
     * Writes the whole current strategy object, including tables merged by putStrategyTables;
     * every caller holds the class lock.
     */
    private static void persistStrategy() {
        prefs().edit().putString(key(KEY_STRATEGY), GSON.toJson(strategyConfig)).apply();
    }

    /**
     * 用下载到的策略表替换内存中同ID的 v2 策略
     */
    public static synchronized void putStrategyTables(AutoStrategyConfig.AutoStrategyConfigTables table) {
        // Creates empty holders as needed, so a table can be merged before any strategy was loaded
        // or saved.
        if (strategyConfig == null) {
            strategyConfig = new AutoStrategyConfig();
        }
        ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> list = strategyConfig.getAutoV2Strategies();
        if (list == null) {
            list = new ArrayList<>();
            strategyConfig.setAutoV2Strategies(list);
        }
        // Replaces the first table with the same id and stops, with TextUtils.equals treating two
        // nulls as equal, and otherwise appends. E.g. with ids a and b, an incoming b replaces b,
        // while an incoming c makes three tables.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getAutoStrategyId(), table.getAutoStrategyId())) {
                list.set(i, table);
                return;
            }
        }
        list.add(table);
    }

    public static synchronized void saveStrategyTables(AutoStrategyConfig.AutoStrategyConfigTables table) {
        // putStrategyTables alone changes only memory; this also persists.
        putStrategyTables(table);
        persistStrategy();
    }

    public static synchronized PositionConfigBean getPositionConfig(String positionId) {
        if (positionId == null) {
            return null;
        }
        PositionConfigBean bean = positionConfigs.get(positionId);
        if (bean == null) {
            // On a memory miss, the config is read from preferences. A stored config is then
            // cached, while a missing one is not, so it is looked up again next time.
            bean = GSON.fromJson(prefs().getString(positionKey(positionId), null), PositionConfigBean.class);
            if (bean != null) {
                positionConfigs.put(positionId, bean);
            }
        }
        return bean;
    }

    public static synchronized void savePositionConfig(String positionId, PositionConfigBean bean) {
        // A null id or bean is ignored rather than stored.
        if (positionId == null || bean == null) {
            return;
        }
        positionConfigs.put(positionId, bean);
        prefs().edit().putString(positionKey(positionId), GSON.toJson(bean)).apply();
    }

    /**
     * 广告位当前使用的策略ID
     */
    public static String getStrategyId(String positionId) {
        // Goes through getPositionConfig, so it may read preferences on a miss.
        PositionConfigBean bean = getPositionConfig(positionId);
        return bean != null ? bean.getStgId() : null;
    }

    public static Map<String, String> loadProductMap() {
        // Returns null when nothing was saved; the TypeToken keeps the map's String key and value
        // types for parsing.
        return GSON.fromJson(prefs().getString(key(KEY_PRODUCT_MAP), null),
                new TypeToken<Map<String, String>>() {
                }.getType());
    }

    public static void saveProductMap(Map<String, String> productMap) {
        prefs().edit().putString(key(KEY_PRODUCT_MAP), GSON.toJson(productMap)).apply();
    }

    public static String getAppSourceConfig() {
        return prefs().getString(key(KEY_APP_SOURCE), null);
    }

    public static void saveAppSourceConfig(String appSourceConfig) {
        prefs().edit().putString(key(KEY_APP_SOURCE), appSourceConfig).apply();
    }
}
