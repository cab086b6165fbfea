/*
 * Three ways to wait for work posted to the main looper from other threads. idle waits a fixed
 * time, awaitUntil waits until a condition holds, and await also advances the looper's clock so
 * timers fire.
 */
package com.quavafen.template.host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The main looper as the tests wait on it: the backend's answers and the pages' timers come back there. */
public final class MainLoop {
    private MainLoop() {
    }

    /** Runs the main looper until the backend's answers have come back. */
    public static void idle() throws InterruptedException {
        // 20 rounds of 50 ms give about 1 s of wall time, whether or not anything arrives.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main thread's work as it arrives until the condition holds. */
    public static void awaitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about 10 s. If the condition never holds it returns without
        // failing.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets time pass (the pages' timers run) until the condition holds, up to 10 s of wall time. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Each 20 ms round advances looper time by 100 ms, so 500 rounds cover about 50 s of
            // timers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
