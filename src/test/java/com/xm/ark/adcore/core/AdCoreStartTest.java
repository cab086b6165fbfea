/*
 * Checks the state the application's start leaves in AdCore with no setup of its own: the SDK
 * reports ready, its params hold AppConstants.ADS_APP_ID as the CSJ app id, and an AdSourceManager
 * instance exists. A second test registers two callbacks and shows that both hear a failed login's
 * attribution result.
 */
package com.xm.ark.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quavafen.template.AppConstants;

import unnamed.AttributionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The program's start (PlayLetApplication, main process) starts the ad SDK with the app's config. */
@RunWith(RobolectricTestRunner.class)
public class AdCoreStartTest {

    @Test
    public void programStartInitsTheAdSdk() {
        assertTrue(AdCore.isSdkReady());
        assertEquals(AppConstants.ADS_APP_ID, AdCore.getParams().getCsjAppId());
        assertNotNull(AdSourceManager.requireInstance());
    }

    @Test
    public void twoAttributionRequestsBeforeTheAnswerBothHearIt() {
        List<Integer> codes = new ArrayList<>();
        // Both use key 0; the two -2 codes show the second registration is added, not swapped in
        // for the first.
        AdCore.registerAdCallback(0, result -> codes.add(result.resultCode));
        AdCore.registerAdCallback(0, result -> codes.add(result.resultCode));
        // Called directly, so both callbacks have already run when the assert reads the list.
        AttributionManager.getInstance().onLoginResult(false);   // the login fails: attribution ends with -2
        assertEquals(Arrays.asList(-2, -2), codes);
    }
}
