/*
 * Saves SharedPreferences edits through a strategy chosen once from the running API level:
 * asynchronous apply() on Gingerbread and later, synchronous commit() on older releases.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * SharedPreferences Editor 兼容封装，自动选择 apply()/commit()。
 */
public class EditorCompat {
    /**
     * Assigned once in the static initializer; every apply call goes through it.
     */
    static EditorStrategy strategy;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            strategy = new ApplyEditor();
        } else {
            strategy = new
                    CommitEditor();
        }
    }

    public static void apply(final
            SharedPreferences.Editor editor) {
        // A null editor is ignored rather than passed to the strategy.
        if (editor == null) return;
        strategy.apply(editor);
    }

    interface EditorStrategy {
        void apply(SharedPreferences.Editor editor);
    }

    static class CommitEditor implements
            EditorStrategy {
        @Override
        public void apply(SharedPreferences.Editor editor) {
            // commit() writes synchronously; its boolean result is discarded here.
            editor.commit();
        }
    }
    static class ApplyEditor implements
            EditorStrategy {
        @Override
        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        public void apply(SharedPreferences.Editor
                editor) {
            editor.apply();
        }
    }
}
