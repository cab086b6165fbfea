/*
 * Resolves ad auto-strategy tables to their strategy item lists, using a process-wide singleton.
 * For each requested table, whether passed as objects or parsed from a JSON array, the cached
 * config is searched by strategy id, v2 list first and then v1. Tables that get items are filled
 * in place. The rest are still handed to the callback, then fetched through the injected
 * StrategyRequester. A successful fetch makes cacheStrategy load the protobuf file for that id
 * from the app's external files directory into AutoStrategyCache, and otherwise asks the requester
 * to post the id again.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyProto;
import com.xm.ark.adcore.ad.data.AutoStrategyProtoMapper;
import com.xm.ark.adcore.ad.loader.cache.AutoStrategyCache;
import com.xm.ark.adcore.ad.controller.ResultCallback;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 自动化策略的配置，包含对内部json的解析，网络请求的自动化策略<p>
 *
 */
public class AutoStrategyManager {
    /**
     * Lazily created by getInstance and shared by every caller.
     */
    private static AutoStrategyManager instance;
    private final Context context;
    /**
     * Injected through setLoader, which must run before any table needs fetching, because
     * fetchMissingTables and cacheStrategy call it without a null check.
     */
    private StrategyRequester loader;
    /**
     * Subdirectory under the external files directory where strategy files named by strategy id
     * are stored.
     */
    private static final String cacheDir = CipherHelper.decrypt("");
    /**
     * Passed to getExternalFilesDir, and a null type selects the root of the app's external files
     * directory.
     */
    private static final String fileType = null;

    private AutoStrategyManager(Context context) {
        this.context = context;
    }

    /**
     * Returns the items of the first table whose id matches, searching v2 before v1, so an id
     * present in both resolves to v2. The result may be an empty or null list taken from that
     * table, and it is null when the config is null or nothing matches. autoStrategyId must be
     * non-null because equals is called on it.
     */
    private ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> findStrategyItems(AutoStrategyConfig strategys, String autoStrategyId) {
        if (strategys == null) {
            return null;
        }
        if (strategys.getAutoV2Strategies() != null && strategys.getAutoV2Strategies().size() > 0) {
            for (AutoStrategyConfig.AutoStrategyConfigTables autoStrategy : strategys.getAutoV2Strategies()) {// 先查v2策略列表
                if (autoStrategyId.equals(autoStrategy.getAutoStrategyId())) {
                    ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> items = autoStrategy.getAdAutoStrategyTables();
                    return items;
                }
            }
        }
        if (strategys.getAutoStrategies() != null && strategys.getAutoStrategies().size() > 0) {
            for (AutoStrategyConfig.AutoStrategyConfigTables autoStrategy : strategys.getAutoStrategies()) {// 再查v1策略列表
                if (autoStrategyId.equals(autoStrategy.getAutoStrategyId())) {
                    ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> items = autoStrategy.getAdAutoStrategyTables();
                    return items;
                }
            }
        }
        return null;
    }


    /**
     * Binds the single instance to the context returned by AdCore.getApplication().
     */
    public static AutoStrategyManager getInstance() {
        if (instance == null) {
            instance = new AutoStrategyManager(AdCore.getApplication());
        }
        return instance;
    }


