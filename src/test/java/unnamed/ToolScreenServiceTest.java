/*
 * Runs under Robolectric. After registering the host's routes, it fetches the screen service from
 * ARouter and starts a capture with the application context. It then follows the capture state
 * through disableCapture and releaseCapture.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.template.host.ArouterHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** /toolscreen/provider/ToolScreenService answers through ARouter and drives the capture: start, state, release. */
@RunWith(RobolectricTestRunner.class)
public class ToolScreenServiceTest {

    @Test
    public void capturesUntilReleased() throws Exception {
        ArouterHost.registerRoutes();
        Context context = RuntimeEnvironment.getApplication();
        IToolScreenService service = (IToolScreenService) ARouter.getInstance().build("/toolscreen/provider/ToolScreenService").navigation();
        service.startCapture(context);
        // disableCapture does not end the session: the capture must still count as active and
        // recording afterwards, and it is releaseCapture that turns isCaptureActive false.
        service.disableCapture();
        assertTrue(service.isCaptureActive());
        assertTrue(service.isRecording());
        service.releaseCapture(context);
        assertFalse(service.isCaptureActive());
    }
}
