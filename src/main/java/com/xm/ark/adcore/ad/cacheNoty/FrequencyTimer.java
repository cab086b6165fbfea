/*
 * Runs as a heartbeat: one Runnable keeps reposting itself on a Handler on the main looper. Every
 * tick runs on the main thread. The initial onProgress(0) runs on whichever thread calls start.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.Looper;

/**
 * 循环心跳：每个间隔回调 onTick，每满一个周期回调一次 onProgress（参数为已完成的周期数）后重新计时。
 * start() 时立即回调一次 onProgress(0)。
 */
public abstract class FrequencyTimer {

    private final long periodMs;
    private final long tickMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remaining;
    private int rounds;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example with period 3000 and tick 1000: onTick(2000), then onTick(1000), then
            // onProgress(1), after which remaining resets to 3000.
            remaining -= tickMs;
            // Using <= 0 also handles a period that isn't a multiple of the tick: with period 2500
            // and tick 1000, the round ends when remaining reaches -500.
            if (remaining <= 0) {
                remaining = periodMs;
                onProgress(++rounds);
            } else {
                onTick(remaining);
            }
            // Reposts unconditionally. Only the removeCallbacks in cancel stops the loop.
            handler.postDelayed(this, tickMs);
        }
    };

    public FrequencyTimer(long periodMs, long tickMs) {
        this.periodMs = periodMs;
        this.tickMs = tickMs;
    }

    public synchronized void start() {
        // Repeated start calls do nothing while the timer runs, so only one tick loop ever exists.
        if (running) {
            return;
        }
        running = true;
        remaining = periodMs;
        // A start after cancel begins again from round 0 with a full period.
        rounds = 0;
        onProgress(0);
        handler.postDelayed(tick, tickMs);
    }

    public synchronized void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public abstract void onTick(long millisUntilFinished);

    protected abstract void onProgress(int progress);
}
