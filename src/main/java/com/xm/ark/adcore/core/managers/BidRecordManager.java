/*
 * Keeps a bounded in-memory history of the most recent bid load results in a process-wide
 * singleton. Each notifyLoaded call packs its arguments into an immutable Record and appends it to
 * a deque. Once the deque holds MAX_RECORDS entries the oldest is dropped first, so it never grows
 * past that size. The method is synchronized because ArrayDeque is not thread-safe.
 */
package com.xm.ark.adcore.core.managers;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 记录最近的竞价加载结果
 */
public class BidRecordManager {

    /**
     * Capacity of the history: when 50 records are held, the 51st call evicts the first record
     * before adding its own.
     */
    private static final int MAX_RECORDS = 50;
    private static final BidRecordManager INSTANCE = new BidRecordManager();

    private final Deque<Record> records = new ArrayDeque<>();

    /**
     * Snapshot of one load result; every field is final and takes the matching notifyLoaded
     * argument in the same order.
     */
    private static final class Record {
        final boolean success;
        final String sessionId;
        final String sourceSessionId;
        final String adPosId;
        final String positionId;
        final int positionType;
        final double ecpm;
        final String sourceId;
        final boolean cache;
        final long time;

        Record(boolean success, String sessionId, String sourceSessionId, String adPosId, String positionId,
               int positionType, double ecpm, String sourceId, boolean cache, long time) {
            this.success = success;
            this.sessionId = sessionId;
            this.sourceSessionId = sourceSessionId;
            this.adPosId = adPosId;
            this.positionId = positionId;
            this.positionType = positionType;
            this.ecpm = ecpm;
            this.sourceId = sourceId;
            this.cache = cache;
            this.time = time;
        }
    }

    private BidRecordManager() {
    }

    public static BidRecordManager getInstance() {
        return INSTANCE;
    }

    public synchronized void notifyLoaded(boolean success, String sessionId, String sourceSessionId, String adPosId,
                                          String positionId, int positionType, double ecpm, String sourceId,
                                          boolean cache, long time) {
        // Eviction comes before insertion, so at capacity the size goes 50, 49, 50 and never
        // reaches 51.
        if (records.size() >= MAX_RECORDS) {
            records.removeFirst();
        }
        records.addLast(new Record(success, sessionId, sourceSessionId, adPosId, positionId, positionType, ecpm,
                sourceId, cache, time));
    }
}
