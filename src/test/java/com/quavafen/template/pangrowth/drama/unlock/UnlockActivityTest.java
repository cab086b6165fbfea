/*
 * Drives the unlock page end to end. open() starts UnlockActivity from a plain host activity
 * through Companion.start and adds each callback value to results. It then builds the started
 * activity from the intent it captured. Two BackendStub servers serve requests: one at
 * playlet.baseUrl and one at the ad server host. Both are set as system properties before each
 * test and cleared after it. idle() alternates real sleeps with draining the main looper, because
 * the answers arrive on other threads.
 */
package com.quavafen.template.pangrowth.drama.unlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.stub.PangleStub;
import com.quavafen.template.R;
import com.quavafen.template.host.ArouterHost;
import com.quavafen.template.pangrowth.drama.DramaAdEntrance;
import com.telravik.tool.network.stub.BackendStub;
import com.xm.ark.adcore.core.AdWorkerTest;
import com.xm.ark.base.net.NetSeverUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The unlock page ("B"): a rewarded ad, watched to its reward, unlocks the episode on the backend; a failed ad does not. */
@RunWith(RobolectricTestRunner.class)
public class UnlockActivityTest {
    private final BackendStub backend = new BackendStub();
    private final BackendStub adServer = new BackendStub();
    /**
     * Companion.start's callback appends each value here, so one completed unlock gives exactly
     * [true]; a second callback would lengthen the list and fail the check.
     */
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void start() throws Exception {
        ArouterHost.registerRoutes();
        PangleStub.reset();
        System.setProperty("playlet.baseUrl", backend.start());
        System.setProperty(NetSeverUtils.HOST_SETTING, adServer.start());
        // Every path on the ad server answers 200 with the config from AdWorkerTest.config, so any
        // config request the ad code makes succeeds.
        adServer.answer("/", 200, AdWorkerTest.config("code-1:0"));
    }

    @After
    public void stop() {
        backend.stop();
        adServer.stop();
        System.clearProperty("playlet.baseUrl");
        System.clearProperty(NetSeverUtils.HOST_SETTING);
    }

    @Test
    public void rewardedAdUnlocksTheEpisodeOnTheBackend() throws Exception {
        backend.answer("/", "{\"episode\":3}");
        Activity unlock = open(3);
        ViewGroup content = unlock.findViewById(android.R.id.content);
        // The last child of the content view is taken as the control to click; a view added after
        // it would take the click instead.
        content.getChildAt(content.getChildCount() - 1).performClick();
        idle();
        assertEquals(List.of(true), results);
        assertTrue(UnlockActivity.Companion.hasUnlocked());
        assertNotNull(unlock.findViewById(R.id.ic_unlock_success_tips));
        // Exactly one backend request: the unlock call made after the reward, with no retry.
        assertEquals(1, backend.received().size());
    }

    private Activity open(int episode) throws InterruptedException {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        UnlockActivity.Companion.start(page, DramaAdEntrance.VideoDialogDramaUnlockDpWidgetBlock, episode, ok -> {
            results.add(ok);
            return null;
        });
        // Companion.start only records the intent on the host's shadow; the unlock page exists
        // only once buildActivity runs that intent.
        Intent intent = shadowOf(page).getNextStartedActivity();
        Activity unlock = Robolectric.buildActivity(UnlockActivity.class, intent).setup().get();
        idle();
        return unlock;
    }

    private static void idle() throws InterruptedException {
        // 40 rounds of 50 ms give background work about two seconds; unlike the polling loops
        // elsewhere, this one never exits early.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
