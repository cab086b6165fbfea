/*
 * Drives the variant module's Room table, collection list, video list and vault, PIN pages, drama
 * grid and media scan under Robolectric. Each test builds the real activities and fragments, then
 * asserts on views, toasts, started intents and database rows. Before each test the routes are
 * registered and every row the tests can store is deleted, so each test starts from an empty
 * table. Database work goes through db, navigation is read with started(), whose intent is then
 * used to build the target activity, and asynchronous results are waited for with await, which
 * polls while advancing the main looper.
 */
package com.elnotra.variant_playlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.stub.DramaSource;
import com.elnotra.variant_playlet.activity.ChangePwdActivity;
import com.elnotra.variant_playlet.activity.MyVideoActivity;
import com.elnotra.variant_playlet.activity.SimpleDramaPlayActivity;
import com.elnotra.variant_playlet.activity.VerifyOldPwdActivity;
import com.elnotra.variant_playlet.activity.VideoPlayActivity;
import com.elnotra.variant_playlet.data.VideoInfo;
import com.elnotra.variant_playlet.db.CollectionDb;
import com.elnotra.variant_playlet.db.VideoDao;
import com.elnotra.variant_playlet.fragment.PlayLetCollectFragment;
import com.elnotra.variant_playlet.fragment.PlayLetHomeFragment;
import com.quavafen.template.module.main.MainActivity;
import com.quavafen.template.host.ArouterHost;
import com.telravik.tool.network.ApiFactory;
import com.telravik.tool.utils.PrefsUtils;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import kotlin.Unit;

/** The variant module's jobs, from the main screen's audit version: drama grid, scan, PIN vault, Room, favourites and playback. */
@RunWith(RobolectricTestRunner.class)
public class VariantJobsTest {

    /**
     * Routes must be registered before any ARouter build call in a test. getLocked and getUnlocked
     * together return rows stored with lock 0 or 1, which are the only lock values the tests
     * insert, so deleting both lists empties the table.
     */
    @Before
    public void emptyDatabase() throws Exception {
        ArouterHost.registerRoutes();
        db(dao -> {
            List<VideoInfo> all = new ArrayList<>(dao.getLocked());
            all.addAll(dao.getUnlocked());
            return dao.deleteList(all);
        });
    }

    @Test
    public void roomFollowsTheDaoQueries() {
        // Rows: 1 is unlocked and not a favourite, 2 is an unlocked favourite, 3 is a locked
        // favourite.
        db(dao -> {
            dao.insertAll(Arrays.asList(video(1, 0, 0), video(2, 0, 1), video(3, 1, 1)));
            return Unit.INSTANCE;
        });
        // Unlocked gives 1 and 2, locked gives only 3, and unlocked favourites give 2 because 3 is
        // excluded by its lock.
        assertEquals(Arrays.asList(1, 2), ids(db(VideoDao::getUnlocked)));
        assertEquals(Arrays.asList(3), ids(db(VideoDao::getLocked)));
        assertEquals(Arrays.asList(2), ids(db(VideoDao::getUnlockedFavorites)));
        // REPLACE: the same id stored again overwrites its flags
        db(dao -> { dao.insert(video(3, 0, 0)); return Unit.INSTANCE; });
        // Row 3 now has lock 0, so no locked row is left.
        assertEquals(0, db(VideoDao::getLocked).size());
        // unlocked favourites stay
        assertEquals(2, (int) db(VideoDao::deleteUnlocked));
        // Of the unlocked rows 1, 2 and 3, deleteUnlocked removed 1 and 3, the two that are not
        // favourites, which is the count of 2.
        assertEquals(Arrays.asList(2), ids(db(VideoDao::getUnlocked)));
        // Id 99 is not stored, so only row 2 is removed and the count is 1; an empty id list
        // removes nothing and returns 0.
        assertEquals(1, (int) db(dao -> dao.deleteByIds(Arrays.asList(2, 99))));
        assertEquals(0, (int) db(dao -> dao.deleteByIds(new ArrayList<>())));
    }

