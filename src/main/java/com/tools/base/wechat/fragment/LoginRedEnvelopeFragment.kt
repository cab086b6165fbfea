/*
 * Shows an animated prompt and runs a WeChat sign-in through WeChatLoginViewModel, then closes the
 * host activity. The delay used after a successful login is written into the fragment arguments by
 * newInstance and read back in onAttach. initView sets the text and animation, then posts
 * startLoginFlow so the animation plays and login starts once the view is attached. Success
 * finishes the activity after closeDelayMillis; a failure or a missing WeChat app finishes it at
 * once.
 */
package com.tools.base.wechat.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.fragment.AbstractFragment
import com.telravik.tool.utils.ThreadUtils2
import com.quavafen.template.CipherHelper
import com.tools.base.R
import com.tools.base.databinding.FragmentLoginRedEnvelopeStyleBinding
import com.tools.base.wechat.bean.UserInfo
import com.tools.base.wechat.vm.WeChatLoginViewModel
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xm.ark.adcore.core.AdCore

/**
 * Description : 微信登录红包引导登录操作相关UI
 */
class LoginRedEnvelopeFragment : AbstractFragment<FragmentLoginRedEnvelopeStyleBinding>() {
    /** 登录成功后延迟关闭页面的时长 */
    private var closeDelayMillis: Long = 0

    /**
     * viewModels() scopes the view model to this fragment, so it lives as long as the fragment
     * does.
     */
    private val viewModel: WeChatLoginViewModel by viewModels()


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoginRedEnvelopeStyleBinding {
        return FragmentLoginRedEnvelopeStyleBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only overwrites the default of 0 when the key is present, so without arguments a
        // successful login closes with no delay.
        if (arguments != null && requireArguments()
                .containsKey(CipherHelper.decrypt(KEY_ENVELOPE_ID))
        ) {
            closeDelayMillis = requireArguments().getLong(CipherHelper.decrypt(KEY_ENVELOPE_ID), 0L)
        }
    }

    override fun initData() {

    }

    override fun initView() {
        binding.textView.text = CipherHelper.decrypt("")
        binding.lottieView.setAnimation(CipherHelper.decrypt(""))
        // Posting runs the flow on the UI thread after the view is attached, rather than during
        // initView itself.
        binding.lottieView.post {
            startLoginFlow()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the animation so it does not keep running once the view is gone.
        binding.lottieView.cancelAnimation()
    }

    /**
     * 播放动画并开始微信登录
     */
    private fun startLoginFlow() {
        // step1: 播放动画
        binding.lottieView.playAnimation()

        // step2: 启动微信登录流程
        loginWeChat()
    }

    /**
     * 尝试登录微信
     */
    private fun loginWeChat() {
        val uMShareAPI = UMShareAPI.get(context)
        // Checked here as well because the view model's own check only shows a toast and calls
        // neither callback, which would leave this page open.
        if (!uMShareAPI.isInstall(requireActivity(), SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShort(R.string.toast_platform_not_install)
            requireActivity().finish()
            return
        }
        viewModel.loginWithWeChat(requireActivity(), {
            // The toast and finish wait closeDelayMillis; activity?.finish tolerates the fragment
            // having been detached during that wait.
            ThreadUtils2.postDelayed({
                ToastUtils.showShort(CipherHelper.decrypt(""))
                activity?.finish()
            }, closeDelayMillis)
        }, {
            // Failure logs the message, forwards it through AdCore.postMessage, shows a toast and
            // closes the activity without delay.
            LogUtils.e(it)
            AdCore.postMessage(CipherHelper.decrypt(""), it)
            ToastUtils.showShort(CipherHelper.decrypt(""))
            requireActivity().finish()
        })
    }

    companion object {
        private const val KEY_ENVELOPE_ID = ""

        /**
         * 创建新的微信登录Fragment
         */
        fun newInstance(closeDelayMillis: Long): LoginRedEnvelopeFragment {
            // Stores the delay under the same key that onAttach reads, so the value is kept in the
            // arguments when the framework recreates the fragment.
            return LoginRedEnvelopeFragment().apply {
                arguments = Bundle().apply {
                    putLong(CipherHelper.decrypt(KEY_ENVELOPE_ID), closeDelayMillis)
                }
            }
        }
    }
}
