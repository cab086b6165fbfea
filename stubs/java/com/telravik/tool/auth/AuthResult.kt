// Stand-in for the Alipay authorisation SDK's result behind AuthManager: -1 cancelled, 0 authorised, anything else failed.
package com.telravik.tool.auth

class AuthResult(private val code: Int) {

    fun code(): Int = code
}