    @Test
    public void favouriteOpensPlayerWhichPlaysAndTogglesFavourite() throws Exception {
        // Only 11 is both unlocked and a favourite, so the collection list shows exactly one row.
        db(dao -> {
            dao.insertAll(Arrays.asList(video(11, 0, 1), video(12, 0, 0), video(13, 1, 1)));
            return Unit.INSTANCE;
        });
        // The route yields a Fragment instance, which is hosted in a plain FragmentActivity;
        // commitNow makes its view exist before requireView.
        Fragment collect = (Fragment) ARouter.getInstance().build("/playlet/collection").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, collect).commitNow();
        RecyclerView list = collect.requireView().findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() == 1);
        assertEquals("video 11", ((TextView) list.getChildAt(0).findViewById(R.id.tv_video_title)).getText());

        list.getChildAt(0).performClick();
        // The player is built from the intent the row click started, so it receives that row's
        // path in its extras.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, started()).setup().get();
        assertEquals("/sdcard/Movies/11.mp4",
                player.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayer().getPlayWhenReady());

        // Tapping the favourite icon clears the flag on row 11, the only unlocked favourite, so
        // the query becomes empty.
        player.findViewById(R.id.iv_collection).performClick();
        await(() -> db(VideoDao::getUnlockedFavorites).isEmpty());
    }

    @Test
    public void lockDialogIsRebuiltWhenThePageIsRecreated() throws Exception {
        assertTrue(dialog(recreatedAfterTapping(R.id.tv_lock), "lock").getDialog().isShowing());
    }

    @Test
    public void deleteDialogIsRebuiltWhenThePageIsRecreated() throws Exception {
        assertTrue(dialog(recreatedAfterTapping(R.id.tv_delete), "delete").getDialog().isShowing());
    }

    /** The video list with its one video checked, after a tap on the given action and a rotation. */
    private static MyVideoActivity recreatedAfterTapping(int action) throws Exception {
        // One unlocked, non-favourite row, id 21, for the page to list.
        db(dao -> { dao.insertAll(Arrays.asList(video(21, 0, 0))); return Unit.INSTANCE; });
        // mIsPwd false asks for the unlocked list; started() returns that intent so the activity
        // is built with the extra.
        ARouter.getInstance().build("/playlet/myvideoActivity").withBoolean("mIsPwd", false).navigation();
        ActivityController<MyVideoActivity> page = Robolectric.buildActivity(MyVideoActivity.class, started()).setup();
        RecyclerView list = page.get().findViewById(R.id.rv_video_list);
        await(() -> list.getChildCount() == 1);
        // Enters edit mode, then the row tap checks it; idle lets each click's posted work run
        // before the next step.
        page.get().findViewById(R.id.ll_right_content).performClick();
        list.getChildAt(0).performClick();
        idle();
        page.get().findViewById(action).performClick();
        idle();
        page.recreate();   // a rotation: the fragment manager rebuilds the shown dialog by its no-argument constructor
        return page.get();
    }

    /**
     * Both rows start unlocked; the second list child is checked and locked.
     */
    @Test
    public void videoListLocksTheCheckedVideoIntoTheVault() throws Exception {
        db(dao -> { dao.insertAll(Arrays.asList(video(21, 0, 0), video(22, 0, 0))); return Unit.INSTANCE; });
        ARouter.getInstance().build("/playlet/myvideoActivity").withBoolean("mIsPwd", false).navigation();
        MyVideoActivity videos = Robolectric.buildActivity(MyVideoActivity.class, started()).setup().get();
        RecyclerView list = videos.findViewById(R.id.rv_video_list);
        await(() -> list.getChildCount() == 2);

        videos.findViewById(R.id.ll_right_content).performClick();   // edit
        list.getChildAt(1).performClick();
        idle();
        videos.findViewById(R.id.tv_lock).performClick();
        idle();
        click(dialog(videos, "lock"), R.id.tv_confirm);
        // Only the checked row, 22, becomes locked; 21 stays unlocked.
        await(() -> ids(db(VideoDao::getLocked)).equals(Arrays.asList(22)));

        // With mIsPwd true the page lists locked rows, so the vault shows the one locked video.
        ARouter.getInstance().build("/playlet/myvideoActivity").withBoolean("mIsPwd", true).navigation();
        MyVideoActivity vault = Robolectric.buildActivity(MyVideoActivity.class, started()).setup().get();
        RecyclerView locked = vault.findViewById(R.id.rv_video_list);
        await(() -> locked.getChildCount() == 1);
        assertEquals("video 22", ((TextView) locked.getChildAt(0).findViewById(R.id.tv_video_title)).getText());
    }

    @Test
    public void oldPinOpensChangePageAndWrongPinIsRefused() throws Exception {
        // Seeds the stored PIN under the key the verify page compares against.
        PrefsUtils.putString("key_lock_video_pwd", "1234");
        ARouter.getInstance().build("/playlet/verifyPwdActivity").navigation();
        Activity verify = Robolectric.buildActivity(VerifyOldPwdActivity.class, started()).setup().get();
        ((EditText) verify.findViewById(R.id.et_pwd_old)).setText("4321");
        verify.findViewById(R.id.tv_confirm).performClick();
        // A wrong PIN shows the error toast and starts no page.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        ((EditText) verify.findViewById(R.id.et_pwd_old)).setText("1234");
        verify.findViewById(R.id.tv_confirm).performClick();
        // The correct PIN starts ChangePwdActivity, built here from that intent.
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class, started()).setup().get();
        ((EditText) change.findViewById(R.id.et_pwd)).setText("5678");
        ((EditText) change.findViewById(R.id.et_pwd_safe)).setText("567");
        // The confirmation "567" does not match "5678", so the stored PIN stays "1234".
        change.findViewById(R.id.tv_confirm).performClick();
        assertEquals("1234", PrefsUtils.getString("key_lock_video_pwd"));
        ((EditText) change.findViewById(R.id.et_pwd_safe)).setText("5678");
        // Matching entries save the new PIN and finish the page.
        change.findViewById(R.id.tv_confirm).performClick();
        assertEquals("5678", PrefsUtils.getString("key_lock_video_pwd"));
        assertTrue(change.isFinishing());
    }

    @Test
    public void auditVersionHostsTheVariantWhoseDramaGridPlaysUnblocked() throws Exception {
        MainActivity main = auditMain().get();
        RecyclerView grid = home(main).requireView().findViewById(R.id.recycler_view);
        // auditMain gave DramaSource two dramas, so the grid fills with two cells, Spring Tide
        // first.
        await(() -> grid.getChildCount() == 2);
        assertEquals("Spring Tide", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_drama_title)).getText());

        // Opens the second drama, Night Ferry, in SimpleDramaPlayActivity.
        grid.getChildAt(1).performClick();
        Activity play = Robolectric.buildActivity(SimpleDramaPlayActivity.class, started()).setup().get();
        idle();
        // The container's first child is a TextView whose text combines the drama title with the
        // first-episode label.
        TextView episode = (TextView) ((ViewGroup) play.findViewById(R.id.fl_container)).getChildAt(0);
        assertEquals("Night Ferry 第1集", episode.getText().toString());

        // The tab id comes from the template module's R, since the tab bar belongs to
        // MainActivity.
        main.findViewById(com.quavafen.template.R.id.tab_follow).performClick();
        idle();
        assertTrue(visible(main, PlayLetCollectFragment.class));
    }

    @Test
    public void dramaTheSdkNoLongerHasOpensNothingAndSaysSo() throws Exception {
        MainActivity main = auditMain().get();
        RecyclerView grid = home(main).requireView().findViewById(R.id.recycler_view);
        await(() -> grid.getChildCount() == 2);
        DramaSource.clear();   // the SDK answers the lookup with an empty list
        // The grid was filled before the clear, so the cell exists, but its lookup now finds
        // nothing.
        grid.getChildAt(1).performClick();
        idle();
        assertEquals("没有这个短剧", ShadowToast.getTextOfLatestToast());
        // started() idles and then finds no started activity.
        assertNull(started());
    }

    @Test
    public void scanStoresTheDevicesVideosAfterTheDefaultOne() throws Exception {
        ActivityController<MainActivity> screen = auditMain();
        MainActivity main = screen.get();
        TextView count = home(main).requireView().findViewById(R.id.count_text);
        // with no video stored yet, the one default video
        await(() -> db(VideoDao::getUnlockedFavorites).size() == 1);
        assertEquals("1", count.getText().toString());

        // Columns as a MediaStore video query returns them; the two rows have ids 41 and 42.
        MatrixCursor videos = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION});
        videos.addRow(new Object[]{41, "beach", "/sdcard/DCIM/beach.mp4", 30_000_000L, 61_000L});
        videos.addRow(new Object[]{42, "party", "/sdcard/DCIM/party.mp4", 25_000_000L, 45_000L});
        // VideoStore answers every query on the MediaStore authority with this cursor.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new VideoStore(videos));
        // the helper's (hidden) permissions granted, but not the storage one the scan checks: nothing is read
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        home(main).requireView().findViewById(R.id.scan_view).performClick();
        idle();
        // Without the storage permission the count and the stored rows stay as they were.
        assertEquals("1", count.getText().toString());
        assertEquals(1, db(VideoDao::getUnlocked).size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        home(main).requireView().findViewById(R.id.scan_view).performClick();
        // After the permission is granted, a second scan stores both device videos and the count
        // shows 2.
        await(() -> ids(db(VideoDao::getUnlocked)).containsAll(Arrays.asList(41, 42)));
        assertEquals("2", count.getText().toString());

        // a later resume with no video stored shows 0, set on the main thread
        db(dao -> dao.deleteList(dao.getUnlocked()));
        // Errors that RxJava routes to its plugin handler are collected here instead of being
        // thrown, so the test can assert that none happened.
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // Pausing and resuming triggers the count reload on the empty table.
            screen.pause().resume();
            await(() -> "0".equals(count.getText().toString()));
        } finally {
            // Restores the default handler so later tests are not affected.
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(new ArrayList<>(), errors);
    }

    @Test
    public void lockAsksForASafetyPhoneAndPinThenOpensTheVault() throws Exception {
        // The lock tile's first tap, with no safety phone stored, shows OutPutPwdSafeDialog as a
        // child of the home fragment.
        Fragment home = home(auditMain().get());
        home.requireView().findViewById(R.id.lock_view).performClick();
        DialogFragment safe = childDialog(home, "OutPutPwdSafeDialog");
        ((EditText) safe.requireView().findViewById(R.id.et_phone)).setText("1380013800");
        // A 10-digit number is refused with a length toast; the 11-digit one is then stored.
        click(safe, R.id.btn_confirm);
        assertEquals("密保手机号长度不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) safe.requireView().findViewById(R.id.et_phone)).setText("13800138000");
        click(safe, R.id.btn_confirm);
        assertEquals("13800138000", PrefsUtils.getString("key_safe_phone_pwd"));

        // Once the phone is saved, SetPwdDialog follows; two matching entries of 2468 set the PIN
        // and open the vault.
        DialogFragment set = childDialog(home, "SetPwdDialog");
        ((EditText) set.requireView().findViewById(R.id.password_input)).setText("2468");
        ((EditText) set.requireView().findViewById(R.id.confirm_password_input)).setText("2468");
        click(set, R.id.confirm_button);
        assertVaultOpened();

        home.requireView().findViewById(R.id.lock_view).performClick();
        // With a PIN set, the lock tile shows VerifyPwdDialog instead, which refuses 1357 and
        // accepts 2468.
        DialogFragment verify = childDialog(home, "VerifyPwdDialog");
        ((EditText) verify.requireView().findViewById(R.id.password_input)).setText("1357");
        click(verify, R.id.confirm_button);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) verify.requireView().findViewById(R.id.password_input)).setText("2468");
        click(verify, R.id.confirm_button);
        assertVaultOpened();
    }

    /**
     * The vault is MyVideoActivity started with mIsPwd true, meaning the locked list.
     */
    private static void assertVaultOpened() {
        Intent vault = started();
        assertEquals(MyVideoActivity.class.getName(), vault.getComponent().getClassName());
        assertTrue(vault.getBooleanExtra("mIsPwd", false));
    }

    /** The program's main screen with no session token: the audit version. */
    private static ActivityController<MainActivity> auditMain() {
        ApiFactory.setToken("");
        DramaSource.clear();
        DramaSource.give(Arrays.asList(drama(31, "Spring Tide"), drama(32, "Night Ferry")));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the work posted during setup run before callers look up fragments.
        idle();
        return main;
    }

    private static DPDrama drama(long id, String title) {
        DPDrama drama = new DPDrama();
        drama.id = id;
        drama.title = title;
        return drama;
    }

    /**
     * Searches only the activity's top-level fragments and fails the test when no
     * PlayLetHomeFragment is among them.
     */
    private static Fragment home(FragmentActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PlayLetHomeFragment) return fragment;
        }
        throw new AssertionError("no variant home");
    }

    /**
     * True only for a fragment of the given type that is also visible, so a hidden tab fragment
     * does not count.
     */
    private static boolean visible(FragmentActivity main, Class<?> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) return true;
        }
        return false;
    }

    /**
     * Idles first so that a dialog shown by the preceding click is committed; returns null when no
     * child fragment has the tag.
     */
    private static DialogFragment childDialog(Fragment parent, String tag) {
        idle();
        return (DialogFragment) parent.getChildFragmentManager().findFragmentByTag(tag);
    }

    /** The device's video store, as MediaStore answers a query. */
    public static class VideoStore extends ContentProvider {
        private final Cursor videos;

        VideoStore(Cursor videos) {
            this.videos = videos;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return videos;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The title and path are derived from the id, e.g. id 11 gives "video 11" and
     * "/sdcard/Movies/11.mp4", which the UI assertions rely on.
     */
    static VideoInfo video(int id, int lock, int favourite) {
        VideoInfo info = new VideoInfo();
        info.setId(id);
        info.setTitle("video " + id);
        info.setPath("/sdcard/Movies/" + id + ".mp4");
        info.setIsLock(lock);
        info.setIsFavorite(favourite);
        return info;
    }

    /**
     * Adapts the Java Function to runSync's parameter; callers use the result at once, so runSync
     * must finish the block before it returns.
     */
    static <R> R db(Function<VideoDao, R> block) {
        return CollectionDb.Companion.runSync(block::apply);
    }

    /**
     * Sorts ids in natural order so assertions do not depend on the order the queries return rows
     * in.
     */
    static List<Integer> ids(List<VideoInfo> videos) {
        List<Integer> ids = new ArrayList<>();
        for (VideoInfo video : videos) ids.add(video.getId());
        ids.sort(null);
        return ids;
    }

    /**
     * Idles first so that a start posted by a click has happened; returns null when no activity
     * was started.
     */
    static Intent started() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Looks the dialog up by tag in the activity's fragment manager after idling, so a dialog
     * shown just before is found.
     */
    static DialogFragment dialog(FragmentActivity activity, String tag) {
        idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static void click(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        idle();
    }

    /**
     * Advances the main looper's clock 20 ms, running tasks that become due in that time.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Room work runs on Rx's io threads and reports on the main looper. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of a 10 ms real sleep and a 20 ms looper advance, about 3 s of wall
        // time, stopping as soon as the condition holds.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails the test when the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }
}
