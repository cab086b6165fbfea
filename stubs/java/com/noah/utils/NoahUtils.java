// Stand-in for the Noah SDK's NoahUtils: there is no Noah service here, so applying a token does nothing.
package com.noah.utils;

public class NoahUtils {

    public static void applyNoah(String token) {
    }
}
