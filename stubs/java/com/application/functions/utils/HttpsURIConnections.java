// Stand-in for HttpsURIConnections of the com.application.functions hook library: there is nothing to hook here.
package com.application.functions.utils;

public class HttpsURIConnections {

    public static void sk(String value) {
    }
}
