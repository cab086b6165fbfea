/*
 * Debug screen that loads one ad for a given ad unit id and shows it in a dialog-style activity,
 * together with the ad worker's debug log. Callers open it through start, which passes the id as
 * an intent extra that onCreate reads back. onCreate builds the AdWorker with a listener that
 * shows the ad when it loads, and shows the log when it loads or fails. onDestroy releases the
 * worker and clears the field, and the listener's null checks rely on that.
 */
package com.xm.ark.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.template.CipherHelper;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class FeedTestDialogActivity extends AppCompatActivity {

    /**
     * Launches the activity with the ad unit id stored under an extra key. The key comes from the
     * same CipherHelper call that onCreate uses to read it, so the two calls have to stay in step.
     */
    public static void start(Context context, String adUnitId) {
        Intent intent = new Intent(context, FeedTestDialogActivity.class);
        intent.putExtra(CipherHelper.decrypt(""), adUnitId);
        context.startActivity(intent);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }
    private AdWorker adWorker;
    private TextView debugMessageView;

    /**
     * Closing finishes the activity first and then reports the click to the Sensors analytics SDK,
     * which the annotation also marks for tracking.
     */
    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenead_activity_feed_test_dialog);
        debugMessageView = findViewById(R.id.debug_message);
        findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);

        // The label is the adUnitId appended to a decrypted prefix. If the extra is missing, the
        // id is null, and string concatenation prints it as "null".
        TextView test_ad_num = findViewById(R.id.test_ad_num);
        String adUnitId = getIntent().getStringExtra(CipherHelper.decrypt(""));
        test_ad_num.setText(CipherHelper.decrypt("") + adUnitId);

        FrameLayout adContainer = this.findViewById(R.id.fl_ad_container);
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        // The ad container reaches the worker only through these params.
        adWorkerParams.setBannerContainer(adContainer);

        adWorker = new AdWorker(this, new SceneAdRequest(adUnitId), adWorkerParams, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                // The null check skips this work once onDestroy has cleared adWorker, so a load
                // that finishes after the screen closes does not try to show the ad.
                if (adWorker != null) {
                    adWorker.showAdInActivity(FeedTestDialogActivity.this);
                    debugMessageView.setText(adWorker.getDebugLog());
                }
                if (Build.BRAND.equals(CipherHelper.decrypt(""))) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                }
            }

            @Override
            public void onAdShowed() {
                super.onAdShowed();
                if (Build.BRAND.equals(CipherHelper.decrypt(""))) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println(CipherHelper.decrypt(""));
                    }
                }
            }

            @Override
            public void onAdFailed(String errorInfo) {
                super.onAdFailed(errorInfo);
                // On failure no ad is shown; only the worker's debug log is copied to the screen,
                // so the log for the failed request is visible.
                if (adWorker != null) {
                    debugMessageView.setText(adWorker.getDebugLog());
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }
        });
        // The order is prepare tracking, then starting the load with reloadAd, then get tracking.
        // The outcome is handled by the listener above.
        adWorker.trackMPrepare();
        adWorker.reloadAd();
        adWorker.trackMGet();
        if (Build.BRAND.equals(CipherHelper.decrypt(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroyAsync releases the worker, and the field is then set to null, which the
        // listener's checks use to ignore callbacks that arrive later.
        if (adWorker != null) {
            adWorker.destroyAsync();
            adWorker = null;
        }
        for (int i = 0; i < 10; i++) {
        }
    }
}
