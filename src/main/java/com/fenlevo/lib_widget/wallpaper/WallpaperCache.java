/*
 * Process-wide singleton that holds the base bitmap for the live wallpaper. init must run before
 * getBitmap returns anything. It prefers the PNG that WallpaperController.prepareWallpaper wrote
 * under FILE_NAME in the app's files directory, and falls back to the current system wallpaper.
 */
package com.fenlevo.lib_widget.wallpaper;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * 动态壁纸底图：设置前保存的系统壁纸（WallpaperController.prepareWallpaper），没有时用当前的系统壁纸
 */
public class WallpaperCache {

    static final String FILE_NAME = "live_wallpaper.png";

    private static final WallpaperCache instance = new WallpaperCache();

    private Context context;
    private Bitmap bitmap;

    public static WallpaperCache getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Stored before getSavedBitmap runs, because that method returns null while context is
        // unset.
        this.context = context.getApplicationContext();
        bitmap = getSavedBitmap();
        if (bitmap == null) {
            Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
            // A null or non-bitmap drawable leaves bitmap null.
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Bitmap getSavedBitmap() {
        if (context == null) {
            return null;
        }
        File file = new File(context.getFilesDir(), FILE_NAME);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }
}
