/*
 * Empties the shared model list and returns the manager so new models can be chained on.
 */
package com.xm.ark.debugtools;

import android.content.Context;

public class DebugToolUtils {

    public static DebugToolManager clearAndGet(Context context) {
        return DebugToolManager.getInstance(context).clear();
    }
}
