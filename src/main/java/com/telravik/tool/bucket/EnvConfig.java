/*
 * Carries the app's environment settings, the object AppBootstrap.init keeps in a static field.
 * The nested builder collects values through chained with* calls, and build() copies them into a
 * new instance. As side effects, build() also passes the debug flag to DebugUtils and Logger and
 * falls back to the name when no suffix was given. After building, only extra, listener and status
 * have setters. Some getters compute on every call instead of reading a field: the host URL picked
 * by the debug flag, the token, the device brand and the locale parts.
 */
package com.telravik.tool.bucket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telravik.tool.utils.DebugUtils;
import com.telravik.tool.utils.Logger;

import java.util.List;

import unnamed.ConfigHandler;
import unnamed.ConfigListener;

public class EnvConfig {

    /**
     * Starts at 0 on a directly constructed instance, but the builder starts at 1 and build()
     * copies it, so a built config reports level 1 unless withLevel was called.
     */
    private int level;
    private boolean debug;
    private int status;
    private String channel;
    /**
     * build() copies whatever the builder holds, so this stays null unless withActivityClass was
     * called; the annotation is not checked at run time.
     */
    @NonNull
    private Class<?> activityClass;
    private String packageName;
    private String secretKey;
    private ConfigHandler handler;
    private String sourceName;
    private boolean enabled;
    /**
     * Holds the same List reference passed to withInterceptors, since nothing copies it, so later
     * changes the caller makes to that list show up through getInterceptors.
     */
    private List<Class<?>> interceptors;
    private String baseUrl;
    @NonNull
    private Class<?> serviceClass;
    private boolean silent;
    private ConfigListener listener;
    private String apiHost;
    private String owner;
    /**
     * False on a directly constructed instance, but the builder defaults to true and build()
     * copies it, so a built config is secure unless withSecure(false) was called.
     */
    private boolean secure;
    private Object extra;

    /**
     * These initialisers match the builder's own defaults, and build() overwrites every one of
     * them, so they only matter for an EnvConfig made with the default constructor.
     */
    private String name = "";
    private String timeout = "200000";
    private String envName = "";
    private String region = "";
    private String apiVersion = "";
    private String mode = "";
    private int retryCount = 0;
    private String appCode = "";
    private String userAgent = "";
    private String tag = "";
    private String version = "";
    private String prefix = "";
    private String deviceKey = "";
    private String scope = "";
    private String appTag = "";
    private String sensorsUrl = "https://sensors.data-collect.example:4006/sa?project=main";
    private String testSensorsUrl = "http://sensorstest.data-collect.example/sa?project=main_test";
    private String suffix = "";
    private String protocolVersion = "1";
    private String productPrefix = "17305_prdid_";
    @NonNull
    private String signature = "";
    private boolean autoTrack = false;
    private boolean crashReport = false;

    /**
     * Starts at 1 here, but the builder's concurrency has no initialiser and build() copies it, so
     * a built config has 0 unless withConcurrency was called.
     */
    private int concurrency = 1;
    // Fixed hosts, not settable through the builder
    private String productionHost = "https://api.tool-service.example/";
    /**
     * getHostUrl returns testHost when debug is true and productionHost otherwise.
     */
    private String testHost = "https://test-api.tool-service.example/";
    private String backupHost = "https://api.tool-service.example/";
    private String altTestHost = "https://test-api.tool-service.example/";
    private String legacyHost = "http://legacy.tool-service.example/";

    /**
     * Returns 0 for a built config unless the builder's withConcurrency set it, because build()
     * replaces the field's default of 1.
     */
    @Deprecated
    public int getConcurrency() {
        return concurrency;
    }

    @NonNull
    public String getSignature() {
        return signature;
    }

