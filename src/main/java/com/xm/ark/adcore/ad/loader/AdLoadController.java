/*
 * Contract to start, cancel, reset and release a load, with timeouts.
 */
package com.xm.ark.adcore.ad.loader;

public interface AdLoadController {
    void startLoading();


    void cancel();

    void release();

    void reset();

    Runnable createTimeoutTask();

    boolean isLoading();

}
