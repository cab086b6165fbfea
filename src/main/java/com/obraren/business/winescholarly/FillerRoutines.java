/*
 * run writes one fixed line to standard output and has no other effect.
 */
package com.obraren.business.winescholarly;

/**
 * The greeting TimeProbe.delegateGreetAndIterate hands on before its loop.
 */
class FillerRoutines {
    static void run() {
        System.out.println("Hello");
    }
}
