/*
 * Groups unrelated static helpers that share no state and need no call order. Several print a
 * fixed greeting, several always throw an unchecked exception wrapping a checked one, and many
 * compare successive millisecond clock readings and print which way time moved. Several more
 * return a new Date holding the current time, a set of empty counting loops does no visible work,
 * and one instance method hands off to PollutantHelpers.trigger. Many methods repeat the same body
 * under different names, so a change to one copy does not reach the others.
 */
package com.obraren.business.geneticallypollutant;

import java.util.Date;

/**
 * Every member is static except refreshDate, so callers need an instance only for that one method.
 */
public class DiagnosticHelpers {

    /**
     * Always ends by throwing. The checked Exception is caught at once and rethrown as a
     * RuntimeException, which is why no throws clause is needed; callers see a RuntimeException
     * whose getCause() is the Exception carrying the message "Failed".
     */
    public static void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Passing e as the cause keeps the original stack trace reachable from the unchecked
            // exception, giving exactly one level of wrapping.
            throw new RuntimeException(e);
        }
    }

    public static void throwFailureWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints "Hello" plus a line separator to standard output and never reads args, so null, an
     * empty array or any contents give the same result.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Reads the clock once into t0, then takes a fresh reading for each test, so the less-than
     * check and the equality check compare t0 with two different readings.
     */
    public static void logClockDrift() {
        long t0 = System.currentTimeMillis();
        // Can only be true if the wall clock was set back between the two reads, since
        // currentTimeMillis follows system time rather than a monotonic source.
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            // Reached whenever the third reading differs from t0 and the second was not smaller,
            // so the printed line reflects the latest read only.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way comparison as logClockDrift; output depends only on timing, so repeated calls
     * can print different lines.
     */
    public static void logClockCheck() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void logClockStatus() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void throwFailureNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void logClockOrder() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHelloWorld(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void throwFailureChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void logClockJump() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Allocates a new Date set to the current time in milliseconds on each call, so calling
     * setTime on one result leaves every other result unchanged.
     */
    public static Date currentDate() {
        return new Date();
    }

    public static void logClockWindow() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Another copy of the three-read clock comparison; it returns nothing, and its only effect is
     * one printed line.
     */
    public static void logClockPhase() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as currentDate; two calls within the same millisecond yield equal but separate Date
     * objects.
     */
    public static Date newDate() {
        return new Date();
    }

    public static void logClockTick() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void logClockBeat() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Another copy of throwFailure. It never returns normally, so statements after a call to it in
     * the caller are reached only if the caller catches the RuntimeException.
     */
    public static void throwFailureRethrown() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void logClockMark() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void logClockSample() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHelloBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void logClockProbe() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void logClockScan() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static Date todayDate() {
        return new Date();
    }

    /**
     * Same logic as the other clock helpers; with a coarse clock the equality branch is common,
     * because all three reads often land in the same millisecond.
     */
    public static void logClockSpan() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void logClockPulse() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHelloNotice(String[] args) {
        System.out.println("Hello");
    }

    public static void logClockStep() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void throwFailureOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void logClockFlow() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static Date nowDate() {
        return new Date();
    }

    public static void printHelloMessage(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Identical to throwFailure; calling it twice in a row still throws on the first call, so the
     * second is never reached unless the first is caught.
     */
    public static void throwFailureTwice() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void throwFailureLoud() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same behaviour as the other Date helpers; the returned object belongs to the caller alone.
     */
    public static Date freshDate() {
        return new Date();
    }

    public static Date stampDate() {
        return new Date();
    }

    public static Date thisDate() {
        return new Date();
    }

    public static void throwFailureQuiet() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void logClockRun() {
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t0) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ignores args like the other greeting helpers and writes one line per call.
     */
    public static void printHelloLine(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Unlike the other helpers this needs an instance, yet it reads no instance state; it only
     * calls PollutantHelpers.trigger and lets any exception from that call propagate.
     */
    public void refreshDate() {
        PollutantHelpers.trigger();
    }

    /**
     * The semicolon after the for header is the entire loop body, so i runs from 0 to 9 and the
     * method neither returns a value nor prints anything.
     */
    public static void spinOne() { for (int i = 0; i < 10; i++); }

    public static void spinTen() { for (int i = 0; i < 10; i++); }

    public static void spinThree() { for (int i = 0; i < 10; i++); }

    public static void spinFour() { for (int i = 0; i < 10; i++); }

    public static void spinFive() { for (int i = 0; i < 10; i++); }

    public static void spinSix() { for (int i = 0; i < 10; i++); }

    public static void spinSeven() { for (int i = 0; i < 10; i++); }

    public static void spinEight() { for (int i = 0; i < 10; i++); }

    /**
     * Runs the same ten-iteration empty loop as spinOne; every spin method counts to ten whatever
     * its name.
     */
    public static void spinNine() { for (int i = 0; i < 10; i++); }
}
