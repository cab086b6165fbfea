/*
 * Drives MainActivity's hot-play, home and follow tabs against BackendStub and DramaSource, and
 * DramaApiHelper's random picks and SDK lookups. Before each test a token is set so the signed-in
 * tabs show, the server's base URL is put in the "playlet.baseUrl" system property, and
 * DramaSource gets dramas 11 and 12; after each test all three are undone. Tests queue backend
 * answers with answer or answerFor before opening a tab, then check bound view holders, started
 * intents and the requests the backend received.
 */
package com.quavafen.template.module.main;

import static com.quavafen.template.host.MainLoop.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.stub.DramaSource;
import com.quavafen.template.R;
import com.quavafen.template.module.drama.AdHolder;
import com.quavafen.template.module.drama.DramaHolder;
import com.quavafen.template.module.drama.holder.DramaHomeClassifyItemHolder;
import com.quavafen.template.module.follow.DramaFollowAdapter;
import com.quavafen.template.module.withdraw.activity.WithDrawActivity;
import com.quavafen.template.pangrowth.DramaApiHelper;
import com.quavafen.template.pangrowth.drama.DramaDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telravik.tool.network.ApiFactory;
import com.telravik.tool.network.stub.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;


/** The main screen's tabs and the drama SDK start, from the program's start with the backend and SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Drama 11 has 40 episodes and status 1; drama 12 has 24 episodes and no status.
     */
    private static final String DRAMAS = "[{\"id\":11,\"title\":\"Spring Tide\",\"total\":40,\"status\":1},"
            + "{\"id\":12,\"title\":\"Night Ferry\",\"total\":24}]";
    /**
     * A fresh server per test instance, started in start and stopped in stop.
     */
    private final BackendStub backend = new BackendStub();

    @Before
    public void start() throws Exception {
        ApiFactory.setToken("user-token");   // a signed-in user: the drama tabs, not the audit version
        // Publishes the server's base URL before any tab makes requests.
        System.setProperty("playlet.baseUrl", backend.start());
        DramaSource.give(JSON.parseArray(DRAMAS, DPDrama.class));
    }

    @After
    public void stop() {
        ApiFactory.setToken("");
        backend.stop();
        System.clearProperty("playlet.baseUrl");
        DramaSource.clear();
    }

    @Test
    public void hotPlayTabShowsTheBackendsDramasAndAnAdCell() throws Exception {
        // The answer holds one drama entry with its counts and one entry of type 1, bound below as
        // DramaHolder and AdHolder.
        backend.answerFor("/", "{\"\":1}", "[{\"drama\":{\"id\":11,\"title\":\"Spring Tide\"},\"watchCount\":1200,"
                + "\"likeCount\":300},{\"type\":1}]");
        MainActivity main = open(MainActivity.TAB_DRAMA);
        RecyclerView list = main.findViewById(R.id.rv_drama_hot_play);
        RecyclerView.ViewHolder drama = list.findViewHolderForAdapterPosition(0);
        assertTrue(drama instanceof DramaHolder);
        assertEquals("Spring Tide", text(drama.itemView, R.id.tv_drama_title));
        // The watch count is shown as given, and the like count with a suffix appended.
        assertEquals("1200", text(drama.itemView, R.id.tv_watch_count));
        assertEquals("300赞", text(drama.itemView, R.id.tv_like_count));
        assertEquals(View.GONE, drama.itemView.findViewById(R.id.fl_tag_container).getVisibility());
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof AdHolder);
        // The ad cell's click starts nothing; only the drama cell opens DramaDetailActivity, and
        // no second intent follows.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();   // an ad cell stays an ad
        drama.itemView.performClick();
        idle();
        assertOpened(main, DramaDetailActivity.class);
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void homeTabShowsTheBackendsCategoriesAndTheirDramasAndOpensOne() throws Exception {
        // Two categories, Romance (5) and City (6); the second answer carries the dramas for
        // category 5.
        backend.answer("/", "[{\"id\":5,\"name\":\"Romance\"},{\"id\":6,\"name\":\"City\"}]");
        backend.answerFor("/", "{\"\":\"5\"}", "{\"records\":[{\"sourceId\":11,\"title\":\"Spring Tide\",\"total\":40}]}");
        ActivityController<MainActivity> page = openHome();
        MainActivity main = page.get();
        RecyclerView categories = main.findViewById(R.id.rv_horizontal_list);
        View first = categories.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Romance", ((TextView) first).getText().toString());
        // The first category is selected on open, so its dramas fill the grid.
        assertTrue(first.isSelected());
        RecyclerView list = main.findViewById(R.id.rv_grid_paper_list);
        View drama = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Spring Tide", text(drama, R.id.tv_drama_title));
        View fun = list.findViewHolderForAdapterPosition(1).itemView;
        // Position 1 after the drama is the feature cell, held by DramaHomeClassifyItemHolder.
        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof DramaHomeClassifyItemHolder);
        assertEquals(View.GONE, fun.findViewById(R.id.ll_fun3).getVisibility());   // the first feature, not the lottery
        drama.performClick();
        idle();
        assertOpened(main, DramaDetailActivity.class);
        page.destroy();   // its list pages listen on the app's event keys
    }

    @Test
    public void homeHeaderShowsTheUsersBalanceLevelAndWhatIsLeftAndOpensTheWithdrawPage() throws Exception {
        // the categories and the user info are GETs that meet at one URL: the user info is answered here
        backend.answer("/", "{\"amount\":12.5,\"level\":3,\"earnType\":0}");
        ActivityController<MainActivity> page = openHome();
        MainActivity main = page.get();
        View header = main.findViewById(R.id.topWithDrawView1);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("12.5", text(header, R.id.tv_amount));
        assertEquals("3", text(header, R.id.tv_level));
        assertEquals("107.5", text(header, R.id.tv_retain_amount));   // 120 - 12.5
        assertEquals(View.VISIBLE, header.findViewById(R.id.ll_money_info).getVisibility());
        // Clears intents started during setup so assertOpened sees the withdraw tap's intent.
        Shadows.shadowOf(main).clearNextStartedActivities();
        header.findViewById(R.id.ll_withdraw).performClick();
        assertOpened(main, WithDrawActivity.class);
        page.destroy();
    }

    @Test
    public void homeListLoadMoreAppendsTheNextPageAndAnEmptyPageShowsNoCells() throws Exception {
        backend.answer("/", "[{\"id\":5,\"name\":\"Romance\"}]");
        // The first page says there are 2 pages and holds one drama, followed by the feature cell.
        backend.answerFor("/", "{\"\":\"5\"}", "{\"pages\":2,\"records\":[{\"sourceId\":11,\"title\":\"Spring Tide\"}]}");
        ActivityController<MainActivity> page = openHome();
        // page 2 carries what page 1 did: page, type and category go under one hidden key, the category last
        backend.answerFor("/", "{\"\":\"5\"}", "{\"pages\":3,\"records\":[{\"sourceId\":12,\"title\":\"Night Ferry\"}]}");
        // Requests so far, so that exactly one more can be counted for the load-more.
        int asked = backend.received().size();
        RecyclerView list = page.get().findViewById(R.id.rv_grid_paper_list);
        List<String> told = new ArrayList<>();   // what the list is told of the appended page
        // Records insert and change notifications so the test can check that the appended page
        // causes no rebind of the existing cells.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                told.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                told.add("changed " + start + "+" + count);
            }
        });
        ((SmartRefreshLayout) page.get().findViewById(R.id.smart_fresh)).autoLoadMore();
        idle();
        assertEquals(asked + 1, backend.received().size());
        // Only one insertion at position 2 of one item, and no change events.
        assertEquals(List.of("inserted 2+1"), told);
        assertEquals(3, list.getAdapter().getItemCount());   // Spring Tide, the fun cell, Night Ferry
        assertEquals("Night Ferry", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.tv_drama_title));
        // an empty third page ends the load-more, so a pull to refresh may start
        backend.answerFor("/", "{\"\":\"5\"}", "{\"pages\":3,\"records\":[]}");
        SmartRefreshLayout layout = page.get().findViewById(R.id.smart_fresh);
        layout.autoLoadMore();
        idle();
        // autoRefresh returns true only when a refresh can start, which shows the load-more has
        // ended.
        assertTrue(layout.autoRefresh());
        page.destroy();

        // An empty first page gives no cells at all, and the empty view also stays gone.
        backend.answerFor("/", "{\"\":\"5\"}", "{\"records\":[]}");
        page = openHome();
        list = page.get().findViewById(R.id.rv_grid_paper_list);
        assertEquals(0, list.getAdapter().getItemCount());    // no fun cell on an empty page
        assertEquals(View.GONE, page.get().findViewById(R.id.ll_empty).getVisibility());
        page.destroy();
    }

    /**
     * Selects the tab after setup, then idles so the tab's requests and binding finish.
     */
    private static ActivityController<MainActivity> openHome() throws InterruptedException {
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.selectTab(MainActivity.TAB_HOME);
        idle();
        return page;
    }

    @Test
    public void followTabShowsFollowedAndRecommendedAndEditsTheFollowList() throws Exception {
        // Drama 13 is given so the recommended entry resolves in the SDK lookup.
        DramaSource.give(JSON.parseArray("[{\"id\":13,\"title\":\"Harbour Lights\"}]", DPDrama.class));
        backend.answer("/", "{\"followDramaList\":[{\"sourceId\":11,\"title\":\"Spring Tide\",\"playEpisode\":3,\"status\":1},"
                + "{\"sourceId\":12,\"title\":\"Night Ferry\",\"playEpisode\":1,\"total\":24}],"
                + "\"recommendDramaList\":[{\"sourceId\":13,\"title\":\"Harbour Lights\"}]}");
        MainActivity main = open(MainActivity.TAB_FOLLOW);
        RecyclerView follows = main.findViewById(R.id.rv_follow);
        View first = follows.findViewHolderForAdapterPosition(0).itemView;
        // The first row shows the episode reached and the finished tag for status 1; the second
        // shows its 24-episode total.
        assertEquals("看到第3集", text(first, R.id.tv_watch_count));
        assertEquals("已完结", text(first, R.id.tv_tag));
        assertEquals("共24集", text(follows.findViewHolderForAdapterPosition(1).itemView, R.id.tv_tag));
        RecyclerView recommend = main.findViewById(R.id.rv_recommend);
        assertEquals("Harbour Lights", text(recommend.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title));
        // Both taps open DramaDetailActivity, so two intents are popped.
        first.performClick();
        recommend.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertOpened(main, DramaDetailActivity.class);
        assertOpened(main, DramaDetailActivity.class);

        // the edit page belongs to the follow tab: hidden with it, shown again with it
        first.findViewById(R.id.v_more).performClick();
        idle();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(MainActivity.TAB_FOLLOW));
        View editPage = tab.getChildFragmentManager().getFragments().get(0).requireView();
        main.findViewById(R.id.tab_home).performClick();
        assertFalse(editPage.isShown());
        main.findViewById(R.id.tab_follow).performClick();
        assertTrue(editPage.isShown());
        // Enters edit mode and selects all, so each row, including the second, shows its select
        // mark.
        editPage.findViewById(R.id.tv_edit).performClick();
        editPage.findViewById(R.id.tv_all).performClick();
        idle();
        RecyclerView edit = editPage.findViewById(R.id.rv_follow);
        View selectMark = edit.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select);
        assertEquals(View.VISIBLE, selectMark.getVisibility());
        // Deleting empties the edit list and sends one request per drama id, 11 and 12.
        editPage.findViewById(R.id.tv_delete).performClick();
        idle();
        assertEquals(0, edit.getAdapter().getItemCount());
        assertTrue(backend.received().stream().anyMatch(r -> r.body.equals("{\"\":11}")));
        assertTrue(backend.received().stream().anyMatch(r -> r.body.equals("{\"\":12}")));
        // Back closes the edit page, shows the follow list again and leaves the activity running.
        main.getOnBackPressedDispatcher().onBackPressed();   // back to the list, the page stays
        idle();
        assertFalse(editPage.isShown());
        assertTrue(follows.isShown());
        assertFalse(main.isFinishing());
    }

    @Test
    public void followRowsMoreTellsItsPositionAtTheTapAfterARowBeforeItIsRemoved() throws Exception {
        backend.answer("/", "{\"followDramaList\":[{\"sourceId\":11,\"title\":\"Spring Tide\"},"
                + "{\"sourceId\":12,\"title\":\"Night Ferry\"}]}");
        MainActivity main = open(MainActivity.TAB_FOLLOW);
        RecyclerView follows = main.findViewById(R.id.rv_follow);
        DramaFollowAdapter adapter = (DramaFollowAdapter) follows.getAdapter();
        View second = follows.findViewHolderForAdapterPosition(1).itemView;
        List<Integer> tapped = new ArrayList<>();
        adapter.setChildClickListener((view, position) -> tapped.add(position));
        // Removing the first row moves the second row up; the captured view is not rebound.
        adapter.removeItem(adapter.getItem(0));   // the second row moves up without being bound again
        idle();
        second.findViewById(R.id.v_more).performClick();
        // The click reports position 0, the row's position at the time of the tap, not the 1 it
        // had when bound.
        assertEquals(List.of(0), tapped);
    }

    @Test
    public void randomPicksFromFewerThanThreeDramasTakeThemAll() {
        // Fills the helper's cache with the two given dramas, 11 and 12.
        DramaApiHelper.INSTANCE.requestDramaList(1, 199, dramas -> null);
        DramaApiHelper.INSTANCE.setCurrentDrama(null);   // no drama page open
        List<Integer> fromCache = new ArrayList<>();
        List<Integer> fromShown = new ArrayList<>();
        // Asking for 3 from only 2 returns both, in order, from random and from random2 alike.
        DramaApiHelper.INSTANCE.random(3, new ArrayList<>(), picked -> {
            picked.forEach(drama -> fromCache.add(drama.getSourceId()));
            return null;
        });
        DramaApiHelper.INSTANCE.random2(3, new ArrayList<>(), picked -> {
            picked.forEach(drama -> fromShown.add(drama.getSourceId()));
            return null;
        });
        assertEquals(List.of(11, 12), fromCache);
        assertEquals(List.of(11, 12), fromShown);
    }

    @Test
    public void dramaSdkStartsFromTheProgramStartAndAnswersWithTheGivenDramas() {
        // The SDK is already initialised by the program start, without any call from the test.
        assertTrue(DPSdk.isInitSuccess());
        DPDrama[] found = new DPDrama[1];
        // The callback runs before requestOneDrama returns here, since found[0] is read right
        // after.
        DramaApiHelper.INSTANCE.requestOneDrama(12, drama -> {
            found[0] = drama;
            return null;
        });
        assertEquals("Night Ferry", found[0].title);
        DramaApiHelper.INSTANCE.requestDramaList(1, 199, dramas -> null);
        // the random pick leaves out the drama the user is on; with no other drama there is none
        assertEquals(11, DramaApiHelper.INSTANCE.pollRandomDrama(12).id);
        DramaSource.clear();
        DramaSource.give(JSON.parseArray("[{\"id\":12}]", DPDrama.class));
        DramaApiHelper.INSTANCE.requestDramaList(1, 199, dramas -> null);
        assertNull(DramaApiHelper.INSTANCE.pollRandomDrama(12));
    }

    /**
     * Opens the main screen, switches to the given tab and idles so its content is bound.
     */
    private static MainActivity open(int tab) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.selectTab(tab);
        idle();
        return main;
    }

    /**
     * Pops the next started intent; the test fails if no intent was started or if it targets
     * another page.
     */
    private static void assertOpened(MainActivity main, Class<?> page) {
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
    }

    /**
     * Reads the text of a TextView inside a list item.
     */
    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
