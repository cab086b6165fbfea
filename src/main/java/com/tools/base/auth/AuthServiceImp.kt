/*
 * Checks that Alipay is installed, asks a server whether authorization should run, and reports the
 * authorization outcome through an AuthCallback. authorizeAliPay passes requestAuthInfo an inner
 * callback whose onStart launches AuthManager.authorize and whose onFinish ends the flow, so the
 * network reply decides which path runs. The authorization code is then mapped onto the caller's
 * onCancel, onSuccess or onFailed.
 */
package com.tools.base.auth

import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.telravik.tool.auth.AuthManager
import com.telravik.tool.auth.AuthResult
import com.telravik.tool.network.ApiFactory
import com.telravik.tool.network.NetworkHub
import com.telravik.tool.network.response.IResponse
import com.telravik.tool.utils.Logger
import com.quavafen.template.CipherHelper
import org.json.JSONException
import org.json.JSONObject
import unnamed.AlipayChecker

object AuthServiceImp {
    /**
     * Decoded once when the object is first used, and every requestAuthInfo call builds its API
     * from this same value.
     */
    private val authUrl: String = CipherHelper.decrypt("")

    fun authorizeAliPay(callback: AuthCallback<JSONObject>?) {
        // When the app is missing, the flow stops here: the user sees a short toast and the caller
        // gets only onCancel, never onStart or onFinish.
        if (!AlipayChecker.isInstalled(Utils.getApp())) {
            ToastUtils.showShort(CipherHelper.decrypt(""))
            callback?.onCancel()
            return
        }

        requestAuthInfo(object : AuthCallback<JSONObject> {
            override fun onStart() {
                // Runs whenever requestAuthInfo lets authorization go ahead, which covers a failed
                // request as well as a false reply.
                AuthManager.authorize(CipherHelper.decrypt("")) { authResult: AuthResult ->
                    Logger.d(CipherHelper.decrypt(""), CipherHelper.decrypt("") + authResult.code())
                    val obj = JSONObject()
                    try {
                        obj.put(CipherHelper.decrypt(""), authResult.code())
                        // -1 is reported as a cancel, 0 as a success, anything else as a failure
                        when (authResult.code()) {
                            -1 -> {
                                callback?.onCancel()
                            }

                            0 -> {
                                obj.put(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
                                callback?.onSuccess(obj)
                            }

                            else -> {
                                callback?.onFailed()
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailed() {
            }

            override fun onCancel() {
            }

            // Only the server's true reply reaches this, so the caller's onFinish is not called
            // after an authorization result.
            override fun onFinish() {
                callback?.onFinish()
            }

            override fun onSuccess(data: JSONObject?) {
            }
        })
    }

    fun requestAuthInfo(callback: AuthCallback<JSONObject>?) {
        val iApi = ApiFactory.create(authUrl)
        NetworkHub.request(iApi).enqueue(object : IResponse<Any?> {
            override fun onFailure(errorType: String?, errorMessage: String?) {
                callback?.onStart()
            }

            override fun onSuccess(content: Any?) {
                // The reply body is read as a Boolean: true ends the flow with a toast and
                // onFinish, while false starts authorization through onStart.
                handleAuthResult(content as Boolean)
            }

            private fun handleAuthResult(enable: Boolean) = if (enable) {
                Toast.makeText(Utils.getApp(), CipherHelper.decrypt(""), Toast.LENGTH_SHORT).show()
                callback?.onFinish()
            } else {
                callback?.onStart()
            }
        })
    }

    fun isAliPayInstalled(): Boolean {
        return AlipayChecker.isInstalled(Utils.getApp())
    }
}
