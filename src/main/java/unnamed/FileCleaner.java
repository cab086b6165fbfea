/*
 * On a background work thread, scans only the top level of the download library's default save
 * folder and deletes regular files ending in .apk that were last modified more than three days
 * ago; subfolders are left alone.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 清理 FileDownloader 默认目录中过期的广告安装包
 */
public final class FileCleaner {

    private static final long MAX_AGE_MS = TimeUnit.DAYS.toMillis(3);
    private static final FileCleaner INSTANCE = new FileCleaner();

    private FileCleaner() {
    }

    public static FileCleaner getInstance() {
        return INSTANCE;
    }

    public void clean() {
        ThreadUtils.runInGlobalWorkThread(() -> {
            File[] files = new File(FileDownloadUtils.getDefaultSaveRootPath()).listFiles();
            // listFiles returns null when the folder is missing or cannot be read, which here
            // means there is nothing to clean.
            if (files == null) {
                return;
            }
            long now = System.currentTimeMillis();
            for (File file : files) {
                // Example: a file last modified 73 hours ago exceeds the 72-hour limit and is
                // deleted, while one at exactly 72 hours is kept.
                if (file.isFile() && file.getName().endsWith(".apk") && now - file.lastModified() > MAX_AGE_MS) {
                    file.delete();
                }
            }
        });
    }
}
