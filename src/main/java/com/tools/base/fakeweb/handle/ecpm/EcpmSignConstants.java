/*
 * Holds a package-private signing key and secret as decrypted static strings.
 */
package com.tools.base.fakeweb.handle.ecpm;

import com.quavafen.template.CipherHelper;

public class EcpmSignConstants {

    static String SIGN_KEY =
        CipherHelper.decrypt("");
    static String SIGN_SECRET =
        CipherHelper.decrypt("");
}
