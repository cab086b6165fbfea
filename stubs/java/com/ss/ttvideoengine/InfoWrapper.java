// Stand-in for TTVideoEngine's InfoWrapper: whether ByteDance's common SDK, whose settings service the engine listens to (here unnamed.SettingsRegistry), is on the class path.
package com.ss.ttvideoengine;

public class InfoWrapper {

    public static boolean isCommonSDKExist() {
        try {
            Class.forName("unnamed.SettingsRegistry");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
