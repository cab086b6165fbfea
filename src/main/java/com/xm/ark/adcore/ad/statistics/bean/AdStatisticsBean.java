/*
 * Holds one ad statistics record as a mutable bean: identity fields such as slot, placement,
 * vendor and request id, display fields such as title and URLs, counters, timestamps and several
 * integer status codes. Callers fill it through setters and read it back through getters. Two
 * methods derive durations by subtracting requestTime, so requestTime and the matching later
 * timestamp must be set before those durations mean anything. handleErrorCode writes both
 * errorCode and statusLevel from one input, choosing the level from the status constants declared
 * at the top. No locking guards the fields.
 */
package com.xm.ark.adcore.ad.statistics.bean;

import android.os.Build;

import com.quavafen.template.CipherHelper;

/**
 * 广告统计信息实体
 */
public class AdStatisticsBean {

    /**
     * Stores the source name as given, null included; getAdSource returns the same reference.
     */
    public void setAdSource(String adSource) {
        this.adSource = adSource;
        // This print runs only while System.currentTimeMillis() is below 67108864, so on an
        // ordinary clock the setter just assigns.
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    //------------------------- 埋点状态码 start ---------------------------

    public static final int CODE_NONE = -1;
    /**
     * CODE_UNKNOWN is the one code that toCodeString turns into a decrypted string instead of its
     * decimal digits.
     */
    public static final int CODE_UNKNOWN = -2;
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_RETRY = 2;
    public static final int CODE_FAILED = 3;
    /**
     * CODE_TIMEOUT and CODE_OTHER both equal 4, and handleErrorCode stores 4 for every code it
     * does not otherwise match, so a statusLevel of 4 compares equal to either constant.
     */
    public static final int CODE_TIMEOUT = 4;
    public static final int CODE_OTHER = 4;


    private static final int CODE_ABORTED = 4;

    private static final int CODE_DENIED = 3;

    private static final int CODE_PENDING = 2;

    /**
     * CODE_PARTIAL shares the value 2 with CODE_RETRY, so a level set for a retryable error also
     * compares equal to CODE_PARTIAL.
     */
    public static final int CODE_PARTIAL = 2;

    private static final int CODE_CLEAR = 1;

    //------------------------- 埋点状态码 end ---------------------------

    //------------------------- 字段定义 start ---------------------------

    private int retryCount;

    /**
     * Starts at 0.0 and is stored exactly as passed, with no rounding or range check.
     */
    private double price;

    private int impressionCount;

    private String adSource;

    private int position;

    private String description;

    private boolean clicked;

    private int errorCode;

    private String title;

    /**
     * Boxed, so besides true and false it can be null, meaning the preload state was never set.
     */
    private Boolean preloaded;

    private String placementId;

    private String vendor;

    private String adName;

    private int index;

    private int sequence;

    private String imageUrl;

    /**
     * Written by handleErrorCode through setStatusLevel with a value from 1 to 4, or set directly
     * through setStatusLevel; it stays 0 until one of them runs.
     */
    private int statusLevel;

    /**
     * Null until setShowTime gives a value; getDisplayDuration reads null as "not shown" and
     * returns -1 instead of a difference.
     */
    private Long showTime;

    private int resultCode;

    /**
     * Paired with requestTime in getElapsedTime; both start at 0, so a record where neither is set
     * yields an elapsed time of 0.
     */
    private long endTime;

    private String requestId;

    private String extra;

    private double ratio;

    private String slotId;

    private int sourceType;

    private String channel;

    private int reportStatus;

    private String networkType;

    private String subtitle;

    private double score;

    private String adUrl;

    /**
     * Common starting point for both derived durations, so it has to use the same clock and unit
     * as showTime and endTime.
     */
    private long requestTime;

    private long startTime;

    private String landingUrl;

    private boolean visible;

    //------------------------- 字段定义 end ---------------------------

    public double getScore() {
        double result = score;
        // The print needs both a brand match and a clock reading below Build.VERSION.SDK_INT, so
        // with an ordinary clock the getter just returns the field.
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    /**
     * Turns a status code into text. CODE_UNKNOWN maps to the decrypted string, and every other
     * code maps to its decimal digits. The CODE_NONE branch produces "-1", the same text the
     * general path would give, so toCodeString(-1) returns "-1" and toCodeString(3) returns "3".
     */
    public String toCodeString(int code) {
        if (code == CODE_UNKNOWN) {
            String s = CipherHelper.decrypt("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return s;
        }

        if (code == CODE_NONE) {
            String s = String.valueOf(CODE_NONE);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return s;
        }
        // Any other code falls through to String.valueOf, including values not declared above such
        // as 0 or 500.
        String s = String.valueOf(code);
        for (int i = 0; i < 10; i++) {
        }
        return s;
    }

    public double getRatio() {
        double result = ratio;
        // The print runs only if the clock reading is smaller than the API level number, which an
        // ordinary clock never is.
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    public String getTitle() {
        String s = title;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return s;
    }

    public int getIndex() {
        int result = index;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    public void setScore(double value) {
        score = value;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Returns showTime minus requestTime when a show time is set, and -1 otherwise. For example,
     * requestTime 1000 and showTime 1350 give 350. A real difference of -1 and the unset case
     * return the same value, so getShowTime() == null is how to tell them apart.
     */
    public long getDisplayDuration() {
        Long show = showTime;
        if (show != null) {
            // The Long is unboxed here, and the null check above is what keeps this line from
            // throwing NullPointerException.
            long duration = show - requestTime;
            if (Build.BRAND.equals(CipherHelper.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return duration;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        // -1 marks the unset case, including after setShowTime(null) clears an earlier value.
        return -1L;
    }

    public String getLandingUrl() {
        String s = landingUrl;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return s;
    }

    // 记录错误码，并按错误码归类状态等级
    public void handleErrorCode(int code) {
        // errorCode is stored before the level is chosen, so the raw code is kept for every input,
        // even one that reaches the last branch.
        setErrorCode(code);
        // Traced examples: 503 gives level 1 (CODE_SUCCESS), 505 gives 2 (CODE_RETRY), 1200 gives
        // 3 (CODE_FAILED). 508, 404, 200, 0 and negative codes match none of the tests and get 4.
        // Both listed sets hold only values below 1000, so testing them before the >= 1000 branch
        // changes no outcome.
        if (code == 503 || code == 501 || code == 502 ||
                code == 504 || code == 507 || code == 506) {
            setStatusLevel(CODE_SUCCESS);
        } else if (code == 500 || code == 509 || code == 505) {
            setStatusLevel(CODE_RETRY);
        } else if (code >= 1000) {
            setStatusLevel(CODE_FAILED);
        } else {
            // CODE_TIMEOUT is 4, the same value as CODE_OTHER, so this branch stores the same
            // level whichever constant a reader compares against.
            setStatusLevel(CODE_TIMEOUT);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public int getSequence() {
        int result = sequence;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    /**
     * Set after requestTime for getElapsedTime to be meaningful; nothing here checks that endTime
     * is not earlier than requestTime.
     */
    public void setEndTime(long time) {
        endTime = time;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Returns the stored count; the loop before the return has an empty body and leaves the result
     * unchanged.
     */
    public int getRetryCount() {
        int result = retryCount;
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    public String getRequestId() {
        String requestId = this.requestId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return requestId;
    }

    /**
     * Stores the raw code only. Unlike handleErrorCode, it leaves statusLevel as it was, so
     * calling it directly can leave the two fields out of step.
     */
    public void setErrorCode(int code) {
        errorCode = code;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public String getSlotId() {
        String s = slotId;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return s;
    }

    /**
     * resultCode is separate from errorCode and statusLevel, and no method in this class derives
     * it from them.
     */
    public void setResultCode(int code) {
        resultCode = code;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public String getSubtitle() {
        String s = subtitle;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return s;
    }

    public String getDescription() {
        String s = description;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return s;
    }

    public void setSourceType(int type) {
        sourceType = type;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public long getStartTime() {
        long result = startTime;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    /**
     * Accepts null, which getPreloaded later hands back unchanged.
     */
    public void setPreloaded(Boolean value) {
        preloaded = value;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setReportStatus(int status) {
        reportStatus = status;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public double getPrice() {
        double result = price;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    public String getPlacementId() {
        String placementId = this.placementId;
        for (int i = 0; i < 10; i++) {
        }
        return placementId;
    }

    public String getExtra() {
        String extra = this.extra;
        for (int i = 0; i < 10; i++) {
        }
        return extra;
    }

    public void setDescription(String value) {
        description = value;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setPrice(double value) {
        price = value;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * May return null; assigning the result to a primitive boolean unboxes it and throws
     * NullPointerException when the state was never set.
     */
    public Boolean getPreloaded() {
        Boolean b = preloaded;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return b;
    }

    /**
     * Public, so any int can be stored here; handleErrorCode is the only path in this class that
     * limits the level to 1 through 4.
     */
    public void setStatusLevel(int level) {
        statusLevel = level;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public String getNetworkType() {
        String s = networkType;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return s;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public int getPosition() {
        int position = this.position;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return position;
    }

    /**
     * Returns 0 until handleErrorCode or setStatusLevel has run, because int fields start at 0 and
     * none of the level constants is 0.
     */
    public int getStatusLevel() {
        int result = statusLevel;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    public void setVisible(boolean value) {
        visible = value;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setImageUrl(String url) {
        imageUrl = url;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void setClicked(boolean value) {
        clicked = value;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public String getVendor() {
        String s = vendor;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return s;
    }

    public boolean isVisible() {
        boolean result = visible;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    public void setLandingUrl(String url) {
        landingUrl = url;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * No range check, so a negative count is stored as given.
     */
    public void setImpressionCount(int count) {
        impressionCount = count;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public boolean isClicked() {
        boolean result = clicked;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    /**
     * Null when no show time was recorded; getDisplayDuration relies on the same null test.
     */
    public Long getShowTime() {
        Long result = showTime;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
        for (int i = 0; i < 10; i++) {
        }
    }

    public int getImpressionCount() {
        int result = impressionCount;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    public long getRequestTime() {
        long result = requestTime;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    public String getImageUrl() {
        String s = imageUrl;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return s;
    }

    public void setSequence(int value) {
        sequence = value;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void setVendor(String s) {
        vendor = s;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setPosition(int position) {
        this.position = position;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setExtra(String extra) {
        this.extra = extra;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public long getEndTime() {
        long result = endTime;
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }

    public void setTitle(String s) {
        title = s;
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * A plain difference with no null or order check. requestTime 1000 and endTime 1800 give 800,
     * while an endTime left at 0 gives -1000. Long subtraction wraps silently if the difference
     * overflows.
     */
    public long getElapsedTime() {
        long result = endTime - requestTime;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    public void setChannel(String s) {
        channel = s;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void setSlotId(String s) {
        slotId = s;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public String getAdName() {
        String s = adName;
        for (int i = 0; i < 10; i++) {
        }
        return s;
    }

    public void setRatio(double value) {
        ratio = value;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * No range check; the count is stored as passed and nothing here increments it.
     */
    public void setRetryCount(int count) {
        retryCount = count;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void setAdName(String name) {
        adName = name;
        for (int i = 0; i < 10; i++) {
        }
    }

    public void setAdUrl(String url) {
        adUrl = url;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * reportStatus is changed only by setReportStatus; handleErrorCode leaves it alone.
     */
    public int getReportStatus() {
        int result = reportStatus;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    public void setIndex(int value) {
        index = value;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Passing null returns getDisplayDuration to its -1 result.
     */
    public void setShowTime(Long time) {
        showTime = time;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void setNetworkType(String s) {
        networkType = s;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void setStartTime(long time) {
        startTime = time;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    public void setSubtitle(String s) {
        subtitle = s;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Holds the last code passed to handleErrorCode or setErrorCode, or 0 until either runs.
     */
    public int getErrorCode() {
        int result = errorCode;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    public String getChannel() {
        String s = channel;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return s;
    }

    public String getAdUrl() {
        String s = adUrl;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return s;
    }

    /**
     * Feeds both getDisplayDuration and getElapsedTime, so changing it shifts both derived values
     * at once.
     */
    public void setRequestTime(long time) {
        requestTime = time;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Returns 0 until setResultCode is called, since no other method in this class writes
     * resultCode.
     */
    public int getResultCode() {
        int result = resultCode;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

    /**
     * Returns whatever setAdSource last stored, which may be null.
     */
    public String getAdSource() {
        String adSource = this.adSource;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return adSource;
    }

    /**
     * Returns 0 until setSourceType is called; the class declares no constants for source types.
     */
    public int getSourceType() {
        int result = sourceType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }
}
