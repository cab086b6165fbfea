/*
 * Handles responses for experiment 691. It sets AbServiceMgr's 691 switch to whether the response
 * equals the cached key, and marks it loaded.
 */
package com.quavafen.template.abservice

import com.telravik.tool.utils.Logger
import com.quavafen.template.CipherHelper

private object Code691ValueCallback : (String) -> kotlin.Unit {
    override fun invoke(abValue: String) {
        Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + abValue)

        // An empty response leaves both 691 fields untouched.
        if (abValue.isNotEmpty()) {
            AbServiceMgr.setCode691Value(abValue == AbServiceMgr.getCachedAbKey())
            AbServiceMgr.setCode691Loaded(true)
        }

        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }

        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }
}
