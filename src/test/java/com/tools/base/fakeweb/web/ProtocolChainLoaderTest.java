/*
 * Reads ProtocolChainLoader's static headHandle by reflection and walks getNextLaunchHandle to
 * check which handlers were loaded and in what order. It then checks that launching a protocol no
 * handler takes starts no activity, and that text which is not JSON makes launch return false.
 * Routes are registered and a host activity is built before the chain is read.
 */
package com.tools.base.fakeweb.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.quavafen.template.host.ArouterHost;
import com.tools.base.fakeweb.handle.ecpm.EcpmProtocolHandler;
import com.tools.base.fakeweb.handle.lottery.LotteryProtocolHandle;
import com.xm.ark.adcore.core.AdCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.KeyboardResizeProtocolHandle;

/** The start loads the chain's handlers from META-INF/services in order; a launch protocol no handler takes ends the chain unlaunched. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolChainLoaderTest {

    @Test
    public void loadsHandlersAndEndsOnActionNoneTakes() throws Exception {
        ArouterHost.registerRoutes();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        Field head = ProtocolChainLoader.class.getDeclaredField("headHandle");
        head.setAccessible(true);
        List<Class<?>> chain = new ArrayList<>();
        // The walk ends at the handler whose next link is null, which closes the chain.
        for (LaunchHandle h = (LaunchHandle) head.get(null); h != null; h = h.getNextLaunchHandle()) {
            chain.add(h.getClass());
        }
        // The list is compared in order, so a different handler order fails here even with the
        // same members.
        assertEquals(Arrays.asList(EcpmProtocolHandler.class, LotteryProtocolHandle.class, KeyboardResizeProtocolHandle.class), chain);
        AdCore.openLaunchPage(page, "{\"\":\"open\"}");
        // Nothing was started: no handler took the open action.
        assertNull(shadowOf(page).getNextStartedActivity());
        // Input that is not JSON makes launch return false rather than throw.
        assertFalse(new ProtocolChainLoader().launch(page, "not json"));
    }
}
