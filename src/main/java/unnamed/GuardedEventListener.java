/*
 * Wraps a StatEventListener so that a null delegate is tolerated. onEvent forwards the event name
 * and JSON payload and returns the delegate's answer, or false when there is no delegate.
 */
package unnamed;

import com.quavafen.template.CipherHelper;
import com.xm.ark.statistics.support.StatEventListener;

import org.json.JSONObject;

class GuardedEventListener implements StatEventListener {

    private final StatEventListener delegate;

    GuardedEventListener(StatEventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean onEvent(String s, JSONObject jsonObject) {
        boolean result = false;
        if (delegate != null) {
            result = delegate.onEvent(s, jsonObject);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }
}
