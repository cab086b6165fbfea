/*
 * Prints fixed messages to standard output from a set of independent methods, each pairing a plain
 * step with one or two guarded prints. The plain step is a greeting, an empty counting loop, a
 * clock-order check, creating a Date, or throwing and wrapping an exception. The guards compare
 * the wall clock with a fixed limit or with the device API level, test the device brand, or test
 * floorDiv(12, 10) against zero. On any clock set later than early 1970, the clock guards and
 * floorDiv guards all come out false. The class has no fields, so no method depends on another or
 * on call order, and every throw-style method ends by throwing a RuntimeException.
 */
package com.obraren.business.outsiderexpression;

import android.os.Build;

import java.util.Date;

/**
 * Has no fields and no explicit constructor; runHelperAndLaunch is its one instance method, and
 * all other methods are static.
 */
public class TimeFlowSamples {

    /**
     * Ignores args; it prints the greeting first, so the greeting appears even when the guard
     * below is false.
     */
    public static void greetBrandCheck(String[] args) {
        System.out.println("Hello");
        // The && short-circuits, so the clock is read only when the brand is exactly "noah"
        // (case-sensitive). The clock test holds only while currentTimeMillis is below the API
        // level number. With SDK_INT 30, that means a clock reading 0 to 29 ms after the start of
        // 1970.
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Reads the clock up to three times and prints one of three messages depending on how later
     * reads compare with the first.
     */
    public static void timeOrderWithLaunch() {
        // The first read is kept as the reference point for the two comparisons below.
        long time = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, which can be set backward, so a later read can
        // be smaller than the saved one and this branch can run.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        // Math.floorDiv(12, 10) rounds toward negative infinity and gives 1. Since 1 < 0 is false,
        // the print is skipped.
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Same clock-order check as timeOrderWithLaunch, followed by the fixed-limit clock guard.
     */
    public static void timeOrderWithCinema() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        // 0x4000000L is 67108864, the limit written in decimal elsewhere in the class. As
        // milliseconds since 1970 it is about 18.6 hours, so the print needs a clock reading
        // earlier than that.
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Every call ends by throwing a RuntimeException whose cause is an Exception with message
     * "Failed". Callers must expect that exception on each call.
     */
    public static void throwCinemaFailure() {
        try {
            // The cause is created before the guard, so its stack trace is captured at this line,
            // not at the throw.
            Exception cause = new Exception("Failed");
            // The decimal form of the 0x4000000L limit is used here; the guard is true only if the
            // clock reads below 67108864 ms.
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // The throw is caught by the catch just below, because the catch takes any Exception.
            // That lets the method skip a throws clause.
            throw cause;
        } catch (Exception ex) {
            // Wrapping in the unchecked RuntimeException keeps the original as getCause() while
            // letting the exception leave the method undeclared.
            RuntimeException e = new RuntimeException(ex);
            // Runs after the catch begins, so this print comes after the try-side print and before
            // the wrapper is thrown.
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            // This throw is outside the try, so nothing in this method catches it.
            throw e;
        }
    }

    /**
     * Same flow as timeOrderWithCinema: a three-way clock-order message, then a print only if the
     * clock is under 67108864 ms.
     */
    public static void timeOrderCinemaAlt() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same flow as timeOrderWithLaunch; the floorDiv guard evaluates 1 < 0 and does not print.
     */
    public static void timeOrderLaunchAlt() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Prints "Hello" and then checks the fixed clock limit; args is not read.
     */
    public static void greetCinema(String[] args) {
        System.out.println("Hello");
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Runs an empty loop, then applies the brand-and-clock guard.
     */
    public static void loopBrandCheck() {
        // The body is empty, so the loop makes ten passes with i from 0 to 9 and leaves nothing
        // behind.
        for (int i = 0; i < 10; i++) {
        }
        // The brand test runs first. On other brands, the clock is never read here.
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Three-way clock-order message followed by a ten-pass empty loop; nothing is returned or
     * stored.
     */
    public static void timeOrderLoop() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Prints "Hello" and runs an empty ten-pass loop; args is unused.
     */
    public static void greetLoop(String[] args) {
        System.out.println("Hello");
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns a new Date. Because it is created before the guard, it holds the time from before
     * any print.
     */
    public static Date createDateWithBrandCheck() {
        // new Date() takes its time from the same millisecond wall clock the guard below reads.
        Date d = new Date();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return d;
    }

    /**
     * Prints "Hello", then the second message only if the clock reads fewer ms than the API level.
     */
    public static void greetJava(String[] args) {
        System.out.println("Hello");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * The empty loop runs before the throw, so it always completes. The method then throws a
     * RuntimeException wrapping the "Failed" exception.
     */
    public static void throwLoopFailure() {
        try {
            Exception cause = new Exception("Failed");
            for (int i = 0; i < 10; i++) {
            }
            throw cause;
        } catch (Exception ex) {
            // The wrapper's message comes from the cause's toString, since the constructor taking
            // only a cause is used.
            RuntimeException e = new RuntimeException(ex);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw e;
        }
    }

    /**
     * Same steps as greetCinema: a greeting, then the 0x4000000L clock guard.
     */
    public static void greetCinemaAlt(String[] args) {
        System.out.println("Hello");
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The empty loop runs first; the floorDiv guard then evaluates to false, so this method prints
     * nothing.
     */
    public static void loopLaunch() {
        for (int i = 0; i < 10; i++) {
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * Same as greetBrandCheck: the greeting is printed before the brand test, and the clock is
     * read only for a "noah" brand.
     */
    public static void greetBrandAlt(String[] args) {
        System.out.println("Hello");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Same as timeOrderLoop: a clock-order message, then an empty loop.
     */
    public static void timeOrderLoopAlt() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The brand guard runs inside the try before the throw. The floorDiv guard runs in the catch
     * and prints nothing, so output comes only from the try side.
     */
    public static void throwBrandLaunchFailure() {
        try {
            Exception cause = new Exception("Failed");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            throw cause;
        } catch (Exception ex) {
            RuntimeException e = new RuntimeException(ex);
            // floorDiv(12, 10) is 1 here too; the test is false and only the wrapped exception
            // leaves the method.
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            throw e;
        }
    }

    /**
     * Same steps as greetJava; only the API-level clock guard can add a second line.
     */
    public static void greetJavaAlt(String[] args) {
        System.out.println("Hello");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Same flow as timeOrderWithLaunch; after the clock-order message, the floorDiv guard does not
     * print.
     */
    public static void timeOrderLaunchBis() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Both guards can read the clock, once in the try when the brand is "noah" and once in the
     * catch. Each read is independent.
     */
    public static void throwBrandJavaFailure() {
        try {
            Exception cause = new Exception("Failed");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            throw cause;
        } catch (Exception ex) {
            RuntimeException e = new RuntimeException(ex);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw e;
        }
    }

    /**
     * Fixed-limit guard before the throw, API-level guard after the catch. Both need a clock near
     * the start of 1970 to print.
     */
    public static void throwCinemaJavaFailure() {
        try {
            Exception cause = new Exception("Failed");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw cause;
        } catch (Exception ex) {
            RuntimeException e = new RuntimeException(ex);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw e;
        }
    }

    /**
     * Same as loopBrandCheck: ten empty passes, then the brand-and-clock guard.
     */
    public static void loopBrandAlt() {
        for (int i = 0; i < 10; i++) {
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * The try side uses the 67108864 ms limit and the catch side uses the brand-and-clock guard.
     * Each guard is checked once per call, in that order.
     */
    public static void throwCinemaBrandFailure() {
        try {
            Exception cause = new Exception("Failed");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw cause;
        } catch (Exception ex) {
            RuntimeException e = new RuntimeException(ex);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            throw e;
        }
    }

    /**
     * The same 67108864 ms guard appears on both sides. Each side reads the clock again, so the
     * two tests can disagree if the clock is set between them.
     */
    public static void throwCinemaCinemaFailure() {
        try {
            Exception cause = new Exception("Failed");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw cause;
        } catch (Exception ex) {
            RuntimeException e = new RuntimeException(ex);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw e;
        }
    }

    /**
     * The try-side floorDiv guard never prints; only the catch-side brand-and-clock guard can add
     * output before the rethrow.
     */
    public static void throwLaunchBrandFailure() {
        try {
            Exception cause = new Exception("Failed");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            throw cause;
        } catch (Exception ex) {
            RuntimeException e = new RuntimeException(ex);
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            throw e;
        }
    }

    /**
     * A greeting, then an empty loop; args is unused.
     */
    public static void greetLoopAlt(String[] args) {
        System.out.println("Hello");
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Clock-order message, then an API-level comparison against yet another fresh clock read.
     */
    public static void timeOrderJava() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Clock-order message, then the brand test. A further clock read happens only for a "noah"
     * brand.
     */
    public static void timeOrderBrand() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Same steps as greetBrandCheck.
     */
    public static void greetBrandThird(String[] args) {
        System.out.println("Hello");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Same flow as timeOrderWithCinema.
     */
    public static void timeOrderCinemaBis() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        if (0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same steps as greetJava.
     */
    public static void greetJavaBis(String[] args) {
        System.out.println("Hello");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Same steps as greetLoop.
     */
    public static void greetLoopBis(String[] args) {
        System.out.println("Hello");
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Two empty loops, each with its own i scoped to that loop. The ++i form gives the same ten
     * passes as i++ here.
     */
    public static void countTwoLoops() {
        for (int i = 0; i < 10; ++i) {
        }
        for (int i = 0; i < 10; ++i) {
        }
    }

    /**
     * Same steps as greetJava.
     */
    public static void greetJavaThird(String[] args) {
        System.out.println("Hello");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Brand-and-clock guard in the try, 67108864 ms guard in the catch, then the wrapped exception
     * is thrown.
     */
    public static void throwBrandCinemaFailure() {
        try {
            Exception cause = new Exception("Failed");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            throw cause;
        } catch (Exception ex) {
            RuntimeException e = new RuntimeException(ex);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw e;
        }
    }

    /**
     * Same order of guards and the same final RuntimeException as throwBrandCinemaFailure.
     */
    public static void throwBrandCinemaAlt() {
        try {
            Exception cause = new Exception("Failed");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            throw cause;
        } catch (Exception ex) {
            RuntimeException e = new RuntimeException(ex);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw e;
        }
    }

    /**
     * Returns a Date created before the fixed-limit guard, so a slow print does not shift the
     * stored time.
     */
    public static Date createDateWithCinema() {
        Date d = new Date();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return d;
    }

    /**
     * A greeting, then the decimal 67108864 ms guard.
     */
    public static void greetCinemaBis(String[] args) {
        System.out.println("Hello");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Same steps as greetBrandCheck.
     */
    public static void greetBrandFourth(String[] args) {
        System.out.println("Hello");
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Same flow as timeOrderBrand.
     */
    public static void timeOrderBrandAlt() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Same flow as timeOrderJava.
     */
    public static void timeOrderJavaAlt() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * floorDiv guards on both sides evaluate 1 < 0 and stay silent, so the only effect is the
     * thrown RuntimeException.
     */
    public static void throwLaunchFailure() {
        try {
            Exception cause = new Exception("Failed");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            throw cause;
        } catch (Exception ex) {
            RuntimeException e = new RuntimeException(ex);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            throw e;
        }
    }

    /**
     * Same as loopBrandCheck.
     */
    public static void loopBrandBis() {
        for (int i = 0; i < 10; i++) {
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Same steps as greetLoop.
     */
    public static void greetLoopThird(String[] args) {
        System.out.println("Hello");
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same as createDateWithCinema: the Date is taken first, then the clock is read again for the
     * guard.
     */
    public static Date createDateWithCinemaAlt() {
        Date d = new Date();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return d;
    }

    /**
     * Same steps as greetCinema, with the limit written in decimal.
     */
    public static void greetCinemaThird(String[] args) {
        System.out.println("Hello");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * API-level guard in the try, 67108864 ms guard in the catch; each reads the clock separately.
     */
    public static void throwJavaCinemaFailure() {
        try {
            Exception cause = new Exception("Failed");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            throw cause;
        } catch (Exception ex) {
            RuntimeException e = new RuntimeException(ex);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw e;
        }
    }

    /**
     * Same flow as timeOrderWithLaunch.
     */
    public static void timeOrderLaunchThird() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    /**
     * The only instance method, so it needs a TimeFlowSamples object to call.
     */
    public void runHelperAndLaunch() {
        // Runs first. If it throws, the floorDiv guard below is not reached.
        SampleHelper.runSample();

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Same as countTwoLoops: twenty empty passes in all, nothing kept.
     */
    public static void countTwoLoopsAlt() {
        for (int i = 0; i < 10; ++i) {
        }
        for (int i = 0; i < 10; ++i) {
        }
    }

}
