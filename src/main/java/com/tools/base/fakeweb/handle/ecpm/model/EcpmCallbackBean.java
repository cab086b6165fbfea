/*
 * Plain mutable holder with no validation. @Keep stops code shrinking from removing or renaming
 * the class and its members, so serializers that work by reflection still find fields such as
 * error_message and signE by those exact names.
 */
package com.tools.base.fakeweb.handle.ecpm.model;

import androidx.annotation.Keep;

/**
 * The result an ad page posts back to the web page: code, error message, eCPM and the signed report.
 */
@Keep
public class EcpmCallbackBean {
    /**
     * Fields left unset keep their defaults: code 0, ecpm 0.0, and null for both strings.
     */
    private int code;
    private String error_message;
    private double ecpm;
    private String signE;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getSignE() {
        return signE;
    }

    public void setSignE(String signE) {
        this.signE = signE;
    }
}
