/*
 * Opens CommonWebViewActivity with the URL under KEY_URL; a null URL is passed through unchanged.
 */
package com.quavafen.template.module.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.xm.ark.adcore.web.CommonWebViewActivity

/**
 * 打开应用的网页（CommonWebViewActivity）；页面选项由调用方传入，单一 WebView 的页面不使用
 */
object WebLauncher {

    @JvmStatic
    fun open(context: Context, url: String?, vararg options: Any?) {
        val intent = Intent(context, CommonWebViewActivity::class.java).putExtra(CommonWebViewActivity.KEY_URL, url)
        // From an application or service context, startActivity needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
