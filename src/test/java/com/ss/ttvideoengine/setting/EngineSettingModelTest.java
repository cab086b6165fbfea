/*
 * Feeds settings JSON through SettingsRegistry.dispatch and reads the resulting static fields of
 * EngineSettingModel. getInstance() is called first in each test, so the model exists before any
 * dispatch. The fields are static, so their values persist across dispatches. The second test
 * relies on this to show that an empty object leaves the earlier values in place.
 */
package com.ss.ttvideoengine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SettingsRegistry;

/** The video engine's settings model reads the settings pushed through the common SDK's settings service. */
@RunWith(RobolectricTestRunner.class)
public class EngineSettingModelTest {

    /**
     * Each key maps to one field: buffer_timeout 12 to mBufferTimeOut. The nested
     * http_retry_when_fail object sets two fields: is_open 1 to mHttpRetryWhenFail and
     * time_out_sec 8 to mMaxRetryTimeOut.
     */
    private static final String SETTINGS = "{\"buffer_timeout\":12,\"vod_top_host\":[\"a.example\"],"
            + "\"vod_top_host_v2\":[\"b.example\"],\"host_select_switch\":true,"
            + "\"http_retry_when_fail\":{\"is_open\":1,\"time_out_sec\":8},\"http_dns_first\":1,"
            + "\"enable_expired\":0,\"bytevc1_enable\":1,\"hardware_enable\":1}";

    @Test
    public void pushedSettingsAreRead() throws Exception {
        EngineSettingModel.getInstance();
        SettingsRegistry.dispatch(new JSONObject(SETTINGS));
        assertEquals(12, EngineSettingModel.mBufferTimeOut);
        assertEquals("a.example", EngineSettingModel.mVodTopHostArray.getString(0));
        assertEquals("b.example", EngineSettingModel.mVodTopHostArrayV2.getString(0));
        assertTrue(EngineSettingModel.mUseHostSelect);
        assertEquals(1, EngineSettingModel.mHttpRetryWhenFail);
        assertEquals(8, EngineSettingModel.mMaxRetryTimeOut);
        assertEquals(1, EngineSettingModel.mHttpDnsFirst);
        assertEquals(0, EngineSettingModel.mEnableExpired);
        assertEquals(1, EngineSettingModel.mByteVC1Enable);
        assertEquals(1, EngineSettingModel.mHardwareEnable);
    }

    @Test
    public void emptySettingsChangeNothingAndMissingValuesTakeDefaults() throws Exception {
        EngineSettingModel.getInstance();
        SettingsRegistry.dispatch(new JSONObject(SETTINGS));
        // An empty object changes nothing: the timeout read just after is still 12.
        SettingsRegistry.dispatch(new JSONObject());
        assertEquals(12, EngineSettingModel.mBufferTimeOut);

        // A non-empty object without buffer_timeout resets it to 30, so defaults apply only when
        // the dispatch carries some keys.
        SettingsRegistry.dispatch(new JSONObject("{\"http_dns_first\":0}"));
        assertEquals(30, EngineSettingModel.mBufferTimeOut);
        assertEquals(0, EngineSettingModel.mHttpDnsFirst);
        assertEquals(1, EngineSettingModel.mHttpRetryWhenFail); // no retry object: the last retry setting stays
    }
}
