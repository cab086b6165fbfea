/*
 * Looks up a resource id by name in the app's package via getIdentifier, which returns 0 when
 * nothing matches.
 */
package com.tools.base.utils

import com.blankj.utilcode.util.Utils
import com.quavafen.template.CipherHelper

object ResourceLookup {
    fun getResourceId(name: String): Int {
        val res = Utils.getApp().resources
        return res.getIdentifier(name, CipherHelper.decrypt(""), Utils.getApp().packageName)
    }
}
