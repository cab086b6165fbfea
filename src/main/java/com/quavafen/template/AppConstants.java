package com.quavafen.template;

/**
 * 应用配置常量
 */
public final class AppConstants {

    public static final boolean DEBUG_ENABLED = false;
    public static final String ADS_APP_ID = "YOUR_ADS_APP_ID";
    public static final String AD_SLOT_ID = "YOUR_AD_SLOT_ID";
    public static final String SPLASH_TOKEN = "YOUR_SPLASH_TOKEN";
    public static final String PROJECT_ID = "YOUR_PROJECT_ID";
    public static final String PROJECT_ID_ALT = "YOUR_PROJECT_ID";
    public static final String CAMPAIGN_ID = "155529";
    public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    public static final String PACKAGE_NAME = "com.elnotra.condi";
    public static final int VERSION_CODE = 203;
    public static final String VERSION_NAME = "2.0.3";
    public static final boolean RELEASE_FLAG = false;
    public static final String APP_ALIAS = "jp.o.about.U";
    public static final String BUILD_NUMBER = "YOUR_BUILD_NUMBER";
    public static final String SDK_ID = "YOUR_SDK_ID";
    public static final Integer SPLASH_ORDER = 94;
    public static final String SIGNATURE_HASH = "YOUR_SIGNATURE_HASH";
    public static final String CHANNEL_CODE = "YOUR_CHANNEL_CODE";
    public static final String ENCRYPT_SEED = "YOUR_ENCRYPT_SEED";
    public static final String APP_NAME_SLUG = "playlet155529";
    public static final String ANALYTICS_KEY = "YOUR_ANALYTICS_KEY";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String LAUNCH_ACTIVITY = "com.elnotra.condi.YourLSActivityName";
    public static final String STEP_AD_ACTIVITY = "com.elnotra.condi.XmStepOsAdActivity";
    public static final String PUBLIC_KEY = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBALyxMfPpNma9/uJRo0vWI1wrKIa7Gb5pTwqt5A9DPKGPGHP67iD4Vhde1Vx7ltuiBpjdj/ZT79bU5ut1lSGnSj0CAwEAAQ==";
    public static final Long TIMESTAMP_BASE = 5424030361L;
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";
    public static final String BUILD_TYPE = "release";
    public static final String STEP_ACTIVITY = "com.elnotra.condi.XmStepLSActivity";
    public static final String SLOT_28 = "";
    public static final String SLOT_27 = "";
    public static final String SLOT_26 = "";
    public static final String SLOT_25 = "";
    public static final String SLOT_24 = "";
    public static final String SLOT_23 = "";
    public static final String SLOT_22 = "";
    public static final String SLOT_21 = "";
    public static final String SLOT_20 = "";
    public static final String SLOT_19 = "";
    public static final String SLOT_18 = "";
    public static final String SLOT_17 = "";
    public static final String SLOT_16 = "";
    public static final String SLOT_15 = "";
    public static final String SLOT_14 = "";
    public static final String SLOT_13 = "";
    public static final String SLOT_12 = "";
    public static final String SLOT_11 = "";
    public static final String SLOT_10 = "";
    public static final String SLOT_09 = "";
    public static final String SLOT_08 = "";
    public static final String SLOT_07 = "";
    public static final String SLOT_06 = "";
    public static final String SLOT_05 = "";
    public static final String SLOT_04 = "";
    public static final String SLOT_03 = "";
    public static final String SLOT_02 = "";
    public static final String SLOT_01 = "";
}
