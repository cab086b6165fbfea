package com.quavafen.template.module.withdraw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.R;
import com.quavafen.template.host.ArouterHost;
import com.quavafen.template.module.withdraw.activity.NewUserWithDraw3Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;


/**
 * The withdraw-success page from its route, with the extras under the (hidden) name its callers and its committed
 * injector use: one name, so a page gets either the success flag or the amount.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserWithDraw3ActivityTest {

    @Before
    public void routes() throws Exception {
        ArouterHost.registerRoutes();
    }

    private NewUserWithDraw3Activity open(com.alibaba.android.arouter.facade.Postcard postcard) {
        Application app = RuntimeEnvironment.getApplication();
        postcard.navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewUserWithDraw3Activity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(NewUserWithDraw3Activity.class, started).setup().get();
    }

    @Test
    public void successListsTheThreeSteps() {
        NewUserWithDraw3Activity page =
                open(ARouter.getInstance().build("/withdraw/WithDrawNewUser3").withBoolean(CipherHelper.decrypt(""), true));
        RecyclerView steps = page.findViewById(R.id.rv_list);
        assertEquals(3, steps.getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.layout_withdraw_success_notify_view).getVisibility());
        // the banner shows a second later; its slide-in cancels itself in its end callback, which the host's own
        // view-animation runner calls in place, where it recurses: the framework's runner (not drawn here) is used
        ShadowView.setUseRealViewAnimations(true);
        View icon;
        try {
            steps.measure(0, 0);
            steps.layout(0, 0, 1000, 1000);   // the first step is shown: its icon starts turning
            icon = steps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_wechat_withdraw);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_withdraw_success_notify_view).getVisibility());
        // the icon turned while its step was processed and ends its last turn at a full circle
        assertEquals(360f, icon.getRotation(), 0f);
    }

    @Test
    public void amountShowsOnThePageAndTheBannerWithoutTheSteps() {
        NewUserWithDraw3Activity page =
                open(ARouter.getInstance().build("/withdraw/WithDrawNewUser3").withDouble(CipherHelper.decrypt(""), 1.5));
        assertEquals("1.5", ((TextView) page.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("1.5", ((TextView) page.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}
