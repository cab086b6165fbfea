/*
 * Base for per-process startup logic; subclasses put their setup in init.
 */
package com.quavafen.template.application

import android.app.Application

abstract class ApplicationDelegate(application: Application) {
    protected var application: Application = application

    abstract fun init()
}
