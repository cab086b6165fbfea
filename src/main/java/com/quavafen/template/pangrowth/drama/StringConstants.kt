/*
 * Holds two private strings, each decrypted once when the object is first initialized.
 */
package com.quavafen.template.pangrowth.drama

import com.quavafen.template.CipherHelper

object StringConstants {
    private val primaryText = CipherHelper.decrypt(
        "",
    )

    private val secondaryText = CipherHelper.decrypt(
        "",
    )
}
