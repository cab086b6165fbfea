package com.quavafen.template.host;

import static com.quavafen.template.host.MainLoop.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.stub.DramaSource;
import com.quavafen.template.module.launch.LaunchActivity;
import com.quavafen.template.module.main.MainActivity;
import com.telravik.tool.network.ApiFactory;
import com.telravik.tool.network.stub.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The host: Robolectric creates PlayLetApplication from the manifest; this opens the launcher activity and follows
 * each activity that it starts, printing each screen's class and visible texts and saving a PNG under target/screens.
 * Run alone: mvn -B test -Dtest=ProgramStartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStartTest {

    private final BackendStub backend = new BackendStub();

    @Before
    public void giveDramas() throws Exception {
        ApiFactory.setToken("user-token");   // a signed-in user: the drama tabs, not the audit version
        System.setProperty("playlet.baseUrl", backend.start());
        DramaSource.give(JSON.parseArray(DRAMAS, DPDrama.class));
        backend.answerFor("/", "{\"\":1}", "[{\"drama\":" + JSON.toJSONString(JSON.parseArray(DRAMAS).get(0))
                + ",\"watchCount\":1200,\"likeCount\":300},{\"type\":1},{\"drama\":"
                + JSON.toJSONString(JSON.parseArray(DRAMAS).get(1)) + ",\"watchCount\":800,\"likeCount\":90}]");
        backend.answerFor("/", "", "[{\"id\":1,\"name\":\"Hot\"},{\"id\":2,\"name\":\"New\"}]");
        backend.answerFor("/", "{\"\":\"1\"}", "{\"pages\":1,\"records\":[{\"sourceId\":11,\"title\":\"Spring Tide\",\"total\":40},"
                + "{\"sourceId\":12,\"title\":\"Night Ferry\",\"total\":24}]}");
        backend.answerFor("/", "{}", "{\"token\":\"user-token\",\"uid\":\"7\"}");   // the new-user start's user info
        backend.answer("/", "{\"followDramaList\":[{\"sourceId\":11,\"title\":\"Spring Tide\",\"playEpisode\":3,"
                + "\"status\":1,\"total\":40}],\"recommendDramaList\":[{\"sourceId\":12,\"title\":\"Night Ferry\"}],"
                + "\"member\":true,\"memberDeadline\":\"2027-06-30\"}");
    }

    @After
    public void stop() {
        ApiFactory.setToken("");
        backend.stop();
        System.clearProperty("playlet.baseUrl");
        DramaSource.clear();
    }

    /** Two dramas the backend and the drama SDK stand-in are given. */
    static final String DRAMAS = "[{\"id\":11,\"title\":\"Spring Tide\",\"total\":40,\"status\":1},"
            + "{\"id\":12,\"title\":\"Night Ferry\",\"total\":24}]";

    @Test
    public void startEndsOnMainActivity() throws Exception {
        ArouterHost.registerRoutes();
        Activity last = null;
        List<String> screens = new ArrayList<>();
        org.robolectric.android.controller.ActivityController<? extends Activity> started = null;
        Intent next = new Intent(Intent.ACTION_MAIN);
        Class<? extends Activity> type = LaunchActivity.class;
        while (type != null) {
            started = Robolectric.buildActivity(type, next).setup();
            Activity activity = started.get();
            show(activity);
            screens.add(type.getSimpleName());
            last = activity;
            next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            type = next == null ? null : Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        }
        // a first-time user: red packet B over the main screen (the host follows the most recent start first)
        assertEquals(List.of("LaunchActivity", "RedPacketActivityBGroup", "MainActivity"), screens);
        for (int tab : new int[]{MainActivity.TAB_HOME, MainActivity.TAB_DRAMA, MainActivity.TAB_FOLLOW, MainActivity.TAB_MINE}) {
            MainActivity.selectTab(tab);
            show(last, "MainActivity-" + tab);
        }
        started.destroy();   // the home tab's list pages listen on the app's event keys
    }


    static void show(Activity activity) throws Exception {
        show(activity, activity.getClass().getSimpleName());
    }

    static void show(Activity activity, String name) throws Exception {
        idle();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("SCREEN " + name + " " + texts);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
