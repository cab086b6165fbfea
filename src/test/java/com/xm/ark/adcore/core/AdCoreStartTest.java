/*
 * Checks that the application Robolectric creates has already started AdCore without any setup in
 * the test: the SDK reports ready, its params carry AppConstants.ADS_APP_ID as the CSJ app id, and
 * AdSourceManager has an instance.
 */
package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quavafen.template.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program's start (PlayLetApplication, main process) starts the ad SDK with the app's config. */
@RunWith(RobolectricTestRunner.class)
public class AdCoreStartTest {

    @Test
    public void programStartInitsTheAdSdk() {
        assertTrue(AdCore.isSdkReady());
        assertEquals(AppConstants.ADS_APP_ID, AdCore.getParams().getCsjAppId());
        assertNotNull(AdSourceManager.requireInstance());
    }
}
