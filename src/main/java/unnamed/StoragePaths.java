package unnamed;

import android.os.Environment;

import java.io.File;

import com.quavafen.template.CipherHelper;

/**
 * 资源存储路径常用值。
 */
public interface StoragePaths {
    /**
     * 应用目录
     */
    interface StorageDirs {
        /**
         * 根目录
         */
        String ROOT_DIR =
                Environment.getExternalStorageDirectory().getPath();
        /**
         * 应用目录
         */
        String APP_DIR = ROOT_DIR + File.separator +
                CipherHelper.decrypt("");
    }
}
