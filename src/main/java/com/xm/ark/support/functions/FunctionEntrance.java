/*
 * Each public method opens one web page. It decrypts a path, and openPage puts the host from
 * NetSeverUtils.getHost2 in front of it and starts CommonWebViewActivity with the resulting URL.
 */
package com.xm.ark.support.functions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.base.net.NetSeverUtils;

/**
 * SDK 功能页入口：用户协议、隐私政策、用户反馈与设置页，均为 SDK 服务端的网页
 */
public class FunctionEntrance {

    public static void launchAgreementPage(Context context) {
        openPage(context, CipherHelper.decrypt(""), null);
    }

    public static void launchPolicyPage(Context context) {
        openPage(context, CipherHelper.decrypt(""), null);
    }

    public static void launchUserFeedBackActivity(Context context) {
        openPage(context, CipherHelper.decrypt(""), null);
    }

    public static void launchSettingActivity(Context context, Bundle extras) {
        openPage(context, CipherHelper.decrypt(""), extras);
    }

    private static void openPage(Context context, String path, Bundle extras) {
        Intent intent = new Intent(context, CommonWebViewActivity.class)
                .putExtra(CommonWebViewActivity.KEY_URL, NetSeverUtils.getHost2() + path);
        if (extras != null) {
            // Extras are added after the URL, so an extra stored under the KEY_URL key replaces
            // the URL.
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
