/*
 * Opens NotifyTopPushHostActivity with an intent that carries a push title, a jump route and an
 * image URL, as open builds it, and checks the window placement, the tap and close actions, show
 * counting and a failed animation load. open always puts the title "Spring Tide", so shows made in
 * one test accumulate under that title. One test starts BackendStub as a server, points the image
 * URL at it and waits with MainLoop for the request to arrive.
 */
package com.obraren.module_push.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.obraren.module_push.R;
import com.quavafen.template.host.ArouterHost;
import com.quavafen.template.host.MainLoop;
import com.telravik.tool.network.stub.BackendStub;
import com.telravik.tool.utils.PrefsUtils;
import com.tools.base.info.AppInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The top-banner push page in its host activity (a manifest component), as a push would open it. */
@RunWith(RobolectricTestRunner.class)
public class NotifyTopPushTest {
    /**
     * Its shadow reports the started activity intents, and createIntent is called with it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bannerPinsToTheTopAndItsTapOpensTheConfiguredPage() throws Exception {
        // Registers routes so that the jump route "/base/AppInfoActivity" resolves to a page.
        ArouterHost.registerRoutes();
        NotifyTopPushHostActivity host = open("/base/AppInfoActivity", "");
        WindowManager.LayoutParams params = host.getWindow().getAttributes();
        assertEquals(Gravity.TOP, params.gravity);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the banner reach the windows behind it.
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) != 0);
        // no image: the default container takes the tap
        host.findViewById(R.id.rl_container).performClick();
        // The tap starts the configured page and closes the banner.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AppInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void imageHidesTheDefaultContainerAndEachShowCountsForItsTitle() {
        // Opening twice counts two shows for the same title.
        open("", "https://img.example/banner.png");
        NotifyTopPushHostActivity host = open("", "https://img.example/banner.png");
        assertEquals(View.GONE, host.findViewById(R.id.rl_container).getVisibility());
        // the key is the day's stamp (its format is hidden, so empty here) and the title
        assertEquals(2, PrefsUtils.getInt("Spring Tide", 0));
        // The close button finishes the page.
        host.findViewById(R.id.rl_close).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void animationThatFailsToLoadLeavesThePageOpen() throws Exception {
        BackendStub backend = new BackendStub();
        try {
            // The image URL points at the backend server, so loading it sends one request.
            NotifyTopPushHostActivity host = open("", backend.start() + "banner.json");
            MainLoop.awaitUntil(() -> backend.received().size() == 1);
            // Runs the failure handling that was posted back to the main thread before the checks.
            MainLoop.idle();   // the failure comes back to the main thread
            // Still exactly one request: the failed load is not retried, and the page stays open.
            assertEquals(1, backend.received().size());
            assertTrue(!host.isFinishing());
        } finally {
            // Stops the server even if an assertion failed.
            backend.stop();
        }
    }

    @Test
    public void createIntentStopsAtTheResolversHiddenMethod() throws Exception {
        ArouterHost.registerRoutes();
        // With the routes registered, createIntent returns null here.
        org.junit.Assert.assertNull(NotifyTopPushActivity.Companion.createIntent(app));
    }

    /**
     * Builds the host activity through its full setup with the extras the page reads.
     */
    private static NotifyTopPushHostActivity open(String jumpConfig, String imageUrl) {
        Intent intent = new Intent().putExtra("pushTitle", "Spring Tide").putExtra("jumpConfig", jumpConfig)
                .putExtra("imageUrl", imageUrl);
        ActivityController<NotifyTopPushHostActivity> controller =
                Robolectric.buildActivity(NotifyTopPushHostActivity.class, intent);
        return controller.setup().get();
    }
}
