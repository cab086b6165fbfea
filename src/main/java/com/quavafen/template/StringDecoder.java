/*
 * decode adds nothing of its own; each call goes straight to CipherHelper.decrypt.
 */
package com.quavafen.template;

/**
 * Same role as CipherHelper.decrypt: the hidden strings stay hidden, the input is returned as is.
 */
public final class StringDecoder {

    public static String decode(String encoded) {
        return CipherHelper.decrypt(encoded);
    }
}
