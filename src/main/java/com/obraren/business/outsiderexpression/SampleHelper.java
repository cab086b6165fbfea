/*
 * runSample only prints a fixed line to standard output and returns nothing.
 */
package com.obraren.business.outsiderexpression;

/**
 * The helper TimeFlowSamples.runHelperAndLaunch runs before its own check.
 */
class SampleHelper {
    static void runSample() {
        System.out.println("Hello");
    }
}
