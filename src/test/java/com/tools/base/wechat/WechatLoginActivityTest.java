/*
 * Drives the sign-in page under Robolectric against a local BackendStub: each test sets the
 * account UMShareAPI hands back for SHARE_MEDIA.WEIXIN, scripts the backend's answer, builds
 * WechatLoginActivity and waits for it to finish. Before each test the playlet.baseUrl property is
 * pointed at the stub and a package named com.tencent.mm is installed. After each test the stub
 * stops, the property goes, the ApiFactory token is reset and the account is dropped, as all of
 * these outlive one test. The tests cover a full sign-in then logout, a page destroyed while its
 * close is still queued, and an account that lacks the needed value.
 */
package com.tools.base.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.quavafen.template.host.MainLoop;
import com.telravik.tool.core.bus.EventBus2;
import com.telravik.tool.network.ApiFactory;
import com.telravik.tool.network.stub.BackendStub;
import com.telravik.tool.utils.PrefsUtils;
import com.tools.base.wechat.activity.WechatLoginActivity;
import com.tools.base.wechat.vm.WeChatLoginViewModel;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** WeChat sign-in from the red-envelope login page: Umeng's platform info, the backend's user info, the session. */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own stub and starts it in
     * pointAtBackend.
     */
    private final BackendStub backend = new BackendStub();

    @Before
    public void pointAtBackend() throws Exception {
        // backend.start() returns the stub's base address, stored here before any page is built.
        System.setProperty("playlet.baseUrl", backend.start());
        // Robolectric's package manager starts empty; installing this PackageInfo makes it report
        // a package under that name as present.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @After
    public void stop() {
        backend.stop();
        System.clearProperty("playlet.baseUrl");
        // Puts the token back to the value the third test expects when nobody has signed in.
        ApiFactory.setToken("");
        UMShareAPI.get(RuntimeEnvironment.getApplication()).setAccount(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void signInKeepsTheSessionPostsTheLoginAndClosesThePage() throws Exception {
        // the platform info's keys are hidden, so the account's one value stands under the hidden key
        UMShareAPI.get(RuntimeEnvironment.getApplication())
                .setAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("", "wx-open-id"));
        // The stub answers every path under "/" with this body; the asserts below read only its
        // token and uid.
        backend.answer("/", "{\"token\":\"tk-1\",\"uid\":\"u-1\",\"expiredTime\":\"2099-01-01 00:00:00\"}");
        Bundle[] login = new Bundle[1];
        // A one-slot array holds the bus's bundle because the lambda can only capture an
        // effectively final variable.
        EventBus2.observe("", null, Bundle.class, bundle -> login[0] = bundle);

        Activity page = Robolectric.buildActivity(WechatLoginActivity.class).setup().get();
        // Returns once the page calls finish, which comes after the backend's answer has been
        // handled.
        MainLoop.awaitUntil(page::isFinishing);

        // The only request's body carries the account's value under the same key it was given, so
        // the platform info is forwarded as is.
        assertEquals("{\"\":\"wx-open-id\"}", backend.received().get(0).body);
        assertEquals("tk-1", ApiFactory.getToken());
        assertEquals("tk-1", login[0].getString(""));
        // the hidden prefs keys are one key: the last value kept, the uid, is what it holds
        assertEquals("u-1", PrefsUtils.getString(""));
        assertTrue(page.isFinishing());

        // The logout callback flips this flag; awaitUntil polls it while the main loop runs.
        boolean[] loggedOut = new boolean[1];
        new WeChatLoginViewModel(RuntimeEnvironment.getApplication()).logout(page, () -> {
            loggedOut[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        MainLoop.awaitUntil(() -> loggedOut[0]);
        assertTrue(loggedOut[0]);
    }

    @Test
    public void leavingBeforeTheCloseAfterSignInRunsLeavesNothingToClose() throws Exception {
        UMShareAPI.get(RuntimeEnvironment.getApplication())
                .setAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("", "wx-open-id"));
        // This answer has no expiredTime, unlike the first test's.
        backend.answer("/", "{\"token\":\"tk-1\",\"uid\":\"u-1\"}");
        ActivityController<WechatLoginActivity> page = Robolectric.buildActivity(WechatLoginActivity.class).setup();
        // the main thread's work one task at a time, up to the login's answer: it keeps the token and posts the close
        for (int i = 0; i < 400 && !"tk-1".equals(ApiFactory.getToken()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals("tk-1", ApiFactory.getToken());

        // Destroys the page while that posted close has not run yet.
        page.pause().stop().destroy();   // the user leaves
        // The test has no assert here: it passes as long as running the queued close throws
        // nothing.
        shadowOf(Looper.getMainLooper()).idle();   // the close runs with the page gone: nothing left to close
    }

    @Test
    public void platformInfoWithoutTheTokenFailsWithoutAskingTheBackend() throws Exception {
        // The account holds only a nickname entry, not the entry the other two tests supply.
        UMShareAPI.get(RuntimeEnvironment.getApplication())
                .setAccount(SHARE_MEDIA.WEIXIN, Collections.singletonMap("nickname", "someone"));
        Activity page = Robolectric.buildActivity(WechatLoginActivity.class).setup().get();
        MainLoop.awaitUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        // No request reached the stub and the token is unchanged, so the sign-in stopped before
        // asking the backend.
        assertEquals(0, backend.received().size());
        assertEquals("", ApiFactory.getToken());
    }
}
