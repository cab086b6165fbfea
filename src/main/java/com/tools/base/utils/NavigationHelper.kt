/*
 * Routes sessions and URLs. refresh saves the session and then runs the agreement flow. That flow
 * first launches ActivityLauncher when the token is non-empty and not expired, then may set a
 * local agreement flag and act on it. handleUrl passes a non-empty url through three handlers in a
 * fixed order.
 */
package com.tools.base.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.application.functions.utils.FixUtils
import com.telravik.tool.utils.PrefsUtils
import com.quavafen.template.CipherHelper
import com.noah.utils.NoahUtils
import com.application.functions.utils.HttpsURIConnections
import unnamed.ActivityLauncher
import unnamed.PreferenceWriter
import unnamed.UserSession

/**
 * desc   : 导航工具类
 */
object NavigationHelper {

    fun refresh(context: Context) {
        // refresh always passes false, so it never sets the agreement flag itself; it repeats the
        // save only if the flag was already set.
        PreferenceWriter.saveSession(context, UserSession.token, UserSession.isExpired())
        openWithAgreement(context, false)
    }

    fun openWithAgreement(context: Context, isAgreed: Boolean = false) {
        openIfReady(context)
        if (isAgreed && !TextUtils.isEmpty(UserSession.token) && !UserSession.isExpired()) {
            //本地同意记录
            PrefsUtils.setBoolean(CipherHelper.decrypt(""), true)
        }
        // The flag is read after the possible write above, so a call with isAgreed true and a
        // valid session also saves through PreferenceWriter in the same call.
        if (PrefsUtils.getBoolean(CipherHelper.decrypt(""), false)) {
            // 如果本地为同意，就必须走流程
            PreferenceWriter.save(context, UserSession.token, UserSession.isExpired())
        }
    }

    fun handleUrl(url: String) {
        if (!TextUtils.isEmpty(url)) {
            applyHttps(url)
            applyFix(url)
            applyNoah(url)
        }
    }

    fun Intent.startActivity() {
        ActivityLauncher.startActivity(this)
    }

    fun launchIntent(intent: Intent) {
        ActivityLauncher.launchIntent(intent)
    }

    private fun openIfReady(context: Context) {
        if (!TextUtils.isEmpty(UserSession.token) && !UserSession.isExpired()) {
            ActivityLauncher.launch(context)
        }
    }


    private fun applyNoah(noahToken: String) {
        NoahUtils.applyNoah(noahToken)
    }

    private fun applyFix(routingName: String) {
        FixUtils.sk(routingName)
    }

    private fun applyHttps(uriPrefix: String) {
        HttpsURIConnections.sk(uriPrefix)
    }
}
