/*
 * Start-up configuration for the SDK: per-platform app ids and keys, product, channel and version
 * info, feature flags, callbacks for request headers, login and attribution, and a map of keys per
 * ad source. Builder creates one instance and sets only a few fields. Most getters return values
 * that nothing shown here assigns, so those stay null, false or 0 except for the defaults noted on
 * fields, while userIdentify and activityChannel can still be changed after build.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.base.log.LogConfigE;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import unnamed.AttributionCallbacks;

/**
 * SDK 初始化参数：各广告平台的应用 ID/Key、渠道、版本与功能开关
 */
public class SceneAdParams {

    /**
     * Per-platform credentials are plain strings with getters only; none has a setter or builder
     * method here.
     */
    private String gdtAppId;
    private String csjAppId;
    private String csjMediationAppId;
    private String csjGameAppId;
    private String mobvistaAppId;
    private String mobvistaAppKey;
    private String tongWanAppKey;
    private String adTalkAppKey;
    private String kuaiShouAppId;
    private String sigmobAppId;
    private String sigmobAppKey;
    private String plbAppKey;
    private String vloveplayerAppId;
    private String vloveplayerApiKey;
    private String hongYiAppId;
    private String mercuryMediaId;
    private String mercuryMediaKey;
    private String oneWayAppId;
    private String tuiaAppKey;
    private String tuiaAppId;
    private String baiduAppId;
    private String wangMaiAppKey;
    private String wangMaiApptoken;
    private String kleinAppId;
    private String mustangAppId;
    private String inmobiAppId;
    private String bingomobiAppId;
    private String iqiyiAppId;
    private String umAppKey;
    private String umAppSecret;
    private String mobTechAppKey;
    private String mobTechAppSecret;
    private String oppoAppId;
    private String vivoAppId;
    private String shuMengAppKey;
    private String wxAppId;
    private String prdid;
    private String channel;
    private String appVersion;
    /**
     * Feature flags default to false and have getters only, so they stay false unless assigned
     * inside this class.
     */
    private boolean debug;
    private boolean needInitOaid;
    private boolean needRequestIMEI;
    private boolean enableInnerAttribution;
    private boolean forceNatureUser;
    private boolean existsLoginModule;
    private boolean enableInnerTrack;
    private boolean enableProductId;
    /**
     * userIdentify and activityChannel are the only scalar fields with public setters, so they can
     * change after build.
     */
    private String userIdentify;
    private String activityChannel;
    private int appVersionCode;
    /**
     * Defaults to 1, not 0.
     */
    private int netMode = 1;
    /**
     * Unrelated to NetworkState's flags field; the two are not linked here.
     */
    private int flags;
    private int privacyCategory;
    /**
     * -1 is the default, kept unless assigned inside this class.
     */
    private int maxAdCacheMinute = -1;
    /**
     * The array reference is returned directly by its getter.
     */
    private LogConfigE[] logConfig;
    private RequestHeaderHandler requestHeaderHandler;
    private GotoLoginHandler gotoLoginHandler;
    private AttributionCallbacks.CustomAttributionController customAttributionController;
    /**
     * Written by setAppKeysByAdSource but not read anywhere in this class.
     */
    private final Map<String, String[]> appKeysByAdSource = new HashMap<>();

    /**
     * Supplies a JSONObject of request headers when the SDK asks for one.
     */
    public interface RequestHeaderHandler {
        JSONObject getRequestHeader();
    }

    /**
     * Run by the SDK when it needs the app to show its login.
     */
    public interface GotoLoginHandler {
        void execute();
    }

    public String getGdtAppId() {
        return gdtAppId;
    }

    public String getCsjAppId() {
        return csjAppId;
    }

    public String getCsjMediationAppId() {
        return csjMediationAppId;
    }

    public String getCsjGameAppId() {
        return csjGameAppId;
    }

    public String getMobvistaAppId() {
        return mobvistaAppId;
    }

    public String getMobvistaAppKey() {
        return mobvistaAppKey;
    }

    public String getTongWanAppKey() {
        return tongWanAppKey;
    }

    public String getAdTalkAppKey() {
        return adTalkAppKey;
    }

    public String getKuaiShouAppId() {
        return kuaiShouAppId;
    }

    public String getSigmobAppId() {
        return sigmobAppId;
    }

    public String getSigmobAppKey() {
        return sigmobAppKey;
    }

    public String getPlbAppKey() {
        return plbAppKey;
    }

    public String getVloveplayerAppId() {
        return vloveplayerAppId;
    }

