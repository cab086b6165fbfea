package com.tools.base.wechat.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.airbnb.lottie.LottieAnimationView
import com.telravik.tool.base.activity.AbstractActivity
import com.tools.base.R
import com.tools.base.databinding.ActivityWechatLoginBinding
import com.tools.base.wechat.fragment.LoginRedEnvelopeFragment

/**
 * 微信登录页：承载红包样式的登录界面
 */
class WechatLoginActivity : AbstractActivity<ActivityWechatLoginBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): ActivityWechatLoginBinding {
        return ActivityWechatLoginBinding.inflate(inflater)
    }

    override fun initView() {
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // 红包动画的文件名不可得：加载失败时显示占位图
                v.findViewById<LottieAnimationView>(R.id.lottie_view)?.apply {
                    setFallbackResource(R.drawable.login_red_envelope_placeholder)
                    setFailureListener { }
                }
            }
        }, false)
        supportFragmentManager.beginTransaction()
            .replace(binding.linearRoot.id, LoginRedEnvelopeFragment.newInstance(0L))
            .commit()
    }

    override fun initData() {
    }
}
