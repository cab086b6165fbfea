/*
 * Keeps ad source account configs from the cached strategy JSON in a map keyed by upper-cased
 * platform name. load and refresh both reparse the cache and swap in a new map as a whole, so
 * readers see either the old map or the new one, never a mix.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 服务端下发的广告源账号配置，按平台名（大写）索引
 */
public class AdSourceConfigRepository {

    private static final AdSourceConfigRepository INSTANCE = new AdSourceConfigRepository();

    /**
     * Volatile so a map assigned by parse is seen by other threads; parse never changes a map
     * after assigning it.
     */
    private volatile Map<String, AdSourceIDConfig> configs = Collections.emptyMap();

    public static AdSourceConfigRepository getInstance() {
        return INSTANCE;
    }

    /**
     * 从本地缓存读取配置
     */
    public static void load() {
        INSTANCE.parse(AutoStrategyCache.getAppSourceConfig());
    }

    /**
     * 缓存更新后重新读取
     */
    public static void refresh() {
        load();
    }

    private void parse(String json) {
        Map<String, AdSourceIDConfig> map = new HashMap<>();
        // Null, empty or unparsable JSON ends with an empty map, which replaces any configs read
        // before.
        if (!TextUtils.isEmpty(json)) {
            try {
                List<AdSourceIDConfig> list = new Gson().fromJson(json, new TypeToken<List<AdSourceIDConfig>>() {
                }.getType());
                if (list != null) {
                    for (AdSourceIDConfig config : list) {
                        if (config != null && config.platform != null) {
                            // The root locale keeps upper-casing the same on any device locale;
                            // with duplicate platforms the later entry wins, e.g. "abc" then "ABC"
                            // keeps only the second.
                            map.put(config.platform.toUpperCase(Locale.ROOT), config);
                        }
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }
        configs = map;
    }

    public AdSourceIDConfig getConfig(String platform) {
        // Lookups upper-case the same way, so they ignore case; a null platform returns null
        // without touching the map.
        return platform == null ? null : configs.get(platform.toUpperCase(Locale.ROOT));
    }

    public Map<String, AdSourceIDConfig> getAllConfigs() {
        return configs;
    }
}
