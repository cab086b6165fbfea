/*
 * Process-wide holder for an application Context and Application. The holder class creates it
 * lazily on first getInstance, and both fields stay null until their setters are called.
 */
package com.tools.base.utils;

import android.app.Application;
import android.content.Context;

public class GlobalContext {
    private Context context;
    private Application application;

    private static final class Holder {
        private static final GlobalContext INSTANCE = new GlobalContext();
    }

    public static GlobalContext getInstance() {
        return Holder.INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * ImageLoader's asset and preload methods read this context, so it must be set before they
     * run.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public void setApplication(Application application) {
        this.application = application;
    }
}
