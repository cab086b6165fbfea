/*
 * Hooks for custom attribution on the host side: a controller receives the current
 * AttributionState and answers through CustomCallback.
 */
package unnamed;

/**
 * 接入方自定义归因的接口
 */
public final class AttributionCallbacks {

    private AttributionCallbacks() {
    }

    public interface CustomCallback {
        void onResult(boolean allowed);
    }

    public interface CustomAttributionController {
        void requestCustomAttribution(AttributionState state, CustomCallback callback);
    }
}
