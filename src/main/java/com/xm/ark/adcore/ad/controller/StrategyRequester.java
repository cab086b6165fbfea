/*
 * Holds one shared requester that loads ad auto-strategy configuration in three ways: as a
 * protobuf response, as JSON, or as a file-based response. It also records whether the protobuf
 * load has finished. loadStrategy moves loadState out of idle and then releases callbacks queued
 * by whenReady. The JSON and file paths build an AutoStrategyConfig by merging tables parsed
 * directly with tables that the shared AutoStrategyManager returns later through a callback. File
 * downloads go to an AdFileDownloader built around that same manager, and the constructor
 * registers this object as the manager's loader.
 */
package com.xm.ark.adcore.ad.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.AutoStrategyFileMapper;
import com.xm.ark.adcore.ad.data.AutoStrategyProtoMapper;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyProto;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.adcore.ad.controller.ResultCallback;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads auto strategy configs and notifies callbacks waiting for the first load.
 */
public class StrategyRequester {

    /**
     * 是否启用
     */
    public static final boolean ENABLED = true;
    private static final String LOG_TAG = CipherHelper.decrypt("");
    /**
     * Loaded is set by every protobuf success, even after an earlier failure. Failed is set only
     * when an error arrives while still idle, so a later error never replaces loaded.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;
    private final AdStrategyController loader;
    private final List<ResultCallback<Boolean>> readyCallbacks;
    private final AutoStrategyManager configStore;
    private final AdFileDownloader strategyClient;
    private int loadState;

    /**
     * Each queued callback is posted to the UI thread, and the list is then cleared so a
     * registration fires only once. Holding the lock stops whenReady and removeReadyCallback from
     * changing the list during the loop.
     */
    private void notifyReadyCallbacks(final boolean success) {
        synchronized (readyCallbacks) {
            for (final ResultCallback<Boolean> callback : readyCallbacks) {
                ThreadUtils.runInUIThread(() -> callback.onResult(success));
            }
            readyCallbacks.clear();
        }
    }

    private void handleLoadSuccess(final ICommonRequestListener<AutoStrategyConfig> listener,
                                   final AdAutoStrategyProto.AdAutoStrategyResponse response) {
        // The state is set before the listener runs, so code inside the listener that calls
        // isReady or whenReady sees the loaded state instead of queuing again.
        loadState = STATE_LOADED;
        final AutoStrategyConfig config = AutoStrategyProtoMapper.parseResponse(response);
        listener.onSuccess(config);
        notifyReadyCallbacks(true);
    }

    private void handleJsonResponse(final Response.Listener<AutoStrategyConfig> listener,
                                    final JSONObject object) {
        // The config keeps the same list that the later callback appends to. Tables from the first
        // array come first, followed by those from the second array.
        final AutoStrategyConfig config = new AutoStrategyConfig();
        final ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> tables = new ArrayList<>();
        config.setAutoV2Strategies(tables);
        // The first array is required here: optJSONArray returns null when the key is missing, and
        // toString on that null throws.
        tables.addAll(JSON.parseArray(object.optJSONArray(CipherHelper.decrypt("")).toString(), AutoStrategyConfig.AutoStrategyConfigTables.class));

        final JSONArray strategyArray = object.optJSONArray(CipherHelper.decrypt(""));
        // The listener is told only once parseStrategies calls back, and a null listener is
        // allowed.
        configStore.parseStrategies(strategyArray, res -> {
            tables.addAll(res);
            if (listener != null) {
                listener.onResponse(config);
            }
        });
    }

    private void handleFileResponse(final Response.Listener<AutoStrategyConfig> listener,
                                    final AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        AutoStrategyConfig config = AutoStrategyFileMapper.parseFileResponse(response);
        // Tables from getAutoStrategies are copied first and each one is cached in the manager.
        // Resolved v2 tables are then appended, and the merged list replaces autoV2Strategies. For
        // example, 2 plain and 3 resolved tables give a v2 list of 5.
        final ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> tables = new ArrayList<>();
        tables.addAll(config.getAutoStrategies());
        for (final AutoStrategyConfig.AutoStrategyConfigTables table : config.getAutoStrategies()) {
            configStore.cacheTables(table);
        }
        configStore.resolveStrategies(config.getAutoV2Strategies(), res -> {
            tables.addAll(res);
            config.setAutoV2Strategies(tables);
            if (listener != null) {
                listener.onResponse(config);
            }
        });
    }

