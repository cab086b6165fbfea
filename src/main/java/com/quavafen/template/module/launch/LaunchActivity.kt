/*
 * Shows the splash ad in a StartupView built in code. Once the ad ends, it sends the user either
 * to the drama carried by a widget or notification tap, or into the new-user start task. The ad
 * callback fires at most once per StartupView, so this routing runs only once.
 */
package com.quavafen.template.module.launch

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.template.appwidget.WidgetPinHelper
import com.quavafen.template.lpush.DramaNotificationHelper
import com.quavafen.template.module.launch.widgets.StartupView
import com.quavafen.template.module.newuser.vm.NewUserViewModel
import com.quavafen.template.pangrowth.drama.DramaDetailActivity
import unnamed.NewUserStartTask

/**
 * 启动页：开屏广告结束后执行新用户启动任务
 */
class LaunchActivity : AppCompatActivity() {

    private val vm: NewUserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startupView = StartupView(this)
        setContentView(startupView)
        startupView.loadSplashAd(this, object : StartupView.AdFinishCallback {
            override fun onFinish() {
                // a tap on the widget or the notification goes on to the drama it carries
                if (WidgetPinHelper.isWidgetIntent(intent) || DramaNotificationHelper.hasClickFlag(intent)) {
                    // Intent(intent) copies the launching intent with its extras, and setClass
                    // only changes the target, so DramaDetailActivity receives the same data.
                    startActivity(Intent(intent).setClass(this@LaunchActivity, DramaDetailActivity::class.java))
                    finish()
                } else {
                    NewUserStartTask(vm, this@LaunchActivity).execute(this@LaunchActivity)
                }
            }
        })
    }
}
