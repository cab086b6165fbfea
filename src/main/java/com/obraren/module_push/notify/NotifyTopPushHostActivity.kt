/*
 * Forwards its lifecycle to a single page object created together with the activity.
 */
package com.obraren.module_push.notify

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * 贴顶通知的宿主页面：承载 NotifyTopPushActivity
 */
class NotifyTopPushHostActivity : FragmentActivity() {

    private val page = NotifyTopPushActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host is handed over before page.onCreate, so the page can already use it there.
        page.setActivity(this)
        page.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        if (!page.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
