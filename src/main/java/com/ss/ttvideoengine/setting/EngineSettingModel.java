package com.ss.ttvideoengine.setting;

import com.ss.ttvideoengine.InfoWrapper;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.net.TTHTTPNetwork;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.SettingsListener;
import unnamed.SettingsRegistry;

public class EngineSettingModel {

    private static EngineSettingModel mInstance;

    private EngineSettingModel() {
        if (InfoWrapper.isCommonSDKExist()) {
            SettingsRegistry.addListener(new SettingsListener() {
                @Override
                public void onUpdated(JSONObject data) {
                    TTVideoEngineLog.d("EngineSettingModel", data.toString());
                    onSettingUpdated(data);
                }
            });
        }
    }

    public static EngineSettingModel getInstance() {
        if (mInstance == null) {
            synchronized (EngineSettingModel.class) {
                if (mInstance == null) {
                    mInstance = new EngineSettingModel();
                }
            }
        }

        return mInstance;
    }

    public static int mBufferTimeOut = 30;
    public static JSONArray mVodTopHostArray; // vod top host
    public static int mHttpDnsFirst = -1;
    public static int mHttpRetryWhenFail = -1; // retry when fail
    public static int mMaxRetryTimeOut = -1;
    public static JSONArray mVodTopHostArrayV2;
    public static boolean mUseHostSelect;
    public static int mEnableExpired = 1;
    public static int mByteVC1Enable = 0;
    public static int mHardwareEnable = 0;

    private void onSettingUpdated(JSONObject data) {
        if (data != null && data.length() > 0) {
            int timeout = data.optInt(TTVideoEngineSettingModel.KEY_BUFFER_TIMEOUT, 30);
            mBufferTimeOut = timeout;

            JSONArray vodTopHostArray = data.optJSONArray(TTVideoEngineSettingModel.KEY_VOD_TOP_HOST);
            mVodTopHostArray = vodTopHostArray;

            JSONArray vodTopHostArrayV2 = data.optJSONArray(TTVideoEngineSettingModel.KEY_VOD_TOP_HOST_V2);
            mVodTopHostArrayV2 = vodTopHostArrayV2;
            mUseHostSelect = data.optBoolean(TTVideoEngineSettingModel.KEY_HOST_SETLECT_SWITCH);

            JSONObject httpSetting = data.optJSONObject(TTVideoEngineSettingModel.KEY_HTTP_RETRY_WHEN_FAIL);
            if (httpSetting != null) {
                mHttpRetryWhenFail = httpSetting.optInt("is_open", -1);
                mMaxRetryTimeOut = httpSetting.optInt("time_out_sec", -1);
            }
            mHttpDnsFirst = data.optInt(TTVideoEngineSettingModel.KEY_HTTP_DNS_FIRST, -1);
            mEnableExpired = data.optInt(TTVideoEngineSettingModel.KEY_ENABLE_EXPIRED, 1);
            mByteVC1Enable = data.optInt(TTVideoEngineSettingModel.KEY_BYTEVC1_ENABLE, 0);
            mHardwareEnable = data.optInt(TTVideoEngineSettingModel.KEY_HARDWARE_ENABLE, 0);

            TTHTTPNetwork.setMaxRetryTimeOut(mMaxRetryTimeOut);
            TTHTTPNetwork.isRetryWhenFail(mHttpRetryWhenFail);
            TTVideoEngine.setHTTPDNSFirst(mHttpDnsFirst==1);
        }
    }
}
