/*
 * Parses a JSON parameter string and, when a provider gate is enabled and the action field
 * matches, opens one of two ad activities with an ad id taken from a nested object. doLaunchSelf
 * returns false when the string is not valid JSON or the action is empty. A boolean flag in the
 * nested object picks between the splash page, which also gets tip text, and the plain ad page.
 * The return value tells whether the action was claimed, not whether an activity was actually
 * started.
 */
package com.tools.base.fakeweb.handle.ecpm;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telravik.tool.router.ProviderRegistry;
import com.quavafen.template.CipherHelper;
import com.tools.base.fakeweb.web.BaseModuleProtocolHandle;

import org.json.JSONException;
import org.json.JSONObject;

public class EcpmProtocolHandler extends BaseModuleProtocolHandle {

    private static final String MODULE_NAME =
        CipherHelper.decrypt("");

    @Override
    public boolean doLaunchSelf(Context context, String params) {
        JSONObject paramObj = null;
        try {
            // When parsing throws, paramObj stays null and the check below turns that into a false
            // return instead of an exception.
            paramObj = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (null == paramObj) {
            return false;
        }

        String action = paramObj.optString(CipherHelper.decrypt(""));
        if (TextUtils.isEmpty(action)) {
            return false;
        }

        // This becomes true once the action matches while the provider is enabled. That holds even
        // when nothing launches because the nested object is missing, lacks the key, or the
        // context is not an Activity.
        boolean isHandle = false;
        if (ProviderRegistry.getInstance().getProvider2().isEnabled()){
            if (action.equals(CipherHelper.decrypt(""))){
                JSONObject jsonObject = paramObj.optJSONObject(CipherHelper.decrypt(""));
                if (jsonObject!=null&&jsonObject.has(CipherHelper.decrypt(""))){
                    // startActivity is only called with an Activity context. Any other context
                    // makes the action count as handled, but nothing opens.
                    if (context instanceof Activity) {
                        String adId=jsonObject.optString(CipherHelper.decrypt(""));
                        String adType=jsonObject.optString(CipherHelper.decrypt(""));
                        // With the flag set, the type picks the splash page or one of two types
                        // for EcpmAdActivity, and any other type launches nothing. With the flag
                        // false, EcpmAdActivity always starts.
                        if (jsonObject.optBoolean(CipherHelper.decrypt(""))){
                            if (adType.equalsIgnoreCase(CipherHelper.decrypt(""))) {
                                String adTip = jsonObject.optString(CipherHelper.decrypt(""));
                                EcpmSplashAdActivity.startActivity(context, adTip,adId);
                            } else if (adType.equalsIgnoreCase(CipherHelper.decrypt("")) || adType.equalsIgnoreCase(CipherHelper.decrypt(""))) {
                                EcpmAdActivity.startActivity(context, adId);
                            }
                        }else {
                            EcpmAdActivity.startActivity(context, adId);
                        }
                    }
                }

                isHandle = true;
            }
        }
        return isHandle;
    }
}
