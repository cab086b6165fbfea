/*
 * logDebug passes the tag and message unchanged to Logger.d.
 */
package com.quavafen.template.pangrowth

import com.telravik.tool.utils.Logger

fun logDebug(tag: String, msg: String) = Logger.d(tag, msg)
