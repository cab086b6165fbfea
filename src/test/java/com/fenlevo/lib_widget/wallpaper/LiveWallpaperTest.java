/*
 * Checks the live wallpaper the way the system finds it. A query for the wallpaper service action
 * must resolve to LiveWallpaperService, and creating that service must hand back its LiveEngine.
 */
package com.fenlevo.lib_widget.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The live wallpaper from its host entry: the system's wallpaper picker finds the service and asks it for its engine. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

    @Test
    public void systemFindsTheWallpaperServiceAndItsEngine() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<ResolveInfo> services = activity.getPackageManager()
                .queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), 0);
        // get(0) expects this service to be the first or only match for the action, and it throws
        // on an empty list if no service declares it.
        assertEquals(LiveWallpaperService.class.getName(), services.get(0).serviceInfo.name);
        assertTrue(Robolectric.setupService(LiveWallpaperService.class).onCreateEngine()
                instanceof LiveWallpaperService.LiveEngine);
    }
}
