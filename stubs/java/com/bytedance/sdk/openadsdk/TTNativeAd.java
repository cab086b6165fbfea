// Stand-in for a Pangle native ad: a placeholder whose price is the one the request's bid answer carries.
package com.bytedance.sdk.openadsdk;

import java.util.HashMap;
import java.util.Map;

public class TTNativeAd {
    protected final AdSlot slot;
    private boolean destroyed;

    TTNativeAd(AdSlot slot) {
        this.slot = slot;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        try {
            info.put("price", Double.parseDouble(slot.getBidAdm()));
        } catch (NullPointerException | NumberFormatException notPriced) {
            // no bid answer: the placement's own price stands
        }
        return info;
    }

    public String getTitle() {
        return slot.getCodeId();
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
