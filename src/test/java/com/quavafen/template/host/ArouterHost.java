/*
 * Resets ARouter's process-wide state and loads its generated route classes by reflection, so a
 * test's navigation paths resolve. The steps run in order: clear the init flag and the warehouse,
 * init against the current application, register each generated class that exists, run the
 * post-init step, then redo the ad SDK's service lookup. Tests call registerRoutes before opening
 * any page that navigates by path.
 */
package com.quavafen.template.host;

import com.alibaba.android.arouter.core.LogisticsCenter;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The host's part of ARouter: on a device the routes that arouter-compiler generates are found by scanning the dex
 * files (or registered by its Gradle plugin); this host has no dex files, so it registers them as that plugin does.
 */
public final class ArouterHost {
    /**
     * Each module's class name is built as ARouter$$ plus the kind, $$ and the module.
     */
    private static final String[] GENERATED = {"Root", "Providers", "Interceptors"};
    private static final String[] MODULES = {"app", "arouterapi"};

    public static void registerRoutes() throws Exception {
        // Robolectric makes a new Application per test in one process; ARouter's state is per process: start it anew.
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        // Clearing hasInit lets ARouter.init run its setup again for this test's application.
        hasInit.set(null, false);
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        ARouter.init(RuntimeEnvironment.getApplication());
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        for (String module : MODULES) {
            for (String kind : GENERATED) {
                String name = "com.alibaba.android.arouter.routes.ARouter$$" + kind + "$$" + module;
                try {
                    Class.forName(name);
                } catch (ClassNotFoundException none) {
                    // A module need not generate every kind, so a missing class is skipped instead
                    // of failing.
                    continue;
                }
                // Registering by name loads that class's routes, providers or interceptors into
                // the warehouse.
                register.invoke(null, name);
            }
        }
        // What ARouter.init does once routes are loaded: look up its interceptor service.
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
        // The ad SDK looked its services up at the start, before these routes were in: look them up anew.
        com.xm.ark.base.services.ModuleService.init(RuntimeEnvironment.getApplication());
    }
}
