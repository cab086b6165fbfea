/*
 * fetch answers synchronously on the caller's thread, calling onFailure with code -1 before it
 * returns whatever the pushType, so callers must not wait for a later callback.
 */
package unnamed;

import android.content.Context;

import com.telravik.tool.network.response.IResponse;

/**
 * Asks the server whether a push type may be used. The request belongs to the network layer,
 * which is not in the build yet: until then fetch reports a failure, so PushProvider uses Getui.
 */
public class PushConfig {

    private static volatile PushConfig instance;

    public static PushConfig getInstance(Context context) {
        if (instance == null) {
            // Double-checked locking on the volatile field creates one instance even when first
            // calls race.
            synchronized (PushConfig.class) {
                if (instance == null) {
                    instance = new PushConfig();
                }
            }
        }
        return instance;
    }

    public void fetch(int pushType, IResponse<String> callback) {
        callback.onFailure("-1", "push config request not available");
    }

    public void reset() {
        // nothing is cached yet
    }
}
