// Stand-in for FixUtils of the com.application.functions hook library: there is nothing to hook here.
package com.application.functions.utils;

public class FixUtils {

    public static void sk(String value) {
    }
}
