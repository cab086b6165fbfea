package com.quavafen.template.module.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavafen.template.R;
import com.quavafen.template.host.MainLoop;
import com.quavafen.template.module.withdraw.activity.WithDrawActivity;
import com.quavafen.template.module.withdraw.viewmodel.WithDrawViewModel;
import com.telravik.tool.network.ApiFactory;
import com.telravik.tool.network.stub.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The withdraw page from WithDrawActivity.start (the detail header's call) through the backend: balance and options,
 * a chosen option's withdraw request and its result.
 */
@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest {
    // user info and the withdraw list are GETs that meet at one URL with no body: one answer carries both
    private static final String USER_AND_LIST = "{\"amount\":12.5,\"level\":3,\"levelWithdrawConfig\":["
            + "{\"amount\":0.3,\"level\":1,\"withdrawn\":true},{\"amount\":1,\"level\":2,\"withdrawn\":false}]}";
    // the withdraw request puts the option's level and the type 3 under one hidden key: the type stays
    private static final String WITHDRAW_BODY = "{\"\":3}";
    private final BackendStub backend = new BackendStub();

    @Before
    public void pointAtBackend() throws Exception {
        System.setProperty("playlet.baseUrl", backend.start());
        ApiFactory.setToken("user-token");
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty("playlet.baseUrl");
        ApiFactory.setToken("");
    }

    private WithDrawActivity open() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        WithDrawActivity.start(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        WithDrawActivity page = Robolectric.buildActivity(WithDrawActivity.class, started).setup().get();
        MainLoop.awaitUntil(() -> ((RecyclerView) page.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 2
                && ((TextView) page.findViewById(R.id.tv_amount)).length() > 0);   // the two answers come in either order
        return page;
    }

    private static void choose(WithDrawActivity page, int position) {
        RecyclerView options = page.findViewById(R.id.rv_list);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 1000);
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void chosenOptionIsWithdrawnAndItsResultShows() throws Exception {
        backend.answerFor("/", "", USER_AND_LIST);
        backend.answerFor("/", WITHDRAW_BODY, "{\"title\":\"0.3 on its way\",\"amount\":0.3}");
        WithDrawActivity page = open();
        assertEquals("12.5", ((TextView) page.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("3", ((TextView) page.findViewById(R.id.tv_exp)).getText().toString());

        choose(page, 0);
        MainLoop.awaitUntil(() -> ShadowToast.getLatestToast() != null);
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content);
        assertEquals("0.3 on its way", message.getText().toString());
        assertEquals("POST", backend.received().get(2).method);
        assertEquals(WITHDRAW_BODY, backend.received().get(2).body);
        // the result refetches balance and options
        MainLoop.awaitUntil(() -> backend.received().size() == 5);
        assertEquals(5, backend.received().size());
    }

    @Test
    public void refusedRequestLeavesThePageAsItWas() throws Exception {
        backend.answerFor("/", "", USER_AND_LIST);
        backend.fail("/", 4001, "daily limit reached");
        WithDrawActivity page = open();

        choose(page, 1);
        MainLoop.awaitUntil(() -> backend.received().size() >= 3);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // the refusal's message is shown in debug builds only (the app builds its config with debug off)
        assertNull(ShadowToast.getLatestToast());
        assertEquals(3, backend.received().size());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    /** WithDrawActivity asks for type 3; another type given to the view model is the one sent. */
    @Test
    public void requestCarriesTheTypeItIsGiven() throws Exception {
        new WithDrawViewModel().requestWithDraw(1, 2);
        MainLoop.awaitUntil(() -> backend.received().size() == 1);
        // the option's level and the type stand under one hidden key: the type, put last, is what it holds
        assertEquals("{\"\":2}", backend.received().get(0).body);
    }
}
