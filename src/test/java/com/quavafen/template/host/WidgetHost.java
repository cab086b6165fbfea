/*
 * Robolectric shadow of AppWidgetManager that turns an update for a whole provider into the per-id
 * update, so the views reach every widget id the shadow holds for that provider.
 */
package com.quavafen.template.host;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The launcher's part of the widgets: an update sent for a whole provider reaches each of its widgets, as the home
 * screen applies it (Robolectric's widget manager drops it, having no widget service).
 */
@Implements(AppWidgetManager.class)
public class WidgetHost extends ShadowAppWidgetManager {

    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        // When no widget is bound for the provider the id array is empty and no widget is updated.
        updateAppWidget(getAppWidgetIds(provider), views);
    }
}
