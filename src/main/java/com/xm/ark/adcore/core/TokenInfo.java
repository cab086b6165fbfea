/*
 * Immutable pairing of a token string with an expires value, both fixed at construction.
 */
package com.xm.ark.adcore.core;

public class TokenInfo {

    private final String token;
    private final long expires;

    public TokenInfo(String token, long expires) {
        this.token = token;
        this.expires = expires;
    }

    public String getToken() {
        return token;
    }
}
