package com.tools.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.template.host.ArouterHost;
import com.quavafen.template.host.MainLoop;
import com.telravik.tool.network.stub.BackendStub;
import com.tools.base.crash.CrashActivity;
import com.tools.base.info.AppInfoActivity;
import com.tools.base.utils.DisplayBitmapUtils;
import com.tools.base.utils.ImageLoader;
import com.tools.base.utils.TimePulse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

/** The base library's jobs, from the program's start: the crash handler, the app-info screen, the screen scales, the timer, the animation loader. */
@RunWith(RobolectricTestRunner.class)
public class BaseJobsTest {

    @Test
    public void uncaughtExceptionOpensCrashScreenWithReport() {
        Application app = RuntimeEnvironment.getApplication();
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("broken drama list"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), started.getComponent().getClassName());
        CrashActivity crash = Robolectric.buildActivity(CrashActivity.class, started).setup().get();
        TextView report = crash.findViewById(R.id.tv_crash);
        assertTrue(report.getText().toString().contains("broken drama list"));
    }

    @Test
    public void appInfoOpensThroughRouterAndKeepsItsPasswordGate() throws Exception {
        ArouterHost.registerRoutes();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/base/AppInfoActivity").navigation();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AppInfoActivity.class.getName(), started.getComponent().getClassName());
        AppInfoActivity info = Robolectric.buildActivity(AppInfoActivity.class, started).setup().get();
        ((EditText) info.findViewById(R.id.pwd_ed)).setText("123456");
        info.findViewById(R.id.confirm_btn).performClick();
        assertEquals(View.GONE, info.findViewById(R.id.app_info_ll).getVisibility());
    }

    /** The start reads the screen (320x470 here, below the 480x800 base): the scales are its fraction of the base. */
    @Test
    public void startScalesSizesToTheScreen() {
        // float scales: the product may fall a pixel short
        assertEquals(DisplayBitmapUtils.screenWidth, DisplayBitmapUtils.scaleX(480), 1);
        assertEquals(DisplayBitmapUtils.screenHeight, DisplayBitmapUtils.scaleY(800), 1);
    }

    /** A landscape screen with no side bar (real width = usable width) reads as landscape. */
    @Test
    public void landscapeScreenReadsAsLandscape() {
        Application app = RuntimeEnvironment.getApplication();
        RuntimeEnvironment.setQualifiers("+land");
        try {
            DisplayBitmapUtils.initDisplayMetrics(app);   // what the start's ensureInitialized calls
            assertEquals(DisplayBitmapUtils.ORIENTATION_LANDSCAPE, DisplayBitmapUtils.orientation);
        } finally {
            RuntimeEnvironment.setQualifiers("+port");
            DisplayBitmapUtils.initDisplayMetrics(app);
        }
    }

    @Test
    public void timePulseRunsAgainAfterCancel() throws Exception {
        AtomicInteger ticks = new AtomicInteger();
        TimePulse pulse = new TimePulse(100, 60_000, null, () -> {
            ticks.incrementAndGet();
            return Unit.INSTANCE;
        }, true);
        pulse.start();
        pulse.cancel();
        pulse.start();
        MainLoop.awaitUntil(() -> ticks.get() > 0);
        assertEquals(1, ticks.get());
        pulse.cancel();
    }

    /** A looping animation whose URL gives no animation (the server answers 404) is not drawn, and the app goes on. */
    @Test
    public void loopingAnimationThatFailsToLoadDoesNotCrash() throws Exception {
        BackendStub backend = new BackendStub();
        String url = backend.start() + "anim.json";
        try {
            ImageLoader.loadLoopingAnimation(new LottieAnimationView(RuntimeEnvironment.getApplication()), url);
            MainLoop.awaitUntil(() -> backend.received().size() == 1);
            MainLoop.idle();   // the failure comes back to the main thread
            assertEquals(1, backend.received().size());
        } finally {
            backend.stop();
        }
    }
}
