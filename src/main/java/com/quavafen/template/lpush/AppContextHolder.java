/*
 * Holds the process-wide Application in a lazily created singleton. Supplying it through
 * setApplication also starts the push machinery: it stores the reference, then calls
 * PushSwitch.init and LocalPushScheduler.init, which read the Application back through
 * getInstance().
 */
package com.quavafen.template.lpush;

import android.app.Application;

public class AppContextHolder{
    private static volatile AppContextHolder instance;

    private Application application = null;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    instance = new AppContextHolder();
                }
            }
        }
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
        PushSwitch.init();
        LocalPushScheduler.init();
    }
}
