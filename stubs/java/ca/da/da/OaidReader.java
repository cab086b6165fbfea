// Stand-in for AppLog's OAID reader (an obfuscated internal): this host has no OAID provider, so there is no OAID to read.
package ca.da.da;

import android.content.Context;

import java.util.Map;

public class OaidReader {

    /** @return the OAID fields, or null when the device offers none */
    public static Map<String, String> readOaid(Context context) {
        return null;
    }
}
