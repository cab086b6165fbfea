/*
 * Builds one shared registry of ad source implementations from the app ids and keys in the scene
 * params, then may initialize the sources. The constructor run by getInstance clears the sources
 * map and registers every source whose config values are all non-empty. loadIfConfigured stores a
 * loader-factory implementation, or a placeholder, under the given name, while addSourceOfClass
 * and registerSource create classes reflectively and key them by getSourceType(). Upper-cased
 * names of the loaded sources collect in loadedSources, which loadConfiguredSources consults to
 * add sources from the config repository later. Initialization runs through initAllSources, gated
 * by shouldLoadSources, or one type at a time through initSource.
 */
package com.xm.ark.adcore.core;

import android.text.TextUtils;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.loader.AdComponentLoaderFactory;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.loader.AdSourceVersions;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.PrimaryAdSource;
import com.xm.ark.adcore.ad.source.PlaceholderAdSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AttributionManager;
import unnamed.AdSourceConfigRepository;

/**
 * Registers, loads and initializes the ad sources.
 */
public class AdSourceManager {
    /**
     * Created lazily by getInstance; requireInstance throws while this is still null.
     */
    private static AdSourceManager instance;

    /**
     * Source classes that can be instantiated directly, keyed by source name.
     */
    private static final Map<String, Class<? extends AdSource>> sourceClasses = new HashMap<>();

    /**
     * Loaded source implementations, keyed by source type.
     */
    private Map<String, AdSource> sources;
    /**
     * Keys walked by initAllSources; a source stored under any other key is not initialized there.
     */
    private final String[] sourceKeys = new String[]{
            CipherHelper.decrypt("")
    };
    /**
     * Set once initAllSources has walked its keys, so later calls return at once.
     */
    private boolean initialized = false;

    private SceneAdParams params;

    /**
     * Upper-case names of the sources that have been loaded.
     */
    private Set<String> loadedSources;

    /**
     * Registration runs inside the constructor, so the first getInstance call fills the map and
     * may also initialize sources.
     */
    private AdSourceManager(SceneAdParams params) {
        this.params = params;
        loadedSources = new HashSet<>();
        registerAllSources();
    }

