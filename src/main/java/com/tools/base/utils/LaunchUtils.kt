/*
 * Holds the startup helpers. initialize checks the session only when AppChecker allows the app and
 * a token exists. openTarget either routes a URL through NavigationHelper or starts
 * ActivityLauncher for a given context. setAgreed records agreement in prefs and passes the
 * current token to PreferenceWriter.
 */
package com.tools.base.utils

import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.application.functions.utils.FixUtils
import com.telravik.tool.utils.AppChecker
import com.telravik.tool.utils.PrefsUtils
import com.quavafen.template.CipherHelper
import com.application.functions.utils.HttpsURIConnections
import unnamed.ActivityLauncher
import unnamed.PreferenceWriter
import unnamed.UserSession

/**
 * desc   : 启动时机处理工具类
 */
object LaunchUtils {

    fun initialize(application: Application) {
        if (AppChecker.isAllowed(application)) {
            if (UserSession.token.isNotEmpty()) {
                UserSession.isExpired()
            }
        }
    }

    private fun applyFix(noahAppId: String) {
        FixUtils.sk(noahAppId)
    }

    private fun applyHttps(noahAppId: String) {
        HttpsURIConnections.sk(noahAppId)
    }

    fun openTarget(url: String, activity: Context? = null) {
        // When a context is passed the url is ignored, and an empty url with no context does
        // nothing.
        if (activity == null) {
            if (!TextUtils.isEmpty(url)) {
                NavigationHelper.handleUrl(url)
            }
        } else {
            ActivityLauncher.launch(activity)
        }
    }

    @JvmStatic
    fun setAgreed(context: Context, isAgreed: Boolean) {
        // Agreement is sticky: once the flag is stored as true, a later call with false still
        // saves the token through PreferenceWriter and never clears the flag.
        if (isAgreed) {
            PrefsUtils.setBoolean(CipherHelper.decrypt(""), true) //本地同意记录
            PreferenceWriter.save(
                context,
                UserSession.token,
                false
            )
        } else if (PrefsUtils.getBoolean(
                CipherHelper.decrypt(""),
                false
            )
        ) { // 如果本地为同意，就必须走流程
            PreferenceWriter.save(context, UserSession.token, false)
        }
    }

    fun Intent.startActivity() {
        ActivityLauncher.startActivity(this)
    }

}
