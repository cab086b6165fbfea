/*
 * Static routines that read the wall clock, Android's Build fields and a few constants, then print
 * fixed messages to standard output depending on how those values compare. The methods share no
 * fields and none calls another, so each can run alone and in any order. One recurring shape reads
 * System.currentTimeMillis three times to report whether the clock went backward, stayed put or
 * advanced. Another shape builds a checked Exception, throws it, catches it and rethrows it
 * wrapped in a RuntimeException. A third returns a java.util.Date taken before a check runs, and
 * the one instance method calls FillerRoutines.run() before its loop.
 */
package com.obraren.business.winescholarly;

import android.os.Build;

/**
 * Collection of small clock and utility snippets.
 */
public class TimeProbe {
    /** Print whether the clock moved between two reads, then compare the current time to the SDK version. */
    public static void printClockOrderAndSdk() {
        // Each test below takes its own fresh reading, so the less-than test uses a second read
        // and the equality test a third. A reading can come out below previous because
        // currentTimeMillis follows the wall clock, which can be set back.
        long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        // Compares epoch milliseconds with the platform API level, an int widened to long. The
        // message prints only when the clock reads fewer milliseconds than that level; for
        // example, a reading of 20 against level 30 prints it.
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /** After a small loop, check whether the current time is below a fixed constant. */
    public static void printCinemaAfterLoop() {
        for (int i = 0; i < 10; i++) {
        }

        // threshold equals the 67108864L literal used in later methods. The message below prints
        // only while the clock reports fewer milliseconds than this value.
        long threshold = 0x4000000L;
        if (threshold > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /** Duplicate of the ordering check. */
    public static void printClockOrderSdkRecheck() {
        // Matches printClockOrderAndSdk step for step, including the three separate clock reads.
        long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * args is never read, so callers may pass null or an empty array; only the greeting and the
     * constant-versus-clock test run.
     */
    public static void greetAndNoticeCinema(String[] args) {
        System.out.println("Hello");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void printLaunchAfterLoop() {
        for (int k = 0; k < 10; k++) {
        }

        // Math.floorDiv(12, 10) rounds 1.2 toward negative infinity to give 1, so this test
        // compares 1 with 0.
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void printBrandCheckAfterLoop() {
        for (int i = 0; i < 10; i++) {
        }

        // The brand test comes first, so the clock is compared with the API level only when
        // Build.BRAND equals the literal exactly. equals is case-sensitive, and an upper-case
        // variant does not match.
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public static void printClockOrderSdkWarning() {
        // Same three-read ordering report as above, followed by the API-level comparison.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void greetAndNoticeLaunch(String[] args) {
        System.out.println("Hello");
        // floorDiv yields 1 here as well, so the condition is 1 < 0.
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void printClockOrderLaunch() {
        // Ordering report first, then the floorDiv test, which compares 1 with 0.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void printClockOrderCinemaWarning() {
        // Ordering report, then the comparison against the 67108864L constant.
        long base = System.currentTimeMillis();
        if (System.currentTimeMillis() < base) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == base) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void greetAndIterate(String[] args) {
        System.out.println("Hello");
        // The loop body is empty, so only the greeting has an effect.
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    public static java.util.Date createDateAfterLoop() {
        // The Date is created before the loop, so the returned value holds the time at entry, to
        // millisecond precision.
        java.util.Date d = new java.util.Date();
        for (int i = 0; i < 10; i++) {
        }
        return d;
    }

    public static void greetAndCountLoop(String[] args) {
        System.out.println("Hello");
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The loop leaves no state behind, so the output depends only on the clock-versus-API-level
     * test.
     */
    public static void printSdkAfterLoop() {
        for (int idx = 0; idx < 10; idx++) {
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Same constant comparison as printCinemaAfterLoop, using the literal instead of a local.
     */
    public static void printCinemaAfterLoopCheck() {
        for (int i = 0; i < 10; i++) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void greetAndCheckCinemaTime(String[] args) {
        System.out.println("Hello");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void greetAndWarnCinema(String[] args) {
        System.out.println("Hello");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Every call ends by throwing. The try block always throws its checked Exception, and the
     * catch converts it to an unchecked RuntimeException with that Exception as its cause. Nothing
     * in this method catches the rethrow, so callers must handle RuntimeException and can reach
     * the original through getCause().
     */
    public static void throwWrappedFailureBrandLaunch() {
        try {
            // Built before the brand check, so its stack trace is filled in at this point, before
            // the prints run.
            Exception original = new Exception("Failed");
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            throw original;
        } catch (Exception cause) {
            // The cause constructor also sets the new message from cause.toString(), which here is
            // "java.lang.Exception: Failed".
            RuntimeException wrapped = new RuntimeException(cause);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            // Thrown from the catch block, so it propagates to the caller rather than being caught
            // by this try.
            throw wrapped;
        }
    }

    public static void printClockOrderAndCinema() {
        long base = System.currentTimeMillis();
        if (System.currentTimeMillis() < base) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == base) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void printCinemaAfterLoopNotice() {
        for (int i = 0; i < 10; i++) {
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same throw-catch-wrap sequence as throwWrappedFailureBrandLaunch, but the catch block tests
     * the 67108864L constant instead of floorDiv.
     */
    public static void throwWrappedFailureBrandCinema() {
        try {
            Exception orig = new Exception("Failed");
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            throw orig;
        } catch (Exception cause) {
            // The wrapper is created before the constant check, and it is thrown whether or not
            // that check prints.
            RuntimeException mapped = new RuntimeException(cause);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw mapped;
        }
    }

    public static void printClockOrderAndSdkCheck() {
        // Three separate reads again, so the equality branch compares a later reading than the
        // less-than branch does.
        long reference = System.currentTimeMillis();
        if (System.currentTimeMillis() < reference) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == reference) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static java.util.Date createDateWithCinemaNotice() {
        // Captured before the clock comparison, so its time can differ by a few milliseconds from
        // the reading used in the test.
        java.util.Date d2 = new java.util.Date();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return d2;
    }

    public static void printCinemaAfterLoopAlert() {
        for (int n = 0; n < 10; n++) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void greetAndRemindCinema(String[] args) {
        System.out.println("Hello");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void printClockOrderSdkNote() {
        // Same ordering report and API-level test as printClockOrderAndSdk.
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void printClockOrderSdkReport() {
        // Identical body to printClockOrderSdkNote, and it prints the same messages under the same
        // conditions.
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void greetAndLaunchCheck(String[] args) {
        System.out.println("Hello");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void printClockOrderAndBrandNote() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        // Runs after the ordering report, and the nested clock test runs only when the brand
        // literal matches.
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public static void printClockOrderThenIterate() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        // The ordering report is the only output, because this trailing loop does nothing.
        for (int j = 0; j < 10; j++) {
        }
    }

    /**
     * Every call throws a RuntimeException wrapping an Exception with message "Failed", after the
     * API-level check and the floorDiv check run in that order.
     */
    public static void throwWrappedFailureSdkLaunch() {
        try {
            Exception first = new Exception("Failed");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw first;
        } catch (Exception cause) {
            // Wrapping turns the checked exception into an unchecked one, so this method needs no
            // throws clause.
            RuntimeException rex = new RuntimeException(cause);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            throw rex;
        }
    }

    public static void printClockOrderCinemaNote() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void printClockOrderSdkLog() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * The loop in try runs to completion before the throw, so the catch always receives the
     * Exception built on entry.
     */
    public static void throwWrappedFailureLoopSdk() {
        try {
            Exception failure = new Exception("Failed");
            for (int i = 0; i < 10; i++) {
            }
            throw failure;
        } catch (Exception cause) {
            // The wrapper is built before the API-level test, and that test's result does not
            // change what is thrown.
            RuntimeException wrapped = new RuntimeException(cause);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw wrapped;
        }
    }

    public static java.util.Date createDateAfterCinemaNotice() {
        // The Date is taken before the constant check and returned whatever that check prints.
        java.util.Date first = new java.util.Date();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return first;
    }

    public static void greetAndSignalCinema(String[] args) {
        System.out.println("Hello");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void greetAndLaunchNote(String[] args) {
        System.out.println("Hello");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static java.util.Date createDateLoop() {
        // Created before the empty loop, so the Date reflects entry time.
        java.util.Date second = new java.util.Date();
        for (int i = 0; i < 10; i++) {
        }
        return second;
    }

    public static java.util.Date createDateBrand() {
        // Captured before the nested brand and clock tests, and returned whether or not they
        // print.
        java.util.Date third = new java.util.Date();
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return third;
    }

    public static void printCinemaAfterLoopWarn() {
        for (int i = 0; i < 10; i++) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void printClockOrderAndBrand() {
        long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == earlier) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        // Both conditions must hold: a matching brand and a clock reading below the API level.
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public static void printCinemaAfterLoopMessage() {
        for (int i = 0; i < 10; i++) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Every call throws. The catch wraps the "Failed" Exception and then runs the brand check
     * before rethrowing.
     */
    public static void throwWrappedFailureLoopBrand() {
        try {
            Exception failure = new Exception("Failed");
            for (int i = 0; i < 10; i++) {
            }
            throw failure;
        } catch (Exception cause) {
            // Thrown after the nested brand test, so any message it prints appears before the
            // exception reaches the caller.
            RuntimeException wrapped2 = new RuntimeException(cause);
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            throw wrapped2;
        }
    }

    public static void printCinemaAfterLoopTip() {
        for (int i = 0; i < 10; i++) {
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The API-level check runs inside try before the throw, and the catch only wraps the exception
     * and runs an empty loop.
     */
    public static void throwWrappedFailureSdkLoop() {
        try {
            Exception failure = new Exception("Failed");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw failure;
        } catch (Exception cause) {
            RuntimeException wrapped3 = new RuntimeException(cause);
            for (int i = 0; i < 10; i++) {
            }
            throw wrapped3;
        }
    }

    /**
     * floorDiv(12, 10) gives 1 again, so the test is 1 < 0.
     */
    public static void printLaunchAfterLoopNote() {
        for (int i = 0; i < 10; i++) {
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * The greeting always prints first, and the API-level comparison follows.
     */
    public static void greetAndCheckSdk(String[] args) {
        System.out.println("Hello");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Same sequence as throwWrappedFailureBrandCinema: brand and clock checks in try, the constant
     * check in catch, then the rethrow.
     */
    public static void throwWrappedFailureBrandCinemaAlt() {
        try {
            Exception failure = new Exception("Failed");
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            throw failure;
        } catch (Exception cause) {
            // Its cause is the Exception thrown from try, so getCause().getMessage() returns
            // "Failed".
            RuntimeException wrapped4 = new RuntimeException(cause);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw wrapped4;
        }
    }

    /**
     * The only instance method here, so it needs a TimeProbe object. The class declares no
     * constructor, so the default no-argument one creates it.
     */
    public void delegateGreetAndIterate() {
        // The loop starts only after FillerRoutines.run() returns normally. If that call throws,
        // the loop never runs.
        FillerRoutines.run();
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void runLoops() {
        // a starts at 0 and leaves the while loop at exactly 10 after ten increments. It is local,
        // so its value is dropped on return.
        int a = 0;
        for (int i = 0; i < 10; i++) {
        }
        while (a < 10) {
            a++;
        }
    }
}
