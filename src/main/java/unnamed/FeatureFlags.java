/*
 * Keeps two process-wide boolean flags in static fields, read and written through static
 * accessors; both start false until a setter runs.
 */
package unnamed;

public class FeatureFlags {

    private static boolean secondaryFlag;

    private static boolean primaryFlag;

    public static boolean getSecondaryFlag() {
        return secondaryFlag;
    }

    public static boolean getPrimaryFlag() {
        return primaryFlag;
    }

    public static void setPrimaryFlag(boolean primaryFlag) {
        FeatureFlags.primaryFlag = primaryFlag;
    }

    public static void setSecondaryFlag(boolean secondaryFlag) {
        FeatureFlags.secondaryFlag = secondaryFlag;
    }
}
