/*
 * Holds two strings decrypted once when the object is first used and exposed to Java as static
 * fields.
 */
package com.tools.base.utils

import com.quavafen.template.CipherHelper

/**
 * desc   : 字符串常量工具类
 */
object StringConstants {
    @JvmField
    val firstValue: String = CipherHelper.decrypt("")

    @JvmField
    val secondValue: String = CipherHelper.decrypt("")
}
