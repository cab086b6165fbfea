/*
 * Test screen that loads a single ad for the ad number passed in the intent, renders it into a
 * FrameLayout and shows the AdWorker's debug log below it. start() and onCreate use the same
 * decrypted extra key to pass the ad number. onCreate builds the AdWorker with its listener before
 * calling reloadAd, and each listener callback decides what happens next. onDestroy releases the
 * worker and sets the field to null, and the callbacks check for null before using it.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quavafen.template.CipherHelper;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class SplashTestActivity extends AppCompatActivity {

    /**
     * Created in onCreate and set to null in onDestroy; listener callbacks check it for null
     * because they can run after destruction.
     */
    private AdWorker adWorker;
    private TextView debugMessage;

    /**
     * 启动测试页面
     */
    public static void start(Context context, String adNum) {
        Intent intent = new Intent(context, SplashTestActivity.class);
        // The extra key must match the one onCreate reads; if it does not, adNum arrives as null.
        intent.putExtra(CipherHelper.decrypt(""), adNum);
        // No FLAG_ACTIVITY_NEW_TASK is added, so callers should pass an Activity context.
        context.startActivity(intent);
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_activity_splash_test);
        debugMessage = findViewById(R.id.debug_message);

        final TextView textView = findViewById(R.id.test_ad_num);
        final String adNum = getIntent().getStringExtra(CipherHelper.decrypt(""));
        // A missing extra leaves adNum null, and string concatenation then shows the literal text
        // "null".
        textView.setText(CipherHelper.decrypt("") + adNum);

        FrameLayout flAdContainer = findViewById(R.id.fl_ad_container);
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        // The AdWorker renders the loaded ad into this container.
        adWorkerParams.setBannerContainer(flAdContainer);
        SceneAdRequest adRequest = new SceneAdRequest(adNum);
        // The listener is attached before loading starts, so it receives every load, failure and
        // close event.
        adWorker = new AdWorker(SplashTestActivity.this, adRequest, adWorkerParams, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                if (adWorker != null) {
                    // The ad is shown as soon as it loads, and the debug log is captured after
                    // showing.
                    adWorker.showAdInActivity(SplashTestActivity.this);
                    debugMessage.setText(adWorker.getDebugLog());
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                if (adWorker != null) {
                    // On failure only the debug log is shown, and the activity stays open so the
                    // log can be read.
                    debugMessage.setText(adWorker.getDebugLog());
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the ad ends the test screen.
                finish();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }
        });

        // Starts the load; the result arrives through the listener callbacks.
        adWorker.reloadAd();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            // The worker is destroyed asynchronously and the field is cleared, so callbacks that
            // arrive late skip their adWorker work.
            adWorker.destroyAsync();
            adWorker = null;
        }
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }
}