    public String getVersion() {
        return version;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    /**
     * One of the three setters usable after build(); it replaces the value first given through
     * withExtra.
     */
    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getApiHost() {
        return apiHost;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getRegion() {
        return region;
    }

    public String getTag() {
        return tag;
    }

    public String getLegacyHost() {
        return legacyHost;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result affect this
     * config.
     */
    public List<Class<?>> getInterceptors() {
        return interceptors;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getAltTestHost() {
        return altTestHost;
    }

    public boolean isAutoTrack() {
        return autoTrack;
    }

    public Object getExtra() {
        return extra;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Kept as text with a default of 200000; nothing here parses or range-checks it.
     */
    public String getTimeout() {
        return timeout;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public String getTestSensorsUrl() {
        return testSensorsUrl;
    }

    public void setListener(ConfigListener listener) {
        this.listener = listener;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public String getPrefix() {
        return prefix;
    }

    public boolean isCrashReport() {
        return crashReport;
    }

    public ConfigHandler getHandler() {
        return handler;
    }

    /**
     * Never null or empty after build() unless name was also empty, because build() substitutes
     * the name for an empty suffix.
     */
    public String getSuffix() {
        return suffix;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getProductPrefix() {
        return productPrefix;
    }

    public boolean isSecure() {
        return secure;
    }

    public String getScope() {
        return scope;
    }

    public String getEnvName() {
        return envName;
    }

    public String getAppTag() {
        return appTag;
    }

    public String getSensorsUrl() {
        return sensorsUrl;
    }

    public int getLevel() {
        return level;
    }

    public String getMode() {
        return mode;
    }

    public String getAppCode() {
        return appCode;
    }

    /**
     * Lets status change after build(); getStatus returns the last value set here, or the
     * builder's value if this was never called.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public ConfigListener getListener() {
        return listener;
    }

    public Class<?> getServiceClass() {
        return serviceClass;
    }

    public boolean isSilent() {
        return silent;
    }

    public int getStatus() {
        return status;
    }

    public String getOwner() {
        return owner;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Mutable builder whose fields mirror EnvConfig's. Each with* method sets one field and
     * returns the same builder so calls can be chained. A builder can be reused, since each
     * build() makes a new EnvConfig from its current values.
     */
    public static final class EnvConfigBuilder {
        private boolean debug;
        @NonNull
        private Class<?> activityClass;
        private ConfigHandler handler;
        private ConfigListener listener;
        private boolean enabled;
        private int status;
        private int concurrency;
        private String sourceName;
        private String secretKey;
        private String baseUrl;
        private List<Class<?>> interceptors;
        private boolean silent;
        private String apiHost;
        private String packageName;
        private String channel;
        private String owner;
        @NonNull
        private Class<?> serviceClass;
        private Object extra;
        private String splashOrder;
        private String subChannel;
        /**
         * The only builder default that differs from EnvConfig's own field default for the same
         * setting, apart from secure and concurrency.
         */
        private int level = 1;
        private String name = "";
        private String timeout = "200000";
        private String envName = "";
        private String region = "";
        private String apiVersion = "";
        private String mode = "";
        private int retryCount = 0;
        private String appCode = "";
        private String userAgent = "";
        private String tag = "";
        private String version = "";
        private String prefix = "";
        private String deviceKey = "";
        private String scope = "";
        private String appTag = "";
        private String sensorsUrl = "https://sensors.data-collect.example:4006/sa?project=main";
        private String testSensorsUrl = "http://sensorstest.data-collect.example/sa?project=main_test";
        private String suffix = "";
        private String protocolVersion = "1";
        private String productPrefix = "17305_prdid_";
        private String appId = "bbznet";
        private boolean secure = true;
        @NonNull
        private String signature = "";
        private boolean autoTrack = false;
        private boolean crashReport = false;

        /**
         * Same as calling the constructor; the builder starts with the defaults declared above.
         */
        public static EnvConfigBuilder create() {
            return new EnvConfigBuilder();
        }

        public EnvConfigBuilder withExtra(Object extra) {
            this.extra = extra;
            return this;
        }

        public EnvConfigBuilder withVersion(String version) {
            this.version = version;
            return this;
        }

        public EnvConfigBuilder withEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public EnvConfigBuilder withAutoTrack(boolean autoTrack) {
            this.autoTrack = autoTrack;
            return this;
        }

        /**
         * withMainClass forwards here, so whichever of the two is called last sets the service
         * class.
         */
        public EnvConfigBuilder withServiceClass(@NonNull Class<?> serviceClass) {
            this.serviceClass = serviceClass;
            return this;
        }

        @Deprecated
        public EnvConfigBuilder withConcurrency(int concurrency) {
            this.concurrency = concurrency;
            return this;
        }

        public EnvConfigBuilder withHandler(ConfigHandler handler) {
            this.handler = handler;
            return this;
        }

        public EnvConfigBuilder withLevel(int level) {
            this.level = level;
            return this;
        }

        public EnvConfigBuilder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public EnvConfigBuilder withAppCode(String appCode) {
            this.appCode = appCode;
            return this;
        }

        public EnvConfigBuilder withAppTag(String appTag) {
            this.appTag = appTag;
            return this;
        }

        public EnvConfigBuilder withSecure(boolean secure) {
            this.secure = secure;
            return this;
        }

        public EnvConfigBuilder withCrashReport(boolean crashReport) {
            this.crashReport = crashReport;
            return this;
        }

        /**
         * Passing null or an empty string leaves the suffix to be replaced by the name in build().
         */
        public EnvConfigBuilder withSuffix(String suffix) {
            this.suffix = suffix;
            return this;
        }

        public EnvConfigBuilder withTimeout(String timeout) {
            this.timeout = timeout;
            return this;
        }

        public EnvConfigBuilder withProtocolVersion(String protocolVersion) {
            this.protocolVersion = protocolVersion;
            return this;
        }

        public EnvConfigBuilder withListener(ConfigListener listener) {
            this.listener = listener;
            return this;
        }

        public EnvConfigBuilder withChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public EnvConfigBuilder withPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public EnvConfigBuilder withRegion(String region) {
            this.region = region;
            return this;
        }

        public EnvConfigBuilder withSecretKey(String secretKey) {
            this.secretKey = secretKey;
            return this;
        }

        public EnvConfigBuilder withProductPrefix(String productPrefix) {
            this.productPrefix = productPrefix;
            return this;
        }

        public EnvConfigBuilder withTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The list is stored by reference and shared with the built config.
         */
        public EnvConfigBuilder withInterceptors(@NonNull List<Class<?>> interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        public EnvConfigBuilder withEnvName(String envName) {
            this.envName = envName;
            return this;
        }

        public EnvConfigBuilder withSensorsUrl(String sensorsUrl) {
            this.sensorsUrl = sensorsUrl;
            return this;
        }

        public EnvConfigBuilder withTestSensorsUrl(String testSensorsUrl) {
            this.testSensorsUrl = testSensorsUrl;
            return this;
        }

        public EnvConfigBuilder withSignature(@NonNull String signature) {
            this.signature = signature;
            return this;
        }

        public EnvConfigBuilder withOwner(String owner) {
            this.owner = owner;
            return this;
        }

        public EnvConfigBuilder withScope(String scope) {
            this.scope = scope;
            return this;
        }

        public EnvConfigBuilder withDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public EnvConfigBuilder withActivityClass(@NonNull Class<?> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        public EnvConfigBuilder withApiHost(String apiHost) {
            this.apiHost = apiHost;
            return this;
        }

        public EnvConfigBuilder withMode(String mode) {
            this.mode = mode;
            return this;
        }

        public EnvConfigBuilder withRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public EnvConfigBuilder withStatus(int status) {
            this.status = status;
            return this;
        }

        public EnvConfigBuilder withDeviceKey(String deviceKey) {
            this.deviceKey = deviceKey;
            return this;
        }

        public EnvConfigBuilder withSourceName(String sourceName) {
            this.sourceName = sourceName;
            return this;
        }

        public EnvConfigBuilder withApiVersion(String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public EnvConfigBuilder withSilent(boolean silent) {
            this.silent = silent;
            return this;
        }

        public EnvConfigBuilder withUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public EnvConfigBuilder withPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        /**
         * Copies each settable field into a fresh EnvConfig; the fixed hosts and the fields
         * declared after the builder keep their own initial values.
         */
        public EnvConfig build() {
            EnvConfig config = new EnvConfig();
            config.mode = this.mode;
            config.appCode = this.appCode;
            config.appTag = this.appTag;
            config.name = this.name;
            config.productPrefix = this.productPrefix;
            config.sensorsUrl = this.sensorsUrl;
            config.deviceKey = this.deviceKey;
            config.scope = this.scope;
            config.timeout = this.timeout;
            config.userAgent = this.userAgent;
            config.apiVersion = this.apiVersion;
            config.version = this.version;
            config.protocolVersion = this.protocolVersion;
            config.testSensorsUrl = this.testSensorsUrl;
            config.suffix = this.suffix;
            config.prefix = this.prefix;
            config.region = this.region;
            config.tag = this.tag;
            config.envName = this.envName;
            config.retryCount = this.retryCount;
            config.debug = this.debug;
            config.level = this.level;
            config.secure = this.secure;
            config.packageName = this.packageName;
            config.channel = this.channel;
            config.silent = this.silent;
            config.listener = this.listener;
            config.serviceClass = this.serviceClass;
            config.activityClass = this.activityClass;
            config.signature = this.signature;
            config.status = this.status;
            config.extra = this.extra;
            config.interceptors = this.interceptors;
            config.secretKey = this.secretKey;
            config.baseUrl = this.baseUrl;
            config.autoTrack = this.autoTrack;
            config.crashReport = this.crashReport;
            config.handler = this.handler;
            config.owner = this.owner;
            config.apiHost = this.apiHost;
            config.sourceName = this.sourceName;
            config.enabled = this.enabled;
            config.concurrency = this.concurrency;

            // These calls reach outside the new object, so building a config for any purpose, even
            // one that is thrown away, passes its debug value to DebugUtils and Logger.
            DebugUtils.setDebug(this.debug);
            Logger.setDebug(this.debug);

            // Without an explicit suffix, the name is used instead
            if (TextUtils.isEmpty(this.suffix)) {
                // For example, withName("demo") with no withSuffix gives getSuffix() == "demo".
                // TextUtils.isEmpty counts both null and "" as empty, and if name is also "", the
                // suffix stays "".
                config.suffix = this.name;
            }

            return config;
        }

        public EnvConfigBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public EnvConfigBuilder withBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Only forwards to withServiceClass; there is no separate main class field.
         */
        public EnvConfigBuilder withMainClass(@NonNull Class<?> mainClass) {
            return withServiceClass(mainClass);
        }

        public EnvConfigBuilder withSplashOrder(String splashOrder) {
            this.splashOrder = splashOrder;
            return this;
        }

        public EnvConfigBuilder withSubChannel(String subChannel) {
            this.subChannel = subChannel;
            return this;
        }
    }

    /**
     * Fixed host, not changeable through the builder, and not affected by the debug flag;
     * getHostUrl is the getter that switches on debug.
     */
    public String getProductionHost() {
        return productionHost;
    }

    public String getBackupHost() {
        return backupHost;
    }

    public String getTestHost() {
        return testHost;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    // Read by the tool module's ConfigProvider; nothing in the app sets the stored ones.
    private int sdkType;
    /**
     * These keep their initial values in a built config: empty strings, 0 for the ints and null
     * for serviceClasses.
     */
    private String appKey = "";
    private String prdId = "";
    private String channelId = "";
    private String buildNumber = "";
    private String imei = "";
    private String userId = "";
    private String sessionId = "";
    private int netMode;
    private int appFlavor;
    private String updateUrl = "";
    private String logoutUiStyle = "";
    private List<Class<?>> serviceClasses;

    public int getSdkType() { return sdkType; }
    public String getAppKey() { return appKey; }
    public String getPrdId() { return prdId; }
    public String getChannelId() { return channelId; }
    public String getBuildNumber() { return buildNumber; }
    public String getImei() { return imei; }
    public String getUserId() { return userId; }
    /**
     * Nothing is stored here; each call asks ApiFactory for the token, so two calls can return
     * different values.
     */
    public String getToken() { return com.telravik.tool.network.ApiFactory.getToken(); }
    public String getSessionId() { return sessionId; }
    /**
     * Read at call time from the device build and the JVM default Locale. getLocale gives the
     * combined form, such as en_US, while getLanguage and getCountry return its parts, en and US.
     */
    public String getBrand() { return android.os.Build.BRAND; }
    public String getLanguage() { return java.util.Locale.getDefault().getLanguage(); }
    public String getCountry() { return java.util.Locale.getDefault().getCountry(); }
    public String getLocale() { return java.util.Locale.getDefault().toString(); }
    public int getNetMode() { return netMode; }
    public int getAppFlavor() { return appFlavor; }
    public String getUpdateUrl() { return updateUrl; }
    /**
     * Decided by the debug field on each call: with debug true it returns testHost, otherwise
     * productionHost. backupHost, altTestHost and legacyHost are never chosen here.
     */
    public String getHostUrl() { return debug ? testHost : productionHost; }
    /**
     * Returns the serviceClasses list field, not the single serviceClass set through
     * withServiceClass or withMainClass; the two do not depend on each other.
     */
    public List<Class<?>> getServiceClasses() { return serviceClasses; }
    public String getLogoutUiStyle() { return logoutUiStyle; }
    /**
     * Another name for getActivityClass; both return the activityClass field set through
     * withActivityClass.
     */
    public Class<?> getSplashActivity() { return activityClass; }
}
