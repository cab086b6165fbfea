/*
 * Parses paramsJson as one link of the launch chain and acts on its type field. One type opens the
 * lottery ad page and another reports a lottery event. Malformed JSON, an empty type or any other
 * type returns false, so the base class moves the request on.
 */
package com.tools.base.fakeweb.handle.lottery;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.quavafen.template.CipherHelper;
import com.tools.base.fakeweb.web.BaseModuleProtocolHandle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抽奖相关的协议
 */
public class LotteryProtocolHandle extends BaseModuleProtocolHandle {
    private static final String TYPE_KEY = CipherHelper.decrypt("");
    public static final String FLAG_KEY = CipherHelper.decrypt("");
    public static final String URL_KEY = CipherHelper.decrypt("");

    @Override
    public boolean doLaunchSelf(Context context, String paramsJson) {
        JSONObject json = null;
        try {
            json = new JSONObject(paramsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException leaves json null, so malformed input ends here with false instead of
        // throwing.
        if (json == null) {
            return false;
        }
        final String type = json.optString(CipherHelper.decrypt(""));
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        if (type.equals(CipherHelper.decrypt(""))) {
            //跳转广告页
            JSONObject value = json.optJSONObject(CipherHelper.decrypt(""));
            // The ad type returns true even when nothing opens, for example with a non-Activity
            // context or no URL key, so later handlers never see that request.
            if (value != null && value.has(URL_KEY) && context instanceof Activity) {
                LotteryAdActivity.startActivity(context, value.optString(URL_KEY), value.optBoolean(FLAG_KEY, false));
            }
            return true;
        } else if (type.equals(CipherHelper.decrypt(""))) {
            LotterySignReporter.reportLottery();
            return true;
        }
        return false;
    }
}
