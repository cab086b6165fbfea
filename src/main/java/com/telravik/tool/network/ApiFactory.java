/*
 * Builds full URLs by joining a path to a host chosen afresh on every call. Holds the API token in
 * UserSession.token, where ApiRequest reads it for each request. create, createApi, buildUrl and
 * getRuleUrl all return getUrl's result.
 */
package com.telravik.tool.network;

import android.text.TextUtils;

import com.telravik.tool.bucket.AppBootstrap;
import com.telravik.tool.bucket.EnvConfig;

import unnamed.UserSession;

/**
 * Full URLs for server paths on the configured host. The token sent with API requests is the
 * signed-in session's token.
 */
public class ApiFactory {

    public static void setToken(String token) {
        // A null token is stored as empty, which ApiRequest treats as no token, sending no
        // Authorization header.
        UserSession.token = token == null ? "" : token;
    }

    public static String getToken() {
        return UserSession.token;
    }

    public static String create(String path) {
        return getUrl(path);
    }

    public static String createApi(String path) {
        return getUrl(path);
    }

    public static String buildUrl(String path) {
        return getUrl(path);
    }

    public static String getRuleUrl(String path) {
        return getUrl(path);
    }

    public static String getUrl(String path) {
        String host = getHost();
        // Joins with one slash: host "H/" and path "/p" give "H/p", and host "H" with path "p"
        // also gives "H/p". When exactly one side has the slash, the two are simply concatenated.
        if (host.endsWith("/") && path.startsWith("/")) {
            return host + path.substring(1);
        }
        // When the host is empty the path is returned unchanged, with no slash added.
        if (!host.endsWith("/") && !path.startsWith("/") && !host.isEmpty()) {
            return host + "/" + path;
        }
        return host + path;
    }

    /**
     * The app's EnvConfig baseUrl; when that is not set, the system property playlet.baseUrl;
     * else EnvConfig's fixed test host in debug builds, its production host otherwise.
     * Empty before AppBootstrap.init if neither setting is given.
     */
    private static String getHost() {
        EnvConfig config = AppBootstrap.getConfig();
        if (config != null && !TextUtils.isEmpty(config.getBaseUrl())) {
            return config.getBaseUrl();
        }
        String host = System.getProperty("playlet.baseUrl");
        if (!TextUtils.isEmpty(host)) {
            return host;
        }
        if (config == null) {
            return "";
        }
        return config.isDebug() ? config.getTestHost() : config.getProductionHost();
    }
}
