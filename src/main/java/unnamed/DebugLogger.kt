/*
 * Forwards a message to Logger unchanged, and Java can call it as a static method.
 */
package unnamed

import com.telravik.tool.utils.Logger

/**
 * 调试日志
 */
object DebugLogger {
    @JvmStatic
    fun log(msg: String) = Logger.log(msg)
}
