/*
 * Runs the app from its launcher activity against a local backend and a drama source given fixed
 * dramas, following each started activity in turn. One test records the chain of screens and draws
 * every main tab. The other taps its way through by real touch events and, on each page, checks
 * every shown clickable view for size, position and whether a touch at its centre reaches it. show
 * prints visible texts and saves a PNG. tap, next and checkControls all idle the main looper so
 * backend answers arrive first.
 */
package com.quavafen.template.host;

import static com.quavafen.template.host.MainLoop.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.stub.DramaSource;
import com.quavafen.template.R;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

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
        // Pages that ask the drama SDK get these two dramas, parsed from DRAMAS.
        DramaSource.give(JSON.parseArray(DRAMAS, DPDrama.class));
        // The reply lists the first drama with its counts, an entry of type 1 with no drama, then
        // the second drama. All are built from DRAMAS, so ids and titles agree.
        backend.answerFor("/", "{\"\":1}", "[{\"drama\":" + JSON.toJSONString(JSON.parseArray(DRAMAS).get(0))
                + ",\"watchCount\":1200,\"likeCount\":300},{\"type\":1},{\"drama\":"
                + JSON.toJSONString(JSON.parseArray(DRAMAS).get(1)) + ",\"watchCount\":800,\"likeCount\":90}]");
        backend.answerFor("/", "", "[{\"id\":1,\"name\":\"Hot\"},{\"id\":2,\"name\":\"New\"}]");
        backend.answerFor("/", "{\"\":\"1\"}", "{\"pages\":1,\"records\":[{\"sourceId\":11,\"title\":\"Spring Tide\",\"total\":40},"
                + "{\"sourceId\":12,\"title\":\"Night Ferry\",\"total\":24}]}");
        backend.answerFor("/", "{}", "{\"token\":\"user-token\",\"uid\":\"7\"}");   // the new-user start's user info
        // The default reply holds one followed drama at episode 3 of 40, one recommended drama and
        // an active membership.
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
        // Routes are registered before the first page, so any navigation by path can resolve.
        ArouterHost.registerRoutes();
        Activity last = null;
        List<String> screens = new ArrayList<>();
        org.robolectric.android.controller.ActivityController<? extends Activity> started = null;
        Intent next = new Intent(Intent.ACTION_MAIN);
        Class<? extends Activity> type = LaunchActivity.class;
        // Each round builds the started activity from its own intent. The loop stops once a page
        // starts nothing, and the last page reached is kept for the tab loop.
        while (type != null) {
            started = Robolectric.buildActivity(type, next).setup();
            Activity activity = started.get();
            show(activity);
            screens.add(type.getSimpleName());
            last = activity;
            next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
            // The class is loaded from the intent's component name, so an intent with no explicit
            // component would fail here.
            type = next == null ? null : Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        }
        // a first-time user: red packet B over the main screen (the host follows the most recent start first)
        assertEquals(List.of("LaunchActivity", "RedPacketActivityBGroup", "MainActivity"), screens);
        // selectTab is static, so each tab is selected and then the same main page is drawn under
        // a name ending in that tab's value.
        for (int tab : new int[]{MainActivity.TAB_HOME, MainActivity.TAB_DRAMA, MainActivity.TAB_FOLLOW, MainActivity.TAB_MINE}) {
            MainActivity.selectTab(tab);
            show(last, "MainActivity-" + tab);
        }
        // Destroying the page runs its teardown before the next test's application.
        started.destroy();   // the home tab's list pages listen on the app's event keys
    }


    /**
     * The ways in from the start by touch, on a phone of 360 by 740 dp: each control shown on the way has a size,
     * lies on the screen (or in a list that scrolls) and is the first view that a touch at its centre reaches.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void walkFromTheStartByTouchReachesEachControl() throws Exception {
        ArouterHost.registerRoutes();
        Activity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        show(launch);
        Activity redPacket = next(launch);
        MainActivity main = (MainActivity) next(redPacket);
        // The button tap is checked by its effect: the loading view becomes visible.
        tap(redPacket, redPacket.findViewById(R.id.iv_btn));
        assertEquals(View.VISIBLE, redPacket.findViewById(R.id.loading).getVisibility());
        checkControls(redPacket);

        backend.answerFor("/", "{}", "{\"followDramaList\":[{\"sourceId\":11,\"title\":\"Spring Tide\",\"playEpisode\":3}]}");
        for (int tab : new int[]{R.id.tab_home, R.id.tab_drama, R.id.tab_follow, R.id.tab_mine}) {
            tap(main, main.findViewById(tab));
            // A tab counts as reached when the touch leaves it selected.
            assertTrue(main.findViewById(tab).isSelected());
            checkControls(main);
        }
        tap(main, main.findViewById(R.id.ll_widget));
        next(main);

        // the follow tab's edit page
        tap(main, main.findViewById(R.id.tab_follow));
        tap(main, main.findViewById(R.id.v_more));
        tap(main, main.findViewById(R.id.tv_edit));
        assertTrue(main.findViewById(R.id.tv_delete).isShown());
        checkControls(main);

        // a drama from the drama tab, with the user's balance and withdraw options (one GET): its episodes, the
        // withdraw page and the search
        backend.answerFor("/", "", "{\"amount\":12.5,\"level\":3,\"levelWithdrawConfig\":[{\"amount\":0.3,\"level\":1}]}");
        tap(main, main.findViewById(R.id.tab_drama));
        // The hot list's first child exists only if the list was laid out after the drama answers
        // came back.
        tap(main, ((ViewGroup) main.findViewById(R.id.rv_drama_hot_play)).getChildAt(0));
        Activity detail = next(main);
        tap(detail, detail.findViewById(R.id.ll_select_episode));
        // The episode picker is a dialog, so its own window is checked, then dismissed before the
        // next tap.
        checkControls(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ShadowDialog.getLatestDialog().dismiss();
        tap(detail, detail.findViewById(R.id.ll_withdraw));
        next(detail);
        tap(detail, detail.findViewById(R.id.ic_index_search));
        next(detail);
    }

    /** Opens the page that the activity started last, shows and checks it and returns it. */
    private static Activity next(Activity from) throws Exception {
        Intent started = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        // The page is built from the started intent itself, so its extras reach it.
        Activity page = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                .asSubclass(Activity.class), started).setup().get();
        show(page);
        checkControls(page);
        return page;
    }

    /** A touch at the view's centre, as a finger gives it to the window. */
    private static void tap(Activity activity, View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Uses window coordinates, since the touch goes to the decor view. For example, a 100 by
        // 40 view at (20, 300) is touched at (70, 320).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        // Down at 0 ms and up at 50 ms make a short press, which views take as a click.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click's work and any backend answer before the caller checks.
        idle();
    }

    /** Fails on a shown control that is 0 px, off the screen or under another control. */
    private static void checkControls(Activity activity) throws InterruptedException {
        checkControls(activity.getWindow().getDecorView());
    }

    private static void checkControls(View window) throws InterruptedException {
        idle();
        List<String> faults = new ArrayList<>();
        // The window bounds the checks. The flag starts false because the window itself does not
        // scroll.
        collectFaults(window, window, false, faults);
        assertEquals(List.of(), faults);
    }

    private static void collectFaults(View window, View view, boolean scrolls, List<String> faults) {
        // isShown also checks ancestors, so hidden subtrees are skipped whole.
        if (!view.isShown()) return;
        if (view.isClickable()) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            int x = at[0] + view.getWidth() / 2;
            int y = at[1] + view.getHeight() / 2;
            String name = view.getClass().getSimpleName() + (view.getId() == View.NO_ID ? ""
                    : " " + view.getResources().getResourceEntryName(view.getId())) + " at " + x + "," + y;
            // Checks stop at the first fault. Inside a scrolling container only size is checked,
            // since items there may be scrolled out of view.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + ": 0 px");
            } else if (!scrolls && (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > window.getWidth()
                    || at[1] + view.getHeight() > window.getHeight())) {
                faults.add(name + ": off the screen");
            } else if (!scrolls) {
                View reached = hit(window, x, y);
                // Passes if the touch reaches the control or a view inside it. Otherwise the fault
                // names the view on top, or null when nothing clickable is there.
                if (!isOrIn(reached, view)) faults.add(name + ": under " + reached);
            }
        }
        if (view instanceof ViewGroup) {
            boolean list = scrolls || view instanceof RecyclerView || view instanceof ViewPager
                    || view instanceof ScrollView || view instanceof NestedScrollView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectFaults(window, ((ViewGroup) view).getChildAt(i), list, faults);
            }
        }
    }

    /** The view that a touch at (x, y) reaches first: the topmost shown clickable view there. */
    private static View hit(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Bounds are half-open: a 100 px wide view at x 0 covers 0 to 99, so a touch at 100 misses
        // it.
        if (!view.isShown() || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are tried last to first, because later children are drawn on top.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        // A view that holds the point but is not clickable returns null, so the search falls
        // through to earlier siblings, then to the parent.
        return view.isClickable() ? view : null;
    }

    private static boolean isOrIn(View view, View control) {
        // Walks up the parent chain and stops at a parent that is not a View, such as the view
        // root.
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at == control) return true;
        }
        return false;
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
        // A page not laid out yet has no size, so only its texts are printed.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // A later screen of the same name overwrites the earlier PNG.
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        // Only non-empty texts of shown text views are listed, in tree order.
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
