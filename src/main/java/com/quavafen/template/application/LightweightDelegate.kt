/*
 * Minimal per-process startup whose init only sets up ARouter, turning on its logging and debug
 * mode first in debug builds. MainProcessDelegate extends it and runs this before its own setup.
 */
package com.quavafen.template.application

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.telravik.tool.utils.DebugUtils
import com.quavafen.template.CipherHelper

open class LightweightDelegate(application: Application) : ApplicationDelegate(application) {

    private fun initARouter() {
        if (DebugUtils.isDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(application)
    }

    override fun init() {
        initARouter()
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decode(""))
        }
    }
}
