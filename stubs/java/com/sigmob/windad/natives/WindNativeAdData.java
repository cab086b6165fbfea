// Stand-in for a Sigmob native ad: a placeholder image ad; bound to a container it shows a solid view there and
// reports exposure, and a tap on a click view reports a click.
package com.sigmob.windad.natives;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.WindAdError;

import java.util.List;

public class WindNativeAdData {
    private final String placementId;

    public WindNativeAdData(String placementId) {
        this.placementId = placementId;
    }

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindAdError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }

    public String getTitle() {
        return placementId;
    }

    public String getDesc() {
        return placementId;
    }

    /** A placeholder has no art. */
    public String getIconUrl() {
        return null;
    }

    public String getCTAText() {
        return "Open";
    }

    /** 1 video, 2 and 3 images: the placeholder is one image. */
    public int getAdPatternType() {
        return 2;
    }

    public void bindViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                       View disLikeView, NativeADEventListener listener) {
        View ad = new View(container.getContext());
        ad.setBackgroundColor(Color.rgb(60, 150, 90));
        ad.setContentDescription(placementId);
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked());
        }
        listener.onAdExposed();
    }

    public void bindImageViews(List<ImageView> imageViews, int defaultImageRes) {
        for (ImageView imageView : imageViews) {
            imageView.setBackgroundColor(Color.rgb(60, 150, 90));
        }
    }

    /**
     * This stub adds no view to mediaLayout and plays nothing; it only reports a load. The Sigmob
     * SDK puts the ad's video player there.
     */
    public void bindMediaView(ViewGroup mediaLayout, NativeADMediaListener listener) {
        listener.onVideoLoad();
    }

    public void destroy() {
    }
}
