/*
 * Prints fixed messages to standard output, throws wrapped exceptions and returns Date values,
 * with each print decided by a reading of the system clock, Android Build fields or constant
 * arithmetic. Every method is independent: there are no fields, no shared state and no required
 * call order, and only refreshDateLoop calls another method here. Each body combines a few
 * repeated blocks: a ten-step counting loop with an empty body, a guarded println, a three-way
 * check of clock order, and a throw that is caught and rethrown as a RuntimeException.
 */
package com.obraren.business.crewmadden;

import android.os.Build;

import java.util.Date;

public class TimeDemo {
    /**
     * Prints "Hello" once before the ten-step loop, so the output does not depend on the loop.
     */
    public static void printHelloLoop(String[] args) {
        System.out.println("Hello");
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Runs the empty loop first and then the clock guard, so this call prints at most one line.
     */
    public static void printCinemaAfterLoop() {
        for (int i = 0; i < 10; i++) {
        }
        // 0x1L << 26 is 67,108,864, so this prints only when the clock reads fewer than 67,108,864
        // ms after the Unix epoch, about 18.6 hours.
        if (System.currentTimeMillis() < (0x1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Always completes by throwing a RuntimeException: the try block throws on every path, and the
     * catch wraps that exception and throws again.
     */
    public static void throwWrappedLaunchLoop() {
        try {
            // The exception is built before the guard and thrown only after it, so any print comes
            // before the throw.
            Exception e = new Exception("Failed");
            // floorDiv rounds toward negative infinity, and floorDiv(12, 10) gives 1; 1 < 0 is
            // false, so this println is skipped.
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            // Any Exception is caught just below, so this throw moves control into the catch block
            // instead of leaving the method.
            throw e;
        } catch (Exception e) {
            // The try-block local e is out of scope here, so the catch parameter can reuse the
            // name; wrapping it makes getCause() return the "Failed" exception.
            RuntimeException runtimeException = new RuntimeException(e);
            for (int i = 0; i < 10; i++) {
            }
            // RuntimeException is unchecked, so the method needs no throws clause even though a
            // checked Exception was raised inside.
            throw runtimeException;
        }
    }

    /**
     * Same throw-and-wrap flow, with the clock guard placed before the first throw and the
     * floorDiv guard placed before the rethrow.
     */
    public static void throwCinemaThenLaunch() {
        try {
            Exception e = new Exception("Failed");
            if (System.currentTimeMillis() < (0x1L << 26)) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw e;
        } catch (Exception e) {
            RuntimeException runtimeException = new RuntimeException(e);
            // Runs after the wrapper is built but before it is thrown, so printing here cannot
            // change which exception reaches the caller.
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            throw runtimeException;
        }
    }

    /**
     * The body is the same as throwCinemaThenLaunch, so an edit to one leaves the other unchanged.
     */
    public static void throwCinemaThenLaunchAgain() {
        try {
            Exception e = new Exception("Failed");
            if (System.currentTimeMillis() < (0x1L << 26)) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw e;
        } catch (Exception e) {
            RuntimeException runtimeException = new RuntimeException(e);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            throw runtimeException;
        }
    }

    /**
     * The loop always finishes before the API-level comparison.
     */
    public static void printJavaAfterLoop() {
        for (int i = 0; i < 10; i++) {
        }
        // SDK_INT is an int API level, widened to long here, so the line prints only when the
        // millisecond clock value is below that level number.
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Reports how the clock moved between two readings and then runs the empty loop.
     */
    public static void printTimeStatusLoop() {
        // The single stored reading that the comparisons below measure against.
        long beginTime = System.currentTimeMillis();
        // Each comparison calls currentTimeMillis again, so the first branch tests a new reading
        // and the else-if tests a third one.
        if ((System.currentTimeMillis() < beginTime)) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beginTime) {
            // Chosen only when the first new reading is not below beginTime and the second new
            // reading equals it exactly.
            System.out.println("Time stood still!");
        } else {
            // Example: beginTime 1000, first new reading 1000 (not less), second 1001 (not equal),
            // so this line prints.
            System.out.println("Ok, time still moving forward");
        }
        // Runs after exactly one of the three messages has printed.
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The Date is taken before the guard, so it holds the time at entry; each call returns a new
     * Date object.
     */
    public static Date createDateCinema() {
        Date date = new Date();
        if (System.currentTimeMillis() < (0x1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // The guard only prints, so the returned value never depends on its outcome.
        return date;
    }

    /**
     * Same behaviour as createDateCinema; both return the entry time.
     */
    public static Date createDateCinemaAgain() {
        Date date = new Date();
        if (System.currentTimeMillis() < (0x1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return date;
    }

    /**
     * Three-way clock report followed by the API-level check; the messages can print in that order
     * only.
     */
    public static void printTimeStatusJava() {
        long beginTime = System.currentTimeMillis();
        if ((System.currentTimeMillis() < beginTime)) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beginTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        // Uses yet another clock reading, separate from the three taken above.
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Builds the Date first and then checks the clock against the API level before returning it.
     */
    public static Date createDateJava() {
        Date date = new Date();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return date;
    }

    /**
     * Clock-order report followed by the floorDiv guard, which evaluates to 1 < 0 and so adds no
     * output.
     */
    public static void printTimeStatusLaunch() {
        long beginTime = System.currentTimeMillis();
        if ((System.currentTimeMillis() < beginTime)) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beginTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns a Date taken before the ten-step loop; refreshDateLoop calls this method.
     */
    public static Date createDateAfterLoop() {
        Date date = new Date();
        for (int i = 0; i < 10; i++) {
        }
        return date;
    }

    /**
     * Loop first, then the API-level comparison, as in printJavaAfterLoop.
     */
    public static void printJavaAfterLoopAgain() {
        for (int i = 0; i < 10; i++) {
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * "Hello" always prints; the second line depends on the 67,108,864 ms threshold.
     */
    public static void printHelloCinemaSeventh(String[] args) {
        System.out.println("Hello");
        if (System.currentTimeMillis() < (0x1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same output rule as printHelloCinemaSeventh.
     */
    public static void printHelloCinemaAgain(String[] args) {
        System.out.println("Hello");
        if (System.currentTimeMillis() < (0x1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Checks the API level before the first throw and the epoch-millisecond threshold before the
     * rethrow; the caller always receives the wrapper.
     */
    public static void throwJavaThenCinema() {
        try {
            Exception e = new Exception("Failed");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw e;
        } catch (Exception e) {
            // The wrapper keeps the caught exception as its cause, so its stack trace shows both
            // exceptions.
            RuntimeException runtimeException = new RuntimeException(e);
            if (System.currentTimeMillis() < (0x1L << 26)) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw runtimeException;
        }
    }

    /**
     * A floorDiv guard in the try block and a brand check in the catch block; the result is still
     * always a thrown RuntimeException.
     */
    public static void throwLaunchThenNoah() {
        try {
            Exception e = new Exception("Failed");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            throw e;
        } catch (Exception e) {
            RuntimeException runtimeException = new RuntimeException(e);
            // Both conditions must hold: BRAND must equal "noah" exactly, with case compared,
            // before the clock is compared with SDK_INT.
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            throw runtimeException;
        }
    }

    /**
     * Loop, then the nested brand and clock guard.
     */
    public static void printNoahAfterLoop() {
        for (int i = 0; i < 10; i++) {
        }
        // equals is called on Build.BRAND with the literal as its argument.
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Clock-order report, then the 67,108,864 ms guard, each using its own reading.
     */
    public static void printTimeStatusCinema() {
        long beginTime = System.currentTimeMillis();
        if ((System.currentTimeMillis() < beginTime)) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beginTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        if (System.currentTimeMillis() < (0x1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * After the loop, floorDiv(12, 10) gives 1, so the comparison with 0 is false.
     */
    public static void printLaunchAfterLoop() {
        for (int i = 0; i < 10; i++) {
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * The Date is taken before the brand check, so the returned time does not depend on it.
     */
    public static Date createDateNoah() {
        Date date = new Date();
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return date;
    }

    /**
     * Same flow as throwJavaThenCinema: API-level guard, throw, wrap, then the
     * millisecond-threshold guard.
     */
    public static void throwJavaThenCinemaAgain() {
        try {
            Exception e = new Exception("Failed");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw e;
        } catch (Exception e) {
            RuntimeException runtimeException = new RuntimeException(e);
            if (System.currentTimeMillis() < (0x1L << 26)) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw runtimeException;
        }
    }

    /**
     * Same steps as printLaunchAfterLoop.
     */
    public static void printLaunchAfterLoopAgain() {
        for (int i = 0; i < 10; i++) {
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Loop, then the 67,108,864 ms threshold.
     */
    public static void printCinemaAfterLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
        if (System.currentTimeMillis() < (0x1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same nested guard as printNoahAfterLoop.
     */
    public static void printNoahAfterLoopAgain() {
        for (int i = 0; i < 10; i++) {
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Clock-order report followed by the floorDiv comparison.
     */
    public static void printTimeStatusLaunchAgain() {
        long beginTime = System.currentTimeMillis();
        if ((System.currentTimeMillis() < beginTime)) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beginTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Loop, then SDK_INT compared with the millisecond clock.
     */
    public static void printJavaAfterLoopThird() {
        for (int i = 0; i < 10; i++) {
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Loop, then the brand and API-level guard.
     */
    public static void printNoahAfterLoopTwo() {
        for (int i = 0; i < 10; i++) {
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Three-way clock report, then the epoch threshold check.
     */
    public static void printTimeStatusCinemaAgain() {
        long beginTime = System.currentTimeMillis();
        if ((System.currentTimeMillis() < beginTime)) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beginTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        if (System.currentTimeMillis() < (0x1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Two loops in sequence; each declares its own i, scoped to its loop, so the names do not
     * clash.
     */
    public static void runEmptyLoops() {
        for (int i = 0; i < 10; i++) {
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * An instance method, so it needs a TimeDemo object; the Date returned by createDateAfterLoop
     * is not kept.
     */
    public void refreshDateLoop() {
        createDateAfterLoop();
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same behaviour as printJavaAfterLoop.
     */
    public static void printJavaAfterLoopFourth() {
        for (int i = 0; i < 10; i++) {
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Same behaviour as printJavaAfterLoop.
     */
    public static void printJavaAfterLoopFifth() {
        for (int i = 0; i < 10; i++) {
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Clock-order report, then prints only if BRAND equals "noah" and the clock is below SDK_INT.
     */
    public static void printTimeStatusNoah() {
        long beginTime = System.currentTimeMillis();
        if ((System.currentTimeMillis() < beginTime)) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beginTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * The same API-level guard runs before the throw and again before the rethrow, so "i am a
     * java" may print twice.
     */
    public static void throwJavaTwice() {
        try {
            Exception e = new Exception("Failed");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw e;
        } catch (Exception e) {
            RuntimeException runtimeException = new RuntimeException(e);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw runtimeException;
        }
    }

    /**
     * Both floorDiv guards compare 1 with 0, so the method only throws the wrapped "Failed"
     * exception.
     */
    public static void throwLaunchTwice() {
        try {
            Exception e = new Exception("Failed");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            throw e;
        } catch (Exception e) {
            RuntimeException runtimeException = new RuntimeException(e);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            throw runtimeException;
        }
    }

    /**
     * "Hello", then the millisecond-threshold line if the guard holds.
     */
    public static void printHelloCinemaThird(String[] args) {
        System.out.println("Hello");
        if (System.currentTimeMillis() < (0x1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the entry time; the API-level guard affects only output.
     */
    public static Date createDateJavaAgain() {
        Date date = new Date();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return date;
    }

    /**
     * Same output rule as the other Hello methods.
     */
    public static void printHelloCinemaFourth(String[] args) {
        System.out.println("Hello");
        if (System.currentTimeMillis() < (0x1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * New Date at entry, then the epoch threshold guard.
     */
    public static Date createDateCinemaThird() {
        Date date = new Date();
        if (System.currentTimeMillis() < (0x1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return date;
    }

    /**
     * Loop, then the 67,108,864 ms comparison.
     */
    public static void printCinemaAfterLoopThree() {
        for (int i = 0; i < 10; i++) {
        }
        if (System.currentTimeMillis() < (0x1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Loop, then the API-level comparison.
     */
    public static void printJavaAfterLoopSixth() {
        for (int i = 0; i < 10; i++) {
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * "Hello" always prints first.
     */
    public static void printHelloCinemaFifth(String[] args) {
        System.out.println("Hello");
        if (System.currentTimeMillis() < (0x1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns a new Date taken before the threshold check.
     */
    public static Date createDateCinemaFourth() {
        Date date = new Date();
        if (System.currentTimeMillis() < (0x1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return date;
    }

    /**
     * Clock-order report, then the threshold guard, using a fourth clock reading.
     */
    public static void printTimeStatusCinemaTwo() {
        long beginTime = System.currentTimeMillis();
        if ((System.currentTimeMillis() < beginTime)) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beginTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        if (System.currentTimeMillis() < (0x1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Clock-order report, then SDK_INT compared with a new reading.
     */
    public static void printTimeStatusJavaTwo() {
        long beginTime = System.currentTimeMillis();
        if ((System.currentTimeMillis() < beginTime)) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beginTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Same output rule as printHelloCinemaSeventh.
     */
    public static void printHelloCinemaSixth(String[] args) {
        System.out.println("Hello");
        if (System.currentTimeMillis() < (0x1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Three-way report, then the epoch-millisecond guard.
     */
    public static void printTimeStatusCinemaThree() {
        long beginTime = System.currentTimeMillis();
        if ((System.currentTimeMillis() < beginTime)) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beginTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        if (System.currentTimeMillis() < (0x1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The Date is created before the guard, and the guard affects only output.
     */
    public static Date createDateCinemaFifth() {
        Date date = new Date();
        if (System.currentTimeMillis() < (0x1L << 26)) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return date;
    }

    /**
     * Same two loops as runEmptyLoops; each i is scoped to its own loop.
     */
    public static void runEmptyLoopsAgain() {
        for (int i = 0; i < 10; i++) {
        }
        for (int i = 0; i < 10; i++) {
        }
    }
}
