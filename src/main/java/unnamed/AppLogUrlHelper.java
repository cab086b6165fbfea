/*
 * Builds the query strings sent with a network request's URLs. It gathers device, build, network
 * and app values into a map and appends them to URLs. putCommonParams fills the map from system
 * values, a JSON header and the app config, in an order where later writes override earlier ones.
 * appendCommonParams adds that map to one URL without touching keys already present.
 * buildRequestUrls does this for every configured URI and then drops all query parameters except a
 * retained set. optValue does the typed reads from the header.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import ca.da.ca.ha.a;
import ca.da.ca.i;

import com.apm.applog.AppLog;
import com.apm.applog.UriConfig;
import com.bytedance.apm.common.utility.NetworkUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class AppLogUrlHelper {
    public static volatile ca.da.ca.u213e instance;

    /**
     * Describes one header field to copy: key is the name read from the JSON header, paramName is
     * the query name it is written under, and valueType is the class the stored value must cast
     * to.
     */
    public static class ParamSpec {
        public final String key;
        public final String paramName;
        public final Class valueType;

        public ParamSpec(String key, String paramName, Class valueType) {
            this.key = key;
            this.paramName = paramName;
            this.valueType = valueType;
        }
    }

    /**
     * A key is renamed on output only where the two names differ: install_id is written as iid and
     * app_version as version_name. An Integer entry is copied only if the header stores a real
     * Integer, so a String such as "5" under version_code fails the cast and is left out.
     */
    public static final ParamSpec[] paramSpecs = new ParamSpec[]{
            new ParamSpec("aid", "aid", String.class),
            new ParamSpec("google_aid", "google_aid", String.class),
            new ParamSpec("carrier", "carrier", String.class),
            new ParamSpec("mcc_mnc", "mcc_mnc", String.class),
            new ParamSpec("sim_region", "sim_region", String.class),
            new ParamSpec("device_id", "device_id", String.class),
            new ParamSpec("bd_did", "bd_did", String.class),
            new ParamSpec("install_id", "iid", String.class),
            new ParamSpec("clientudid", "clientudid", String.class),
            new ParamSpec("app_name", "app_name", String.class),
            new ParamSpec("app_version", "version_name", String.class),
            new ParamSpec("version_code", "version_code", Integer.class),
            new ParamSpec("manifest_version_code", "manifest_version_code", Integer.class),
            new ParamSpec("update_version_code", "update_version_code", Integer.class),
            new ParamSpec("sdk_version_code", "sdk_version_code", Integer.class),
    };

    @Nullable
    public static <T> T optValue(JSONObject params, String key, T defaultValue, Class<T> valueType) {
        // JSONObject.opt gives null for a missing key, and that case falls through to
        // defaultValue.
        Object rawValue = params.opt(key);
        T value = null;
        if (rawValue != null && valueType != null) {
            try {
                // A stored value of another class throws ClassCastException here; it is caught,
                // passed to the error helper, and defaultValue is returned instead. A null
                // valueType also yields defaultValue.
                value = valueType.cast(rawValue);
            } catch (Throwable e) {
                ca.da.ca.ja.u313d.ފ(e);
            }
        }
        return value != null ? value : defaultValue;
    }

    /**
     * 将通用参数拼到 URL 后面
     */
    public static String appendCommonParams(Context context, JSONObject params, String url,
                                            boolean ssmix, i qos) {
        // A null context or an empty URL short-circuits, so the URL comes back unchanged.
        if (context == null || TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Set<String> existedQueryParamKeys = uri.getQueryParameterNames();
        Uri.Builder uriBuilder = uri.buildUpon();

        Map<String, String> commonParams = new HashMap<>();
        putCommonParams(context, params, ssmix, commonParams, qos);
        for (Map.Entry<String, String> entry : commonParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Keys already in the URL win and empty values are skipped: for a URL whose query has
            // aid=1 and a common aid of 2, aid stays 1. Since commonParams is a HashMap, the order
            // of the appended parameters is not fixed.
            if (!existedQueryParamKeys.contains(key) && !TextUtils.isEmpty(value)) {
                uriBuilder.appendQueryParameter(key, entry.getValue());
            }
        }
        return uriBuilder.build().toString();
    }

    public static String[] buildRequestUrls(NetworkRequest request, JSONObject header, boolean realUrl) {
        // 1. 获取真实URL
        UriConfig uriConfig = request.getUriConfig();
        // realUrl chooses between the config's real URIs and its send URIs; the result has one
        // entry per URI, in the same order.
        final String[] realUrls = realUrl ? uriConfig.getRealUris() : uriConfig.getSendUris();
        // 2. 添加通用参数
        int realUrlCount = realUrls.length;
        final String[] newUrls = new String[realUrlCount];
        // 标识下是否加密
        boolean encryptAndCompress = AppLog.getEncryptAndCompress();
        for (int index = 0; index < realUrlCount; index++) {
            newUrls[index] = realUrls[index];
            if (encryptAndCompress) {
                // The tt_data=a marker is added before the common parameters, but step 3 still
                // drops it unless it is in RETAINED_PARAMS.
                newUrls[index] = newUrls[index] + "?tt_data=a";
            }
            // Passes ssmix true and qos i.L1. The qos == i.L0 checks in putCommonParams decide
            // whether identifiers such as mac_address and openudid are added.
            newUrls[index] = appendCommonParams(request.context, header, newUrls[index], true, i.L1);
            // 3. 只保留指定的查询参数
            String url = newUrls[index];
            String[] retainedParamNames = QueryParamNames.RETAINED_PARAMS;
            // Rebuilds the query from scratch so that only names in RETAINED_PARAMS with a
            // non-empty value remain. A name given twice keeps only its first value, because
            // getQueryParameter returns the first, and the HashMap leaves the final order
            // unspecified.
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                HashMap<String, String> retainedParams = new HashMap<>(retainedParamNames.length);
                for (String name : retainedParamNames) {
                    String value = uri.getQueryParameter(name);
                    if (!TextUtils.isEmpty(value)) {
                        retainedParams.put(name, value);
                    }
                }
                Uri.Builder uriBuilder = uri.buildUpon();
                uriBuilder.clearQuery();
                for (String name : retainedParams.keySet()) {
                    uriBuilder.appendQueryParameter(name, retainedParams.get(name));
                }
                url = uriBuilder.build().toString();
            }
            newUrls[index] = url;
        }
        return newUrls;
    }

    /**
     * 增加一些通用的参数
     */
    public static void putCommonParams(
            Context context,
            JSONObject rawHeader,
            boolean ssmix,
            Map<String, String> queryParams,
            i qos) {
        // Nothing is written when context, map or qos is null. Each put replaces any earlier value
        // for the same key, so the order of the sections below sets which value wins.
        if (context == null || queryParams == null || qos == null) {
            return;
        }
        // _rticket is the current time in milliseconds, so two calls usually give different URLs.
        queryParams.put("_rticket", String.valueOf(System.currentTimeMillis()));
        queryParams.put("device_platform", "android");
        if (ssmix) {
            queryParams.put("ssmix", "a");
        }

        String resolution = com.bytedance.apm.common.utility.u13f0.ℾ(context);
        if (!TextUtils.isEmpty(resolution)) {
            queryParams.put("resolution", resolution);
        }

        int densityDpi = com.bytedance.apm.common.utility.u13f0.Ϫ(context);
        if (densityDpi > 0) {
            queryParams.put("dpi", String.valueOf(densityDpi));
        }
        queryParams.put("device_type", Build.MODEL);
        queryParams.put("device_brand", Build.BRAND);
        queryParams.put("language", context.getResources().getConfiguration().locale.getLanguage());
        queryParams.put("os_api", String.valueOf(Build.VERSION.SDK_INT));
        queryParams.put("os_version", ca.da.ca.ja.u2cf2.Ϫ());

        String connectType = NetworkUtils.ᵓ(NetworkUtils.ᗤ(context));
        if (!TextUtils.isEmpty(connectType)) {
            queryParams.put("ac", connectType);
        }

        for (ParamSpec spec : paramSpecs) {
            Object value = optValue(rawHeader, spec.key, null, spec.valueType);
            if (value != null) {
                queryParams.put(spec.paramName, value.toString());
            }
        }

        // tweaked_channel wins over channel, and either may still be replaced by the app config's
        // channel further down.
        String channel = optValue(rawHeader, "tweaked_channel", "", String.class);
        if (TextUtils.isEmpty(channel)) {
            channel = optValue(rawHeader, "channel", "", String.class);
        }
        if (!TextUtils.isEmpty(channel)) {
            queryParams.put("channel", channel);
        }

        String cdid = optValue(rawHeader, "cdid", null, String.class);
        if (!TextUtils.isEmpty(cdid)) {
            queryParams.put("cdid", cdid);
        }

        boolean permissionGranted = ca.da.ca.ja.u30e7.Ϫ(context);
        // mac_address and uuid need both qos i.L0 and the permission result, while aliyun_uuid
        // needs only qos i.L0. The udid goes through its own helper check rather than an emptiness
        // test.
        if (qos == i.L0) {
            if (permissionGranted) {
                String mc = optValue(rawHeader, "mc", null, String.class);
                String udid = optValue(rawHeader, "udid", null, String.class);

                if (!TextUtils.isEmpty(mc)) {
                    queryParams.put("mac_address", mc);
                }
                if (ca.da.ca.ja.u2cf2.ᵓ(udid)) {
                    queryParams.put("uuid", udid);
                }
            }
            String aliyunUuid = optValue(rawHeader, "aliyun_uuid", null, String.class);
            if (!TextUtils.isEmpty(aliyunUuid)) {
                queryParams.put("aliyun_uuid", aliyunUuid);
            }
        }
        String buildSerial = optValue(rawHeader, "build_serial", null, String.class);
        if (!TextUtils.isEmpty(buildSerial)) {
            queryParams.put("build_serial", buildSerial);
        }

        // openudid
        if (qos == i.L0) {
            String openudid = optValue(rawHeader, "openudid", null, String.class);
            if (!TextUtils.isEmpty(openudid)) {
                queryParams.put("openudid", openudid);
            }
        }

        // The app config is written after the header. When the config is present, its aid,
        // version_code, manifest_version_code and update_version_code always replace the header's;
        // channel, app_name and version_name replace them only when non-empty.
        ca.da.ca.u3ea config = AppLog.getAppContext();
        if (config != null) {
            queryParams.put("aid", String.valueOf(config.l()));
            channel = config.c();
            if (TextUtils.isEmpty(channel)) {
                channel = config.j();
            }
            if (!TextUtils.isEmpty(channel)) {
                queryParams.put("channel", channel);
            }
            String appName = config.d();
            if (!TextUtils.isEmpty(appName)) {
                queryParams.put("app_name", appName);
            }
            queryParams.put("version_code", String.valueOf(config.e()));
            String versionName = config.a();
            if (!TextUtils.isEmpty(versionName)) {
                queryParams.put("version_name", versionName);
            }
            queryParams.put("manifest_version_code", String.valueOf(config.h()));
            queryParams.put("update_version_code", String.valueOf(config.i()));

            String abVersion = config.k();
            if (!TextUtils.isEmpty(abVersion)) {
                queryParams.put("ab_version", abVersion);
            }

            String abClient = config.b();
            if (!TextUtils.isEmpty(abClient)) {
                queryParams.put("ab_client", abClient);
            }

            String abGroup = config.g();
            if (!TextUtils.isEmpty(abGroup)) {
                queryParams.put("ab_group", abGroup);
            }

            String abFeature = config.f();
            if (!TextUtils.isEmpty(abFeature)) {
                queryParams.put("ab_feature", abFeature);
            }

            long abflag = config.m();
            // An abflag of zero or less is treated as unset and left out.
            if (abflag > 0L) {
                queryParams.put("abflag", String.valueOf(abflag));
            }
        }

        if (AppLog.isNewUserMode(context)) {
            a newUserModeManager = a.Ϫ(context);
            // These entries are applied last, so they override any key set above.
            queryParams.putAll(newUserModeManager.ℾ);
        }
    }
}