    /**
     * Starts a request for each table that still lacks items, and returns without waiting for any
     * of them. tables is the same list already passed to the caller's callback.
     */
    private void fetchMissingTables(final List<AutoStrategyConfig.AutoStrategyConfigTables> tables,/*调用方的表列表*/
                                    final List<AutoStrategyConfig.AutoStrategyConfigTables> needFetchTables/*需要请求的表*/) {
        if (needFetchTables.size() == 0) {
            return;
        }
        // One count per table, released when the table already has items, when its request fails,
        // or when it succeeds; so with 3 tables, 1 pre-filled and 2 requested, the count reaches 0
        // only after both requests finish.
        final CountDownLatch latch = new CountDownLatch(needFetchTables.size());
        final long start = System.currentTimeMillis();
        for (AutoStrategyConfig.AutoStrategyConfigTables t : needFetchTables) {
            final String url = t.getUrl();
            final String strategyId = t.getAutoStrategyId();
            // Every table here was already added to tables by the caller, so this check keeps it
            // from being added twice.
            if (!tables.contains(t)) {
                tables.add(t);
            }
            // Items may arrive with the table itself, for example from the caller's object or the
            // parsed JSON, and such a table needs no request.
            if (t.getAdAutoStrategyTables() != null && t.getAdAutoStrategyTables().size() > 0) {
                latch.countDown();
            } else {
                loader.requestStrategy(strategyId, url, new ICommonRequestListener() {
                    @Override
                    public void onFail(String errorMsg) {
                        latch.countDown();
                    }

                    @Override
                    public void onSuccess(Object o) {

                        onComplete((String) o);
                    }

                    // The response body is not used: cacheStrategy re-reads the local file for
                    // this id instead.
                    public void onComplete(String originJsonObj) {
                        latch.countDown();
                        cacheStrategy(strategyId, url);
                    }
                });
            }
        }
        // Waits on a global work thread, for at most 30 seconds, so the calling thread is never
        // blocked by the latch.
        ThreadUtils.runInGlobalWorkThread(() -> {
            try {
                String result = CipherHelper.decrypt(latch.await(30, TimeUnit.SECONDS) ? "" : "");
                long cost = System.currentTimeMillis() - start;
                CipherHelper.decrypt("");
                String logMsg = CipherHelper.decrypt("") + result + CipherHelper.decrypt("") + latch.getCount() +
                        CipherHelper.decrypt("") + cost + CipherHelper.decrypt("");
            } catch (InterruptedException ignored) {
            }
        });
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Returns false for null or missing files and when delete throws, and otherwise returns
     * File.delete's result.
     */
    public boolean deleteFile(File delFile) {
        boolean result = false;
        if (delFile == null || !delFile.exists()) {
            return result;
        }
        try {
            result = delFile.delete();
        } catch (Exception e) {
            String logMsg = CipherHelper.decrypt("") + delFile.getAbsoluteFile();
        }
        return result;
    }

    /**
     * An empty or null list yields an empty list; otherwise callback must be non-null, since it is
     * called directly below. Tables in the list are modified in place.
     */
    @WorkerThread
    public void resolveStrategies(ArrayList<AutoStrategyConfig.AutoStrategyConfigTables> tables,
                                  ResultCallback<List<AutoStrategyConfig.AutoStrategyConfigTables>> callback) {
        if (tables == null || tables.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }

        List<AutoStrategyConfig.AutoStrategyConfigTables> needFetchTables = new ArrayList<>();
        List<AutoStrategyConfig.AutoStrategyConfigTables> cloneTables = new ArrayList<>();
        // A single snapshot of the cached config is used for every table in this call.
        AutoStrategyConfig strategys = AutoStrategyCache.getAutoStrategyConfig();
        for (int i = 0; i < tables.size(); i++) {
            AutoStrategyConfig.AutoStrategyConfigTables t = tables.get(i);
            ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> items = findStrategyItems(strategys, t.getAutoStrategyId());
            if (items != null && items.size() > 0) {
                t.setAdAutoStrategyTables(items);
                CipherHelper.decrypt("");
                String logMsg = CipherHelper.decrypt("") + t.getAutoStrategyId() +
                        CipherHelper.decrypt("");
                cloneTables.add(t);
                continue;
            }

            // A null result means no matching id was found, while an empty list means a match with
            // no items; both lead to a fetch.
            if (items == null) {
                CipherHelper.decrypt("");
                String logMsg = CipherHelper.decrypt("") + t.getAutoStrategyId() + CipherHelper.decrypt("");
            } else {
                CipherHelper.decrypt("");
                String logMsg = CipherHelper.decrypt("") + t.getAutoStrategyId() + CipherHelper.decrypt("");
            }
            needFetchTables.add(t);
            cloneTables.add(t);
        }

        // The callback receives every table, filled or not, before any fetch starts, so unfilled
        // tables are returned without items.
        callback.onResult(cloneTables);
        if (needFetchTables.size() > 0) {
            fetchMissingTables(cloneTables, needFetchTables);
        }
    }

    /**
     * Runs after a successful fetch. A read error is printed and then handled like a missing file.
     */
    public void cacheStrategy(String autoStrategyId, String url) {
        AdAutoStrategyProto.AdAutoStrategy autoStrategy = null;
        try {
            autoStrategy = readStrategy(autoStrategyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a non-empty table list counts as a usable local strategy.
        if (autoStrategy != null && autoStrategy.getAdAutoStrategyTablesList() != null && autoStrategy.getAdAutoStrategyTablesList().size() > 0) {// 本地文件已有策略时直接放入缓存
            AutoStrategyConfig.AutoStrategyConfigTables table = AutoStrategyProtoMapper.convertStrategy(autoStrategy);
            // The URL is copied onto the converted table so a later fetch for the same id can
            // reuse it.
            table.setUrl(url);
            AutoStrategyCache.putStrategyTables(table);
            CipherHelper.decrypt("");
            String logMsg = CipherHelper.decrypt("") + autoStrategyId + CipherHelper.decrypt("");
        } else {
            CipherHelper.decrypt("");
            String logMsg = CipherHelper.decrypt("") + autoStrategyId;
            // With no usable local file, the id and URL go back to the requester.
            loader.postStrategy(autoStrategyId, url);
        }
    }

    /**
     * Same flow as resolveStrategies, but a null or empty array yields null instead of an empty
     * list, and each element is deserialized into a new table object with fastjson.
     */
    @WorkerThread
    public void parseStrategies(JSONArray oriTables, ResultCallback<List<AutoStrategyConfig.AutoStrategyConfigTables>> callback) {
        if (oriTables == null || oriTables.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }

        List<AutoStrategyConfig.AutoStrategyConfigTables> needFetchTables = new ArrayList<>();
        List<AutoStrategyConfig.AutoStrategyConfigTables> cloneTables = new ArrayList<>();
        AutoStrategyConfig strategys = AutoStrategyCache.getAutoStrategyConfig();
        for (int i = 0; i < oriTables.length(); i++) {
            JSONObject jsonObject = oriTables.optJSONObject(i);
            // Each element must be a JSON object, because optJSONObject returns null otherwise and
            // toString would then throw.
            AutoStrategyConfig.AutoStrategyConfigTables t = JSON.parseObject(jsonObject.toString(), AutoStrategyConfig.AutoStrategyConfigTables.class);
            ArrayList<AutoStrategyConfig.AutoStrategyConfigItem> items = findStrategyItems(strategys, t.getAutoStrategyId());
            if (items != null && items.size() > 0) {
                t.setAdAutoStrategyTables(items);
                CipherHelper.decrypt("");
                String logMsg = CipherHelper.decrypt("") + t.getAutoStrategyId() +
                        CipherHelper.decrypt("");
                cloneTables.add(t);
                continue;
            }

            if (items == null) {
                CipherHelper.decrypt("");
                String logMsg = CipherHelper.decrypt("") + t.getAutoStrategyId() + CipherHelper.decrypt("");
            } else {
                CipherHelper.decrypt("");
                String logMsg = CipherHelper.decrypt("") + t.getAutoStrategyId() + CipherHelper.decrypt("");
            }
            needFetchTables.add(t);
            cloneTables.add(t);

        }
        callback.onResult(cloneTables);
        if (needFetchTables.size() > 0) {
            fetchMissingTables(cloneTables, needFetchTables);
        }
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }


    /**
     * Parses the whole file as one AdAutoStrategy protobuf message; parse and I/O errors
     * propagate, and the stream is closed either way.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategyFile(File aimFile) throws Exception {
        try (FileInputStream fileInputStream = new FileInputStream(aimFile)) {
            AdAutoStrategyProto.AdAutoStrategy auto_strategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(fileInputStream);
            return auto_strategy;
        }
    }

    /**
     * Returns null when the file for this name is missing or unreadable instead of throwing.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategy(String name) throws Exception {
        File aimFile = getStrategyFile(name);
        if (!aimFile.exists() || !aimFile.canRead()) {
            if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return null;
        }
        AdAutoStrategyProto.AdAutoStrategy auto_strategy = readStrategyFile(aimFile);
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return auto_strategy;
    }

    /**
     * Saves through saveStrategyTables, unlike cacheStrategy, which uses putStrategyTables; a null
     * item list is logged as a count of 0.
     */
    public void cacheTables(AutoStrategyConfig.AutoStrategyConfigTables table) {
        AutoStrategyCache.saveStrategyTables(table);
        CipherHelper.decrypt("");
        String logMsg = CipherHelper.decrypt("") + table.getAutoStrategyId() + CipherHelper.decrypt("") +
                (table.getAdAutoStrategyTables() != null ? table.getAdAutoStrategyTables().size() : 0);
    }

    /**
     * Creates the cache directory when it is missing but never the file itself, so the returned
     * file may not exist.
     */
    public File getStrategyFile(String name) {
        File dirFile = context.getExternalFilesDir(fileType);
        File cachePath = new File(dirFile, cacheDir);
        if (!cachePath.exists()) {
            cachePath.mkdirs();
        }
        File aimFile = new File(cachePath, name);
        return aimFile;
    }

    public void setLoader(StrategyRequester loader) {
        this.loader = loader;
    }

    /**
     * Returns null unless the file both exists and is readable.
     */
    public File getExistingStrategyFile(String name) {
        File dstFile = getStrategyFile(name);
        if (dstFile.exists() && dstFile.canRead()) {
            return dstFile;
        }
        return null;
    }
}
