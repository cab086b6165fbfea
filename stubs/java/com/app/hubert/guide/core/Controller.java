// Stand-in for NewbieGuide's controller (com.app.hubert.guide): lays the first page over the activity's content and removes it.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {
    private final Builder builder;
    private FrameLayout overlay;

    Controller(Builder builder) {
        this.builder = builder;
    }

    /** Shows the first page, unless this label was shown before and the guide is not always shown. */
    public void show() {
        SharedPreferences prefs = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (overlay != null || builder.pages.isEmpty() || (!builder.alwaysShow && prefs.getBoolean(builder.label, false))) {
            return;
        }
        prefs.edit().putBoolean(builder.label, true).apply();
        // This stub shows only the first page, with no highlights; NewbieGuide itself steps
        // through every added page in turn.
        GuidePage page = builder.pages.get(0);
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(builder.activity);
        overlay.setBackgroundColor(page.backgroundColor);
        View view = LayoutInflater.from(builder.activity).inflate(page.layoutRes, overlay, false);
        overlay.addView(view);
        if (page.everywhereCancelable) overlay.setOnClickListener(v -> remove());
        content.addView(overlay, new ViewGroup.LayoutParams(-1, -1));
        if (page.inflatedListener != null) page.inflatedListener.onLayoutInflated(view, this);
        if (builder.listener != null) builder.listener.onShow(this);
    }

    public void remove() {
        if (overlay == null) return;
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
        if (builder.listener != null) builder.listener.onHide(this);
    }
}
