/*
 * Runs under Robolectric. It fills ARouter's route table through the host, looks up
 * /toolconfig/config and casts the result to ToolConfig. It then checks that the provider names
 * LaunchActivity as the launcher, and that AdCore reports the exact SDK version string the app
 * pins.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.template.host.ArouterHost;
import com.quavafen.template.module.launch.LaunchActivity;
import com.xm.ark.adcore.core.AdCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** /toolconfig/config answers through ARouter from the app's config, and serves the ad SDK's IModuleSceneAdService. */
@RunWith(RobolectricTestRunner.class)
public class ConfigProviderTest {

    @Test
    public void configProviderAnswersThroughRouter() throws Exception {
        // Routes have to be registered before the lookup below; otherwise the navigation finds no
        // provider to cast.
        ArouterHost.registerRoutes();
        ToolConfig config = (ToolConfig) ARouter.getInstance().build("/toolconfig/config").navigation();
        assertEquals(LaunchActivity.class, config.getLauncherActivity());
        assertEquals("2.35.1.5.6", AdCore.getSdkVersionName());
    }
}
