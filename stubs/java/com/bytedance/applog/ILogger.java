// Stand-in for AppLog's logger callback: AppLog's own debug messages.
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable t);
}
