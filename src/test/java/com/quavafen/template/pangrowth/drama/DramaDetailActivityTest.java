package com.quavafen.template.pangrowth.drama;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.stub.DramaSource;
import com.quavafen.template.R;
import com.quavafen.template.module.main.MainActivity;
import com.telravik.tool.network.ApiFactory;
import com.telravik.tool.network.stub.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The drama detail page from DramaDetailActivity.start (the home list's call): the SDK's detail widget plays the drama's episode. */
@RunWith(RobolectricTestRunner.class)
public class DramaDetailActivityTest {
    private final BackendStub backend = new BackendStub();

    @Before
    public void start() throws Exception {
        ApiFactory.setToken("user-token");
        System.setProperty("playlet.baseUrl", backend.start());
        DramaSource.give(JSON.parseArray("[{\"id\":11,\"title\":\"Spring Tide\",\"total\":40,\"status\":1}]", DPDrama.class));
    }

    @After
    public void stop() {
        ApiFactory.setToken("");
        backend.stop();
        System.clearProperty("playlet.baseUrl");
        DramaSource.clear();
    }

    @Test
    public void startOpensTheDetailPageAndTheFirstEpisodePlays() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DramaDetailActivity.start(main, 11, 10, "home", null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DramaDetailActivity.class.getName(), started.getComponent().getClassName());
        DramaDetailActivity page = Robolectric.buildActivity(DramaDetailActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView episode = (TextView) ((ViewGroup) page.findViewById(R.id.fl_container)).getChildAt(0);
        assertEquals("Spring Tide 第1集", episode.getText().toString());
    }
}
