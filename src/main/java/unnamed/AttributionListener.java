/*
 * Callback that is handed the AttributionState once attribution has a result.
 */
package unnamed;

/**
 * 归因状态回调
 */
public interface AttributionListener {

    void onResult(AttributionState state);
}
