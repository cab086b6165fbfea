// Stand-in for FreeReflection (me.weishu.reflection.Reflection): a JVM has no hidden-API restriction to lift.
package me.weishu.reflection;

import android.content.Context;

public class Reflection {

    public static void unseal(Context context) {
    }
}
