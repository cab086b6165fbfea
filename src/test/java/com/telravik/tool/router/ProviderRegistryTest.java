/*
 * After routes are registered, checks that ProviderRegistry's getters return the providers
 * registered under each type. The config getter must return the very instance that ARouter
 * navigation to the config path returns.
 */
package com.telravik.tool.router;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.template.host.ArouterHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ArkUtilsService;
import unnamed.PushProvider;

/** The registry's getters find the providers the program registers by the type they are registered under. */
@RunWith(RobolectricTestRunner.class)
public class ProviderRegistryTest {

    @Test
    public void gettersFindRegisteredProvidersByType() throws Exception {
        ArouterHost.registerRoutes();
        ProviderRegistry registry = ProviderRegistry.getInstance();
        // assertSame requires the instance the router holds, not a fresh one.
        assertSame(ARouter.getInstance().build("/toolconfig/config").navigation(), registry.getConfigProvider());
        // One object serves both the config and the app provider types.
        assertSame(registry.getConfigProvider(), registry.getAppProvider());
        assertTrue(registry.getPushProvider() instanceof PushProvider);
        assertTrue(registry.getUrlResolver() instanceof ArkUtilsService);
        // A type no provider is registered under: no provider, or the getter's no-op.
        assertNull(registry.getMessageProvider());
        // init(null) must complete without an exception, so the getter returns a usable object
        // even where nothing is registered.
        registry.getInitProvider().init(null);
    }
}
