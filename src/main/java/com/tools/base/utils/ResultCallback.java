/*
 * Callback pair that reports a finished operation as success or error, with no payload.
 */
package com.tools.base.utils;

public interface ResultCallback {
    void success();
    void error();
}
