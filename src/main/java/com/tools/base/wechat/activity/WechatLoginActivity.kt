/*
 * Places the login fragment into the layout's root container, and intercepts view inflation for
 * Lottie views so that a failed animation load shows a placeholder image.
 */
package com.tools.base.wechat.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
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
        supportFragmentManager.beginTransaction()
            .replace(binding.linearRoot.id, LoginRedEnvelopeFragment.newInstance(0L))
            .commit()
    }

    override fun initData() {
    }

    // 红包动画的文件名不可得：动画加载失败时显示占位图
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        // onCreateView is the activity's inflation factory hook. Only tags written as the fully
        // qualified Lottie class name are matched here, and every other tag goes through normal
        // inflation.
        if (name != LottieAnimationView::class.java.name) {
            return super.onCreateView(parent, name, context, attrs)
        }
        // The view is built from the same attrs, so the animation and other XML attributes still
        // apply. Only the fallback and failure handling are added.
        return LottieAnimationView(context, attrs).apply {
            setFallbackResource(R.drawable.login_red_envelope_placeholder)
            // An empty listener replaces Lottie's default failure handling, so a failed load ends
            // with only the fallback image shown.
            setFailureListener { }
        }
    }
}