    private void handleLoadError(final ICommonRequestListener<AutoStrategyConfig> listener, final VolleyError error) {
        listener.onFail(error.getMessage());
        // Waiting callbacks get false whether or not the state changed.
        if (loadState == STATE_IDLE) {
            loadState = STATE_FAILED;
        }
        notifyReadyCallbacks(false);
    }

    /**
     * The instance is created once, by class initialization, the first time getInstance runs.
     */
    private static final class InstanceHolder {
        private static final StrategyRequester instance = new StrategyRequester();
    }

    public static StrategyRequester getInstance() {
        return StrategyRequester.InstanceHolder.instance;
    }

    /**
     * The constructor is public, and every instance registers itself with the shared manager
     * through setLoader.
     */
    public StrategyRequester() {
        loader = new AdStrategyController(AdCore.getApplication());
        readyCallbacks = new ArrayList<>();
        loadState = STATE_IDLE;
        configStore = AutoStrategyManager.getInstance();
        configStore.setLoader(this);
        strategyClient = new AdFileDownloader(configStore);
    }

    /**
     * While idle, the callback is queued for the UI thread. Otherwise it runs at once on the
     * caller's thread, receiving true only when the state is loaded.
     */
    public void whenReady(final ResultCallback<Boolean> callback) {
        if (loadState == STATE_IDLE) {
            synchronized (readyCallbacks) {
                readyCallbacks.add(callback);
            }
        } else {
            callback.onResult(loadState == STATE_LOADED);
        }
    }

    public boolean isReady() {
        // A failed load also counts as ready, so callers must check whenReady's result to tell
        // success from failure.
        final boolean result = loadState != STATE_IDLE;
        return result;
    }

    public void requestStrategy(final String path, final String downloadUrl, final ICommonRequestListener<String> listener) {
        strategyClient.fetchFile(path, downloadUrl, listener);
    }

    /**
     * Removing a callback that is not queued leaves the list unchanged.
     */
    public void removeReadyCallback(final ResultCallback<Boolean> callback) {
        synchronized (readyCallbacks) {
            readyCallbacks.remove(callback);
        }
    }

    /**
     * Only this path updates loadState and releases whenReady callbacks.
     */
    public void loadStrategy(final ICommonRequestListener<AutoStrategyConfig> listener) {
        loader.requestAutoStrategy(response -> handleLoadSuccess(listener, response), error -> handleLoadError(listener, error));
    }

    public void loadStrategyJson(final Response.Listener<AutoStrategyConfig> listener, final Response.ErrorListener errorListener) {
        // Errors go straight to errorListener and leave loadState unchanged.
        loader.requestConfig(res -> handleJsonResponse(listener, res), errorListener);
    }

    public void loadStrategyFile(final Response.Listener<AutoStrategyConfig> listener, final Response.ErrorListener errorListener) {
        loader.requestAutoStrategyFile(res -> handleFileResponse(listener, res), errorListener);
    }

    public void fetchAndSync(final String path, final String downloadUrl) {
        strategyClient.fetchFile(path, downloadUrl, new ICommonRequestListener<String>() {

            @Override
            public void onSuccess(String result) {
                // Only the path and URL are cached in the manager; the downloaded result itself is
                // not used.
                save(result);
            }

            public void save(String result) {
                configStore.cacheStrategy(path,downloadUrl);
            }

            @Override
            public void onFail(String errorMsg) {
                // failures are ignored
            }
        });
    }

    /**
     * The call is handed to prefetch with no listener, so its outcome is not reported here.
     */
    public void postStrategy(final String path, final String downloadUrl) {
        strategyClient.prefetch(path,downloadUrl);
    }

}
