/*
 * Checks the channel ApkChannelUtils reads from the installed package. It also checks that the
 * agreement flag LaunchUtils stores survives a later setAgreed(false), reading it back through
 * PrefsUtils under the key CipherHelper.decrypt returns.
 */
package com.tools.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.quavafen.template.CipherHelper;
import com.telravik.tool.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The channel read from the app's package, and the privacy agreement the app keeps and reads at each start. */
@RunWith(RobolectricTestRunner.class)
public class ChannelAndAgreementTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void channelComesFromThePackage() {
        // build/resources.sh packs channel 1 into the package's signing block, as the channel tool does
        assertEquals("1", ApkChannelUtils.getChannel(app));
    }

    @Test
    public void agreementIsKeptThroughTheStartsCall() {
        LaunchUtils.setAgreed(app, true);
        LaunchUtils.setAgreed(app, false); // what PlayLetApplication.onCreate calls at every start
        // Still true after the false call: once stored, the agreement is not cleared by
        // setAgreed(false).
        assertTrue(PrefsUtils.getBoolean(CipherHelper.decrypt(""), false));
    }
}
