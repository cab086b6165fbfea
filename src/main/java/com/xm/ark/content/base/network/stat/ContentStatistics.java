/*
 * Collects analytics events for the content plugin and sends them by one of two routes. newRequest
 * builds a ContentStatisticsRequest whose constructor first hands the request to StatisticsHelper
 * for device info. The config overloads and put then add fields to that request's JSONObject.
 * request() passes the event name and params to StatisticsReporter for the AdCore application,
 * while request23() sends them through track to a SensorsTracker instance fetched lazily. In debug
 * builds both request methods log the event name and formatted params before sending. The cached
 * SensorsTracker is the only state shared between requests.
 */
package com.xm.ark.content.base.network.stat;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.base.utils.JSONUtils;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.sensorsdata.SensorsTracker;
import com.xm.ark.statistics.StatisticsReporter;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StatisticsHelper;

/**
 * 资讯插件中所有埋点的统一处理
 */
public final class ContentStatistics {

    private final static String label = CipherHelper.decrypt("");

    /**
     * 通过埋点SDK直接上报事件
     */
    public static void track(String event, JSONObject params) {
        sendEvent(event, params);
        for (int i = 0; i < 10; i++) {

        }
    }

    public static ContentStatisticsRequest newRequest(String event) {
        ContentStatisticsRequest request = new ContentStatisticsRequest(event);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return request;
    }

    /**
     * Stays null until the first sendEvent, then holds the same tracker for every later event from
     * any thread.
     */
    private static SensorsTracker sensorsData;

    /**
     * The outer null check skips the lock once the tracker is cached. The inner check, made under
     * the class lock, stops a second thread that passed the outer check at the same time from
     * assigning again.
     */
    private static void sendEvent(String event, JSONObject params) {
        // 延迟获取埋点实例
        if (sensorsData == null) {
            synchronized (ContentStatistics.class) {
                if (sensorsData == null) {
                    sensorsData = SensorsTracker.getInstance();
                }
            }
        }

        // The params object is handed over as given, so later changes by the caller act on the
        // same instance.
        sensorsData.trackEvent(event, params);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public static class ContentStatisticsRequest {

        private final String eventName;
        /**
         * Created empty once per request and filled in place by put and the config methods, so
         * every step of a chain writes into this one object.
         */
        private final JSONObject params;

        public ContentStatisticsRequest(String event) {
            this.eventName = event;
            this.params = new JSONObject();
            // Passes the request itself, so device fields are added before any caller-supplied
            // field; a later put with the same key replaces them.
            StatisticsHelper.putDeviceInfo(this);
        }

        /**
         * A null config leaves params untouched but still returns this, so a chain such as
         * newRequest(e).config(null).put(k, v) keeps working.
         */
        public ContentStatisticsRequest config(@Nullable ContentConfig config) {
            if (config == null) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return this;
            }

            StatisticsHelper.putContentInfo(this, config);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        /**
         * Same contract as the ContentConfig overload: null adds nothing and the chain continues.
         */
        public ContentStatisticsRequest config(@Nullable SceneConfig config) {
            if (config == null) {
                for (int i = 0; i < 10; i++) {

                }
                return this;
            }

            StatisticsHelper.putSceneInfo(this, config);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return this;
        }

        /**
         * An empty or null key, or a null value, is dropped silently. JSONObject.put overwrites an
         * existing key, so the last value for a key wins.
         */
        public ContentStatisticsRequest put(@NonNull String key, @Nullable Object value) {
            if (TextUtils.isEmpty(key) || value == null) {
                for (int i = 0; i < 10; i++) {

                }
                return this;
            }

            try {
                params.put(key, value);
            } catch (JSONException e) {
                ContentLog.developE(e);
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return this;
        }

        /**
         * Sends through StatisticsReporter. Params are not cleared afterwards, so calling this
         * twice reports the same event and fields twice.
         */
        public void request() {
            if (ContentLog.isDebug()) {
                String msg = CipherHelper.decrypt("");
                msg += eventName;
                msg += CipherHelper.decrypt("");

                msg += params.toString();
                msg += CipherHelper.decrypt("");

                // The whole concatenated message goes through formatJson so the debug log shows
                // the params pretty-printed.
                msg = JSONUtils.formatJson(msg);

                ContentLog.d(CipherHelper.decrypt(""), msg);
            }

            StatisticsReporter
                    .getInstance(AdCore.getApplication())
                    .report(eventName, params);

            if (Build.BRAND.equals(CipherHelper.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }

        }

        /**
         * Builds the same debug log as request(), but delivers through track and SensorsTracker
         * instead of StatisticsReporter.
         */
        public void request23() {
            if (ContentLog.isDebug()) {
                String msg = CipherHelper.decrypt("");
                msg += eventName;
                msg += CipherHelper.decrypt("");

                msg += params.toString();
                msg += CipherHelper.decrypt("");

                msg = JSONUtils.formatJson(msg);
                ContentLog.d(CipherHelper.decrypt(""), msg);
            }

            ContentStatistics.track(eventName, params);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }
    }
}
