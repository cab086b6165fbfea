/*
 * Drives the home-screen widget providers through Robolectric's app widget manager shadow, with
 * WidgetHost as a shadow and a local backend answering their requests. createWidget triggers the
 * provider's update, MainLoop.idle lets the backend answers come back, and the widget's rendered
 * view is read to check titles and money. The drama provider keeps its dramas and shown index in
 * companion state that outlives a test, so both setup and teardown reset it. The static session
 * token is cleared after each test.
 */
package com.quavafen.template.appwidget;

import static com.quavafen.template.host.MainLoop.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenlevo.lib_widget.widgets.manager.WidgetManager;
import com.quavafen.template.CipherHelper;
import com.telravik.tool.utils.PrefsUtils;
import com.fenlevo.lib_widget.widgets.ui.WithDrawProgressWidget;
import com.quavafen.template.R;
import com.quavafen.template.host.WidgetHost;
import com.quavafen.template.module.launch.LaunchActivity;
import com.telravik.tool.network.stub.BackendStub;
import com.xm.ark.adcore.web.CommonWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import unnamed.UserSession;

/** The home-screen widgets from their host entry (the widget host's update, a tap) with the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class WidgetJobsTest {
    private final BackendStub backend = new BackendStub();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's AppWidgetManager. Created widgets get ids and inflated views that
     * getViewFor returns.
     */
    private ShadowAppWidgetManager widgets;

    @Before
    public void start() throws Exception {
        System.setProperty("playlet.baseUrl", backend.start());
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // other classes' pages refresh the widget too and leave their dramas in the provider
        DramaPin2x2WidgetProvider.Companion.setDramas(Collections.emptyList());
        // -1 is the index when no drama is shown, as the empty-list test below expects.
        DramaPin2x2WidgetProvider.Companion.setShownIndex(-1);
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty("playlet.baseUrl");
        // The withdraw test sets this static token, so without the reset later tests would start
        // signed in.
        UserSession.token = "";
        DramaPin2x2WidgetProvider.Companion.setDramas(Collections.emptyList());
        DramaPin2x2WidgetProvider.Companion.setShownIndex(-1);
    }

    @Test
    public void dramaWidgetShowsTheRecommendedDramasInTurnAndItsTapOpensTheLauncher() throws Exception {
        String cover = coverFile();
        // Both dramas share one local cover file, so the image load succeeds without a network.
        backend.answer("/", "{\"recommendDramaList\":[{\"sourceId\":13,\"title\":\"Harbour Lights\",\"coverImage\":\""
                + cover + "\"},{\"sourceId\":14,\"title\":\"Night Ferry\",\"coverImage\":\"" + cover + "\"}]}");
        int widget = widgets.createWidget(DramaPin2x2WidgetProvider.class, R.layout.widget_layout_drama2x2_v3);
        // Lets the backend's answer and the cover load reach the main thread before the widget is
        // read.
        idle();
        assertEquals(2, DramaPin2x2WidgetProvider.Companion.getDramas().size());
        // The first update shows the list's first drama.
        assertEquals(0, DramaPin2x2WidgetProvider.Companion.getShownIndex());
        assertEquals("Harbour Lights", title(widget));

        // the tap on the cover (its action and extra keys are hidden, so empty here): the launcher with the drama shown and the widget flag
        Intent tap = shadowOf(PendingIntent.getActivity(app, 5023, new Intent(app, LaunchActivity.class)
                .setAction(""), PendingIntent.FLAG_NO_CREATE)).getSavedIntent();
        // FLAG_NO_CREATE only returns a PendingIntent already registered with request code 5023
        // and an equal intent (same component and action). So this reads the tap intent that the
        // provider set on the cover.
        assertEquals(LaunchActivity.class.getName(), tap.getComponent().getClassName());
        // A widget tap comes from outside any activity, so the launcher starts in a new task,
        // clearing any old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, tap.getFlags());

        // the next minute's refresh shows the next drama, then the first again; the cover, now in the image cache,
        // comes back at once and each title comes with its own drama's cover
        DramaPin2x2WidgetProvider.Companion.refreshWidget(app, "");
        idle();
        // With two dramas the index goes 0 to 1, then wraps back to 0.
        assertEquals(1, DramaPin2x2WidgetProvider.Companion.getShownIndex());
        assertEquals("Night Ferry", title(widget));
        DramaPin2x2WidgetProvider.Companion.refreshWidget(app, "");
        idle();
        assertEquals(0, DramaPin2x2WidgetProvider.Companion.getShownIndex());
        assertEquals("Harbour Lights", title(widget));
        // Still one request: refreshes rotate through the kept dramas without fetching again.
        assertEquals(1, backend.received().size());
    }

    @Test
    public void dramaWidgetWithNoRecommendedDramaShowsNone() throws Exception {
        backend.answer("/", "{\"recommendDramaList\":[]}");
        widgets.createWidget(DramaPin2x2WidgetProvider.class, R.layout.widget_layout_drama2x2_v3);
        idle();
        assertTrue(DramaPin2x2WidgetProvider.Companion.getDramas().isEmpty());
        assertEquals(-1, DramaPin2x2WidgetProvider.Companion.getShownIndex());
    }

    @Test
    public void withdrawWidgetShowsTheAuditViewWithoutASessionAndTheMoneyViewWithOne() throws Exception {
        com.quavafen.template.host.ArouterHost.registerRoutes();
        int audit = widgets.createWidget(WithDrawProgressWidget.class, R.layout.layout_widget_style_audit);
        // Without a session token the widget shows the audit view, whose first child is a text
        // view.
        assertEquals("看短剧", ((TextView) ((android.view.ViewGroup) widgets.getViewFor(audit)).getChildAt(0)).getText());

        UserSession.token = "user-token";
        // the balance as the withdraw header keeps it (its key is hidden)
        PrefsUtils.putDouble(CipherHelper.decrypt(""), 12.5);
        int money = widgets.createWidget(WithDrawProgressWidget.class, R.layout.layout_widget_style_audit);
        View view = widgets.getViewFor(money);
        // The stored double 12.5 shows in its plain string form.
        assertEquals("12.5", ((TextView) view.findViewById(R.id.tv_money)).getText());
    }

    @Test
    public void hotDramaListIsFetchedAndCached() throws Exception {
        backend.answer("/", "{\"\":[{\"id\":21,\"title\":\"Spring Tide\"}]}");
        WidgetManager.INSTANCE.fetchHotDramaList();
        idle();
        // The fetch answers asynchronously, so the cached list fills only after idle.
        assertEquals("Spring Tide", WidgetManager.INSTANCE.getHotDramaList().get(0).getTitle());
    }

    @Test
    public void guidePageAddButtonOpensTheGuideWhereTheLauncherCannotPin() {
        // With pinning unsupported, the add button leads to the guide web page instead of a pin
        // request.
        widgets.setRequestPinAppWidgetSupported(false);
        Activity guide = Robolectric.buildActivity(WidgetGuideActivity.class).setup().get();
        guide.findViewById(R.id.click_view_go_setting).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    private String title(int widget) {
        // Reads the title from the widget's current view, so it reflects the latest update.
        return ((TextView) widgets.getViewFor(widget).findViewById(R.id.tv_title)).getText().toString();
    }

    /** A small cover image in the app's files, as an image URL the cover loads read. */
    public static String coverFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 bitmap is enough for the image loader to decode. Quality 100 does not
            // matter, since PNG is lossless.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
