/*
 * Builds the launch intent from the application context and adds FLAG_ACTIVITY_NEW_TASK, because
 * no Activity starts it.
 */
package com.quavafen.template.module.launch

import android.content.Intent
import com.tools.base.utils.GlobalContext

object LaunchHelper {

    /** 推送点击后打开的启动页 */
    @JvmStatic
    fun createLaunchIntent(): Intent =
        Intent(GlobalContext.getInstance().application, LaunchActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
