// Stand-in for the Alipay authorisation SDK behind AuthManager: no Alipay app here; it answers the user's decision it is given.
package com.telravik.tool.auth

import android.os.Handler
import android.os.Looper

/**
 * Authorising answers, on the main thread, the code of the user's decision (userDecision): a cancel (-1) unless
 * the user was given another one.
 */
object AuthManager {

    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    var userDecision: Int = -1

    @JvmStatic
    fun authorize(authInfo: String, callback: (AuthResult) -> Unit) {
        val result = AuthResult(userDecision)
        main.post { callback(result) }
    }
}
