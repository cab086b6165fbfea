/*
 * Checks that the manifest resolves a browsable VIEW link to SchemeFilterActivity, which forwards
 * it to the ARouter route named in the link's path. The activity finishes itself whether or not a
 * route exists. link() both asserts this resolution and pins the intent to the resolved component,
 * so the tests run the manifest's real choice rather than a class named by hand. Routes are
 * registered in each test before the activity is built.
 */
package com.quavafen.template.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.quavafen.template.host.ArouterHost;
import com.tools.base.info.AppInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** A link the manifest's filter takes opens the routed page through SchemeFilterActivity; a link to no route opens nothing. */
@RunWith(RobolectricTestRunner.class)
public class SchemeFilterActivityTest {

    private Intent link(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Flag 0 resolves against the manifest's filters; if no filter takes the link, info is
        // null and the next line fails the test.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(SchemeFilterActivity.class.getName(), info.activityInfo.name);
        // Pinning the component makes buildActivity create exactly the resolved activity.
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    @Test
    public void linkOpensRoutedPage() throws Exception {
        ArouterHost.registerRoutes();
        ActivityController<SchemeFilterActivity> filter =
                Robolectric.buildActivity(SchemeFilterActivity.class, link("playlet://route/base/AppInfoActivity")).setup();
        // Finishing during setup means the filter never stays on screen.
        assertTrue(filter.get().isFinishing());
        // The routed start is read from the application's shadow, where started activities are
        // recorded.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppInfoActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void linkToNoRouteOpensNothing() throws Exception {
        ArouterHost.registerRoutes();
        ActivityController<SchemeFilterActivity> filter =
                Robolectric.buildActivity(SchemeFilterActivity.class, link("playlet://route/none/Page")).setup();
        assertTrue(filter.get().isFinishing());
        // Null means nothing was started at all, not even a fallback page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
