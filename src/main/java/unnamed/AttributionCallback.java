/*
 * Callback that receives the ActivateResult of an attribution.
 */
package unnamed;

/**
 * 激活（归因）结果回调
 */
public interface AttributionCallback {

    void onResult(ActivateResult result);
}