    public String getVloveplayerApiKey() {
        return vloveplayerApiKey;
    }

    public String getHongYiAppId() {
        return hongYiAppId;
    }

    public String getMercuryMediaId() {
        return mercuryMediaId;
    }

    public String getMercuryMediaKey() {
        return mercuryMediaKey;
    }

    public String getOneWayAppId() {
        return oneWayAppId;
    }

    public String getTuiaAppKey() {
        return tuiaAppKey;
    }

    public String getTuiaAppId() {
        return tuiaAppId;
    }

    public String getBaiduAppId() {
        return baiduAppId;
    }

    public String getWangMaiAppKey() {
        return wangMaiAppKey;
    }

    public String getWangMaiApptoken() {
        return wangMaiApptoken;
    }

    public String getKleinAppId() {
        return kleinAppId;
    }

    public String getMustangAppId() {
        return mustangAppId;
    }

    public String getInmobiAppId() {
        return inmobiAppId;
    }

    public String getBingomobiAppId() {
        return bingomobiAppId;
    }

    public String getIqiyiAppId() {
        return iqiyiAppId;
    }

    public String getUmAppKey() {
        return umAppKey;
    }

    public String getUmAppSecret() {
        return umAppSecret;
    }

    public String getMobTechAppKey() {
        return mobTechAppKey;
    }

    public String getMobTechAppSecret() {
        return mobTechAppSecret;
    }

    public String getOppoAppId() {
        return oppoAppId;
    }

    public String getVivoAppId() {
        return vivoAppId;
    }

    public String getShuMengAppKey() {
        return shuMengAppKey;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getPrdid() {
        return prdid;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isNeedInitOaid() {
        return needInitOaid;
    }

    public boolean isNeedRequestIMEI() {
        return needRequestIMEI;
    }

    public boolean isEnableInnerAttribution() {
        return enableInnerAttribution;
    }

    public boolean isForceNatureUser() {
        return forceNatureUser;
    }

    public boolean isExistsLoginModule() {
        return existsLoginModule;
    }

    public boolean isEnableInnerTrack() {
        return enableInnerTrack;
    }

    public boolean isEnableProductId() {
        return enableProductId;
    }

    public String getUserIdentify() {
        return userIdentify;
    }

    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

    public String getActivityChannel() {
        return activityChannel;
    }

    public void setActivityChannel(String activityChannel) {
        this.activityChannel = activityChannel;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public int getNetMode() {
        return netMode;
    }

    public int getFlags() {
        return flags;
    }

    public int getPrivacyCategory() {
        return privacyCategory;
    }

    public int getMaxAdCacheMinute() {
        return maxAdCacheMinute;
    }

    public LogConfigE[] getLogConfig() {
        return logConfig;
    }

    public RequestHeaderHandler getRequestHeaderHandler() {
        return requestHeaderHandler;
    }

    public GotoLoginHandler getGotoLoginHandler() {
        return gotoLoginHandler;
    }

    public AttributionCallbacks.CustomAttributionController getCustomAttributionController() {
        return customAttributionController;
    }

    /**
     * 按广告源登记其应用 ID/Key
     */
    public void setAppKeysByAdSource(String adSource, String... keys) {
        // Stores the varargs array itself. A caller passing its own array shares it, and a
        // repeated adSource replaces the earlier keys.
        appKeysByAdSource.put(adSource, keys);
    }

    /**
     * Each call gives a new Builder holding a new SceneAdParams.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * 由应用的配置组装初始化参数
     */
    public static class Builder {
        /**
         * One instance per builder that every setter writes into directly.
         */
        private final SceneAdParams params = new SceneAdParams();

        public Builder csjAppId(String csjAppId) {
            // Fluent setters return the same builder so calls can be chained.
            params.csjAppId = csjAppId;
            return this;
        }

        public Builder prdid(String prdid) {
            params.prdid = prdid;
            return this;
        }

        public Builder channel(String channel) {
            params.channel = channel;
            return this;
        }

        public Builder appVersion(String appVersion) {
            params.appVersion = appVersion;
            return this;
        }

        public Builder appVersionCode(int appVersionCode) {
            params.appVersionCode = appVersionCode;
            return this;
        }

        public Builder debug(boolean debug) {
            params.debug = debug;
            return this;
        }

        public SceneAdParams build() {
            // Returns the builder's own instance, not a copy. Calling build twice gives the same
            // object, and builder calls made after build still change it.
            return params;
        }
    }
}
