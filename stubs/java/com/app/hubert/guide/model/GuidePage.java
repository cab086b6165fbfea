// Stand-in for NewbieGuide's page (com.app.hubert.guide): its layout, background, cancel-anywhere flag and inflate listener.
package com.app.hubert.guide.model;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

/**
 * A page here holds no highlight areas, unlike NewbieGuide's GuidePage, which highlights views or
 * rectangles.
 */
public class GuidePage {
    public int layoutRes;
    public int backgroundColor;
    public boolean everywhereCancelable = true;
    public OnLayoutInflatedListener inflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** Sets the page's layout (the library's setLayoutRes, under the name the app calls). */
    public GuidePage ᥞ(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuidePage setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        this.everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.inflatedListener = listener;
        return this;
    }
}
