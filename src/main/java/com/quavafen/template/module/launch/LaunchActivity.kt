package com.quavafen.template.module.launch

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.template.module.launch.widgets.StartupView
import com.quavafen.template.module.newuser.vm.NewUserViewModel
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
                NewUserStartTask(vm, this@LaunchActivity).execute(this@LaunchActivity)
            }
        })
    }
}
