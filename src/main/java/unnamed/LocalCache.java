/*
 * flush empties both cache directories depth first: a subfolder's contents are deleted before the
 * subfolder itself, so each folder is empty when its delete runs, and the two cache roots stay in
 * place.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.core.AdCore;

import java.io.File;

/**
 * 应用的本地缓存目录（内部与外部 cache 目录）；flush 清空它们
 */
public final class LocalCache {

    private static final LocalCache INSTANCE = new LocalCache();

    private LocalCache() {
    }

    public static LocalCache getInstance() {
        return INSTANCE;
    }

    public void flush() {
        Context context = AdCore.getApplication();
        clear(context.getCacheDir());
        // getExternalCacheDir can return null when shared storage is unavailable; clear treats
        // null as nothing to do.
        clear(context.getExternalCacheDir());
    }

    private static void clear(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clear(file);
            }
            file.delete();
        }
    }
}
