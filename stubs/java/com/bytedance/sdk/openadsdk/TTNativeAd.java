// Stand-in for a Pangle native ad: a placeholder whose price is the one the request's bid answer carries; bound to
// a container it shows a solid view there and reports show, and a tap on a click view reports a click.
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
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

    public String getSource() {
        return "placeholder";
    }

    public String getDescription() {
        return slot.getCodeId();
    }

    public String getButtonText() {
        return "Open";
    }

    /** A placeholder has no art. */
    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    /** 4 is an app download; the placeholder opens a page (3). */
    public int getInteractionType() {
        return 3;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        // Fills the container with its own view and reports show at once. The SDK leaves drawing
        // to the app's views, reports show once they are on screen and reports taps on creative
        // views, which go unheard here.
        View ad = new View(container.getContext());
        ad.setBackgroundColor(Color.rgb(200, 120, 40));
        ad.setContentDescription(getTitle());
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        listener.onAdShow(this);
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
