package com.quavafen.template.module.launch

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.template.appwidget.WidgetPinHelper
import com.quavafen.template.lpush.DramaNotificationHelper
import com.quavafen.template.module.launch.widgets.StartupView
import com.quavafen.template.module.main.MainActivity
import com.quavafen.template.pangrowth.drama.DramaDetailActivity

/**
 * 启动页：开屏广告结束后进入首页
 */
class LaunchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startupView = StartupView(this)
        setContentView(startupView)
        startupView.loadSplashAd(this, object : StartupView.AdFinishCallback {
            override fun onFinish() {
                // a tap on the widget or the notification goes on to the drama it carries
                if (WidgetPinHelper.isWidgetIntent(intent) || DramaNotificationHelper.hasClickFlag(intent)) {
                    startActivity(Intent(intent).setClass(this@LaunchActivity, DramaDetailActivity::class.java))
                } else {
                    startActivity(Intent(this@LaunchActivity, MainActivity::class.java))
                }
                finish()
            }
        })
    }
}
