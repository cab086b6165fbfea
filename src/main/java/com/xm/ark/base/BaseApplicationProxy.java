/*
 * Stores the Application given to init in a static field for the base module; a later call
 * replaces it.
 */
package com.xm.ark.base;

import android.app.Application;

/**
 * 基础模块持有的 Application
 */
public class BaseApplicationProxy {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
