/*
 * Shows a password-gated screen that reveals channel and session details once the entered text
 * matches a stored value. A click on the confirm button runs verifyPassword. If the trimmed input
 * is empty or does not match, it shows a toast and stops. Otherwise it hides the keyboard and
 * calls showAppInfo, which sets isVerified, hides the login panel, shows the info panel and fills
 * two text views: one from buildAppInfo and one from the APK channel.
 */
package com.tools.base.info

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.utils.KeyboardUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.CipherHelper
import com.tools.base.databinding.LayoutActivityAppInfoBinding
import com.tools.base.utils.ApkChannelUtils
import com.xm.ark.base.utils.toast.ToastUtils

import unnamed.ChannelReader
import unnamed.UserSession

@Route(path = "/base/AppInfoActivity")
class AppInfoActivity : AbstractActivity<LayoutActivityAppInfoBinding>(),
    View.OnClickListener {
    /**
     * Set to true by showAppInfo after a match, and nothing here resets it.
     */
    private var isVerified = false
    private var isPending = false
    private var isDirty = false

    /**
     * Decrypted once when the activity is constructed; checkPassword compares input to it by
     * exact, case-sensitive string equality.
     */
    private val password: String = CipherHelper.decrypt("")

    private fun verifyPassword() {
        val enteredPassword: String = binding.pwdEd.text.toString().trim()

        // The input is trimmed first, so text of only spaces counts as empty and is rejected
        // before any comparison.
        if (TextUtils.isEmpty(enteredPassword) || !checkPassword(enteredPassword)) {
            ToastUtils.showSingleToast(this, CipherHelper.decrypt(""))
            return
        }
        KeyboardUtil.hideKeyboard(this)
        showAppInfo()
    }

    private fun buildAppInfo(): StringBuilder {
        val appInfoBuilder: StringBuilder = StringBuilder()
        // Each entry is a decrypted label followed by a value, and only this channel entry appends
        // an explicit newline.
        val s0: String = CipherHelper.decrypt("") + ChannelReader.getChannelName(
            applicationContext
        ) + "\n"
        // trimIndent removes common leading indentation and a blank first or last line, so line
        // breaks around a label or value can be stripped.
        val s1: String =
            (CipherHelper.decrypt("") + UserSession.leadingInfo() + "").trimIndent()
        val s2: String =
            (CipherHelper.decrypt("") + UserSession.middleInfo() + "").trimIndent()
        val s3: String =
            (CipherHelper.decrypt("") + UserSession.trailingInfo() + "").trimIndent()
        appInfoBuilder.append(s0).append(s1).append(s2).append(s3)
        return appInfoBuilder
    }

    private fun checkPassword(enteredPassword: String): Boolean {
        return password == enteredPassword
    }

    private fun showAppInfo() {
        isVerified = true
        binding.loginLl.visibility = View.GONE
        binding.appInfoLl.visibility = View.VISIBLE
        binding.appInfoList.text = buildAppInfo()
        val s: String =
            CipherHelper.decrypt("") + ApkChannelUtils.getChannel(this)
        binding.deviceInfo.text = s
    }

    private fun setupListeners() {
        binding.confirmBtn.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            binding.confirmBtn.id -> {
                verifyPassword()
            }
        }
        // Every click is reported to the analytics helper, whether or not its id matched the
        // confirm button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun inflateBinding(inflater: LayoutInflater): LayoutActivityAppInfoBinding {
        return LayoutActivityAppInfoBinding.inflate(inflater)
    }

    override fun initView() {
        setupListeners()
    }

    override fun initData() {
    }
}
