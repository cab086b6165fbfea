package com.quavafen.template.module.launch

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.template.module.launch.widgets.StartupView
import com.quavafen.template.module.main.MainActivity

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
                startActivity(Intent(this@LaunchActivity, MainActivity::class.java))
                finish()
            }
        })
    }
}