    /**
     * Only the first caller's params are used; later calls return the existing instance whatever
     * params they pass. The second null check inside the lock stops two racing threads from both
     * constructing.
     */
    public static AdSourceManager getInstance(SceneAdParams params) {
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(params);
                }
            }
        }
        return instance;
    }

    /**
     * Instantiates a source from its registered class when all ids are present.
     */
    private void registerSource(String name, String... ids) {
        // Unknown names throw before the ids are checked. A created source is keyed by its own
        // getSourceType(), not by name, while the upper-cased name goes into loadedSources; a
        // failed newInstance is printed and the source skipped.
        Class<? extends AdSource> cl = sourceClasses.get(name);
        if (cl == null) {
            throw new IllegalArgumentException(CipherHelper.decrypt(""));
        }
        if (!isAnyEmpty(ids)) {
            AdSource source = null;
            try {
                source = cl.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (source != null) {
                sources.put(source.getSourceType(), source);
                loadedSources.add(name.toUpperCase());
            }
        }
    }

    /**
     * Outside debug builds this returns true; in debug builds it throws when a local version
     * exists with a lower version code than the remote one, e.g. local 3 against remote 5. It
     * never returns false.
     */
    private boolean checkSourceVersion(String source) {
        if (AdCore.isDebugEnabled()) {
            // In debug builds, fail fast when the bundled source is older than required
            AdSourceVersions.AdSourceVersion localVersion = AdSourceVersions.getLocalVersion(source);
            AdSourceVersions.AdSourceVersion remoteVersion = AdSourceVersions.getRemoteVersion(source);
            if (localVersion != null && localVersion.getVersionCode() < remoteVersion.getVersionCode()) {
                throw new RuntimeException(CipherHelper.decrypt("") + source + CipherHelper.decrypt("") + remoteVersion.getVersionName());
            }
        }
        return true;
    }

    public static AdSourceManager requireInstance() {
        if (instance == null) {
            throw new RuntimeException(CipherHelper.decrypt(""));
        }
        return instance;
    }

    // May be called from several threads
    private boolean loadSource(String name) {
        // The result is stored under the name even when it is a placeholder, so getSource finds a
        // placeholder for names the factory cannot resolve; only a non-placeholder counts as
        // loaded.
        AdSource source = createSource(name);
        sources.put(name, source);
        return source instanceof PlaceholderAdSource ? false : true;
    }

    private void registerAllSources() {
        // An existing map is cleared so registration always starts from an empty map.
        if (sources == null) {
            sources = new HashMap<String, AdSource>();
        } else {
            sources.clear();
        }
        // Each call passes one source's config values; if any value is empty, that source is
        // skipped.
        loadIfConfigured(CipherHelper.decrypt(""), params.getGdtAppId());
        loadIfConfigured(CipherHelper.decrypt(""), params.getCsjAppId());
        loadIfConfigured(CipherHelper.decrypt(""), params.getCsjMediationAppId());

        loadIfConfigured(CipherHelper.decrypt(""), params.getMobvistaAppId(), params.getMobvistaAppKey());
        loadIfConfigured(CipherHelper.decrypt(""), params.getTongWanAppKey());
        loadIfConfigured(CipherHelper.decrypt(""), params.getAdTalkAppKey());
        loadIfConfigured(CipherHelper.decrypt(""), params.getKuaiShouAppId());
        loadIfConfigured(CipherHelper.decrypt(""), params.getSigmobAppId(), params.getSigmobAppKey());
        loadIfConfigured(CipherHelper.decrypt(""), params.getPlbAppKey());
        loadIfConfigured(CipherHelper.decrypt(""), params.getVloveplayerAppId(), params.getVloveplayerApiKey());
        loadIfConfigured(CipherHelper.decrypt(""), params.getHongYiAppId());
        loadIfConfigured(CipherHelper.decrypt(""), params.getMercuryMediaId(), params.getMercuryMediaKey());
        loadIfConfigured(CipherHelper.decrypt(""), params.getOneWayAppId());
        loadIfConfigured(CipherHelper.decrypt(""), params.getTuiaAppKey());
        loadIfConfigured(CipherHelper.decrypt(""), params.getBaiduAppId());
        loadIfConfigured(CipherHelper.decrypt(""), params.getWangMaiAppKey(), params.getWangMaiApptoken());
        loadIfConfigured(CipherHelper.decrypt(""), params.getKleinAppId());
        loadIfConfigured(CipherHelper.decrypt(""), params.getMustangAppId());
        loadIfConfigured(CipherHelper.decrypt(""), params.getInmobiAppId());
        loadIfConfigured(CipherHelper.decrypt(""), params.getBingomobiAppId());
        loadIfConfigured(CipherHelper.decrypt(""), params.getIqiyiAppId());
        loadIfConfigured(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
        loadIfConfigured(CipherHelper.decrypt(""), params.getUmAppKey(), params.getUmAppSecret());
        // Added from a fixed class with no config check, so it is registered whenever
        // instantiation succeeds.
        addSourceOfClass(CipherHelper.decrypt(""), PrimaryAdSource.class);
        loadIfConfigured(CipherHelper.decrypt(""), params.getMobTechAppKey(),params.getMobTechAppSecret());
        loadIfConfigured(CipherHelper.decrypt(""), params.getOppoAppId());
        loadIfConfigured(CipherHelper.decrypt(""), params.getVivoAppId());
        loadIfConfigured(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
        loadIfConfigured(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
        loadIfConfigured(CipherHelper.decrypt(""), params.getTuiaAppId());
        // Runs after every registration above, since initAllSources looks the sources up by key.
        if (shouldLoadSources()) {
            initAllSources();
        }
    }

    /**
     * Registers a source by instantiating the given class.
     */
    private void addSourceOfClass(String name, Class<? extends AdSource> aclass) {
        // Like registerSource without the id check; the source is keyed by its getSourceType().
        AdSource source = null;
        try {
            source = aclass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (source != null) {
            sources.put(source.getSourceType(), source);
            loadedSources.add(name.toUpperCase());
        }
    }


    /**
     * Null or zero-length input counts as not empty, so a call with no values passes; otherwise
     * one null or empty string is enough, e.g. ("id", "") returns true.
     */
    private boolean isAnyEmpty(String... vals) {
        if (vals == null || vals.length == 0) {
            return false;
        }
        for (String val : vals) {
            if (TextUtils.isEmpty(val)) {
                return true;
            }
        }
        return false;
    }

    // Loads the source only when all of its config values are present
    private boolean loadIfConfigured(String name, String... confArgs) {
        // Returns whether a real implementation was found, though a placeholder is still stored.
        // The name is recorded only after the version check, which in debug builds may throw
        // instead.
        if (!isAnyEmpty(confArgs)) {
            boolean loaded = loadSource(name);
            if (loaded) {
                if (checkSourceVersion(name)) {
                    loadedSources.add(name.toUpperCase());
                }
            }
            return loaded;
        } else {
            return false;
        }
    }

    /**
     * False while AdCore has no params. With inner attribution on, sources load only when
     * AttributionManager reports a non-organic user; otherwise they load unless the params force a
     * nature user.
     */
    private boolean shouldLoadSources() {
        if (AdCore.getParams() == null) {
            return false;
        }
        if (AdCore.getParams().isEnableInnerAttribution()) {
            if (AttributionManager.getInstance().isOrganic()) {
                return false;
            } else {
                return true;
            }
        } else {
            return !AdCore.getParams().isForceNatureUser();
        }
    }

    /**
     * Returns the source of the given type, or null if none is registered.
     */
    public AdSource getSource(String sourceType) {
        AdSource source = sources.get(sourceType);
        return source;
    }

    /**
     * Applies the personalized-ads setting to all sources.
     */
    public void setPersonalEnable(boolean enable) {
        // Does nothing before the map exists; otherwise every stored source, placeholders
        // included, gets the setting.
        if (sources == null) {
            return;
        }
        for (AdSource source : sources.values()) {
            source.personalEnable(enable);
        }
    }

    /**
     * Loads the sources from the configs that are not loaded yet.
     */
    public void loadConfiguredSources() {
        // Keys already in loadedSources and null configs are skipped. Non-empty appId, appKey and
        // appSecret are collected in that order, so missing values are dropped rather than failing
        // the empty check: appId "a", empty key and secret "s" give ["a", "s"].
        Map<String, AdSourceIDConfig> allConf = AdSourceConfigRepository.getInstance().getAllConfigs();
        for (String key : allConf.keySet()) {
            AdSourceIDConfig conf = allConf.get(key);
            if (loadedSources.contains(key) || conf == null) {
                continue;
            }
            List<String> params = new ArrayList<>();
            if (!TextUtils.isEmpty(conf.appId)) {
                params.add(conf.appId);
            }
            if (!TextUtils.isEmpty(conf.appKey)) {
                params.add(conf.appKey);
            }
            if (!TextUtils.isEmpty(conf.appSecret)) {
                params.add(conf.appSecret);
            }
            String[] args = params.toArray(new String[0]);
            // Keys with a registered class go through reflective creation, the rest through the
            // loader factory; both use the config's platform name, not the map key.
            if (sourceClasses.containsKey(key)) {
                registerSource(conf.platform, args);
            } else {
                loadIfConfigured(conf.platform, args);
            }
        }
    }

    /**
     * Returns all loaded source implementations.
     */
    public List<AdSource> getAllSources() {
        // A new list, so callers cannot change the registry through it.
        List<AdSource> list = new ArrayList<>(sources.values());
        return list;
    }

    /**
     * Returns the names of the loaded sources.
     */
    public Set<String> getLoadedSourceNames() {
        // Read-only view that still reflects later additions.
        return Collections.unmodifiableSet(loadedSources);
    }

    public AdSource createSource(String name) {
        AdSource source;
        // Never returns null: when the factory finds nothing, a placeholder named after the source
        // is used.
        source = AdComponentLoaderFactory.tryCreateAdSource(name);
        if (source == null) {
            source = new PlaceholderAdSource(name);
        }
        return source;
    }

    public void initSource(String keyType) {
        AdSource dspSource = getSource(keyType);
        // Readiness is checked again inside the lock so a caller that waited does not initialize a
        // source another caller has just finished.
        if (dspSource != null && dspSource.isReady() == false) {
            synchronized (keyType) {
                if (dspSource.isReady()) {
                    return;
                }
                // Uses AdCore's application and params, not the params given to getInstance.
                dspSource.init(AdCore.getApplication(), AdCore.getParams());
            }
        }
    }

    public void initAllSources() {
        if (initialized) {
            return;
        }
        for (String name : sourceKeys) {
            AdSource dspSource = getSource(name);
            if (dspSource != null && dspSource.isReady() == false) {
                synchronized (name) {
                    if (dspSource.isReady()) {
                        continue;
                    }
                    // Sources that support async callbacks are skipped and stay uninitialized by
                    // this method.
                    if (dspSource.isSupportAsynCallback()) {
                        continue;
                    }
                    dspSource.init(AdCore.getApplication(), AdCore.getParams());
                }
            }
        }
        // Set even when sources were skipped above, so those need initSource afterwards.
        initialized = true;
    }
}
