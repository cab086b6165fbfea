/*
 * Adds only a launcher, which puts the ad id into an Intent extra whose key comes from
 * CipherHelper. The page itself runs the code of EcpmSplashAdActivity.
 */
package com.tools.base.fakeweb.handle.ecpm;

import android.content.Context;
import android.content.Intent;

import com.quavafen.template.CipherHelper;

/**
 * 激励视频广告上报页：与开屏样式页相同的加载、签名与上报，无提示文字
 */
public class EcpmAdActivity extends EcpmSplashAdActivity {

    public static void startActivity(Context context, String adId) {
        Intent intent = new Intent(context, EcpmAdActivity.class);
        intent.putExtra(CipherHelper.decrypt(""), adId);
        context.startActivity(intent);
    }
}
