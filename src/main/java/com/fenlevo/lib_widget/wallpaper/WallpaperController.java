/*
 * Starts setting the app's live wallpaper. request first checks availability. prepareWallpaper
 * then saves the current system wallpaper as a PNG to the file that WallpaperCache reads. Only
 * after that does request open the system live wallpaper preview for LiveWallpaperService, so the
 * saved image already exists when WallpaperCache loads it.
 */
package com.fenlevo.lib_widget.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 设置动态壁纸：保存当前壁纸作底图，再打开系统的动态壁纸预览页
 */
public class WallpaperController {

    private static final WallpaperController instance = new WallpaperController();

    public static WallpaperController instance() {
        return instance;
    }

    public boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        WallpaperManager manager = WallpaperManager.getInstance(context);
        // Below N only isWallpaperSupported counts; isSetWallpaperAllowed is reached only from N
        // onward because the version test short-circuits.
        return manager.isWallpaperSupported()
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || manager.isSetWallpaperAllowed());
    }

    public void prepareWallpaper(Context context) {
        Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
        // A null or non-bitmap drawable is skipped, which leaves any earlier saved file untouched.
        if (!(drawable instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), WallpaperCache.FILE_NAME))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void request(Activity activity, int id) {
        if (activity == null || !isAvailable(activity)) {
            return;
        }
        prepareWallpaper(activity);
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity, LiveWallpaperService.class));
        // The outcome arrives in the activity's onActivityResult under request code id.
        activity.startActivityForResult(intent, id);
    }
}
