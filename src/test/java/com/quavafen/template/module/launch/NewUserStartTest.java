/*
 * Robolectric tests of the first run from the launcher page against a local BackendStub. The base
 * URL reaches the program through a system property; start() builds the launcher page, drives the
 * main loop until the stub has received a request and its answers are handled, then drains the
 * pages started on the shadow application. The first test walks a new user, a second A/B answer
 * and a returning user in turn; the second test checks that a failed fetch only shows a toast.
 */
package com.quavafen.template.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.quavafen.template.module.main.MainActivity;
import com.quavafen.template.module.newuser.activity.RedPacketActivityBGroup;
import com.quavafen.template.module.newuser.activity.RedPacketActivityC;
import com.telravik.tool.network.ApiFactory;
import com.telravik.tool.network.stub.BackendStub;
import com.telravik.tool.utils.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The new-user start: after the splash LaunchActivity runs NewUserStartTask, which fetches the user info. */
@RunWith(RobolectricTestRunner.class)
public class NewUserStartTest {
    private final BackendStub backend = new BackendStub();

    @Before
    public void pointAtBackend() throws Exception {
        // backend.start() returns the stub's base URL; the property is set before any page is
        // built, so the launcher's requests go to the stub.
        System.setProperty("playlet.baseUrl", backend.start());
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty("playlet.baseUrl");
        // Clears the token a successful fetch stored, so the next test starts signed out.
        ApiFactory.setToken("");
    }

    /** Starts the program's launcher page and returns the pages it opens, once the fetch has answered. */
    private List<String> start() throws InterruptedException {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ViewGroup content = launch.findViewById(android.R.id.content);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        List<String> opened = new ArrayList<>();
        // The first loop ends once a request beyond this count has arrived, or after 100 rounds,
        // about 2 s of real sleep and 10 s of looper time.
        int sent = backend.received().size();
        for (int i = 0; i < 100 && backend.received().size() == sent; i++) {
            // The real sleep gives the network thread time to run; idling the looper only runs
            // main-thread tasks.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View last = content.getChildAt(content.getChildCount() - 1);
            if (last.getContentDescription() != null) {
                last.performClick();   // a splash ad (one cached by an earlier load) plays to its end and closes
            }
        }
        for (int i = 0; i < 40; i++) {   // the user info, then the red packet's A/B group
            // 40 rounds of 20 ms give about 0.8 s for the follow-up answers to come back and be
            // handled on the main loop.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The loop runs until the queue is empty, so pages started here never show up in the next
        // start's list.
        for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
            opened.add(0, next.getComponent().getClassName());   // the most recent comes first
        }
        return opened;
    }

    @Test
    public void firstTimeUserGetsMainThenRedPacketBAndAReturningUserMainOnly() throws Exception {
        // The one answer at "/" serves the user-info fetch; its token is expected to end up in
        // ApiFactory.
        backend.answer("/", "{\"token\":\"new-token\",\"uid\":\"7\"}");
        assertEquals(List.of(MainActivity.class.getName(), RedPacketActivityBGroup.class.getName()), start());
        assertEquals("new-token", ApiFactory.getToken());

        // another A/B group (code 432's answer) gets red packet C
        backend.answerFor("/", "{\"\":432}", "{\"configData\":\"{\\\"abValue\\\":\\\"c\\\"}\"}");
        // answerFor matches the request body, so only the request carrying 432 gets group c, while
        // the token answer set above still serves the rest.
        assertEquals(List.of(MainActivity.class.getName(), RedPacketActivityC.class.getName()), start());

        // the red packet was seen (its flag kept): the kept session reads as expired (hidden date pattern), so the
        // user info is fetched again and only the main screen opens
        PrefsUtils.putBoolean("", true);
        // The red packet's flag is kept, so no red packet page follows the main screen.
        assertEquals(List.of(MainActivity.class.getName()), start());
    }

    @Test
    public void failedFetchShowsTheToastAndOpensNothing() throws Exception {
        // Every request to "/" now answers HTTP 500 with the body "down".
        backend.fail("/", 500, "down");
        // No page is started at all; the toast checked next is the only thing the user sees.
        assertEquals(List.of(), start());
        assertNotNull(ShadowToast.getLatestToast());
    }
}
