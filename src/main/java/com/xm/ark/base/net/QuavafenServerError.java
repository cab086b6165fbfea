/*
 * A Volley error that carries the server's failure code and message, both set after construction
 * through the setters.
 */
package com.xm.ark.base.net;

import com.android.volley.VolleyError;

/**
 * 服务器返回的失败码与说明
 */
public class QuavafenServerError extends VolleyError {

    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Replaces the superclass message with the stored one, so it is null until setMessage is
     * called.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
