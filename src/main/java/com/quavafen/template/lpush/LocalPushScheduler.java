/*
 * Decides whether to post local notifications for two channels, each with two device keys, on two
 * triggers. init starts a timer that ticks once a minute and a screen receiver whose user-present
 * callback calls runChecks; it also registers a LocalNotificationReceiver. runChecks may stop
 * early based on UserSession, then passes each channel and key pair to sendIfAllowed.
 * sendIfAllowed asks canSend and calls NotificationSender.send when it is allowed. canSend
 * combines the enabled flag, a BrandRules match per key, PushPolicy, a per-day counter in
 * PrefsUtils and notification permission, and recordSent increments that counter. All state is
 * static and shared by both triggers.
 */
package com.quavafen.template.lpush;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.telravik.tool.utils.Logger;
import com.telravik.tool.utils.PrefsUtils;
import com.quavafen.template.CipherHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.UserSession;

public class LocalPushScheduler {

     /**
      * The keys pair up by channel: the One keys go with channel 1 and the Two keys with channel
      * 2. checkDeviceRule compares a key against its channel's primary key to choose which brand
      * rule applies.
      */
     public static final String primaryKeyOne =
            CipherHelper.decrypt("");
     public static final String secondaryKeyOne =
            CipherHelper.decrypt("");
     public static final String primaryKeyTwo =
            CipherHelper.decrypt("");
     public static final String secondaryKeyTwo =
            CipherHelper.decrypt("");

    /**
     * Read only by canSend. When it is false, every send is refused, but the timer and receivers
     * keep running and logging.
     */
    public static boolean enabled = true;

    /**
     * underDailyLimit compares this against the stored count for one channel, date and key. With
     * the default 1, a single recordSent for that triple blocks further sends until the date
     * string changes. A value of 0 blocks every send.
     */
    public static int maxPerDay = 1;

    // Set until the first timer tick, which is skipped
    private static boolean skipFirstTick = true;

    /**
     * stop() cancels or unregisters whatever these static fields currently reference.
     */
    static CountDownTimer countDownTimer;
    static ScreenReceiver screenReceiver;
    static LocalNotificationReceiver localReceiver;

    /**
     * AppContextHolder calls this only after it stores the Application. canSend reads that
     * Application for its permission check.
     */
    public static void init() {
        startPeriodicCheck();
        startScreenReceiver();
        startLocalReceiver();
    }

    private static void startPeriodicCheck() {

        Logger.log(CipherHelper.decrypt(""),
                CipherHelper.decrypt(""));

        // Ticks once a minute for 30 years
        countDownTimer = new CountDownTimer(
                1_000L * 60 * 60 * 24 * 365 * 30,
                60_000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // CountDownTimer delivers its first onTick right after start(), so dropping that
                // tick makes the first check come about a minute after init. The flag is never set
                // back to true.
                if (skipFirstTick) {
                    skipFirstTick = false;
                    return;
                }

                Logger.log(CipherHelper.decrypt(""),
                        CipherHelper.decrypt(""));
                // Timer ticks are not tied to a screen event, so they pass false; runChecks uses
                // the flag only in its log line.
                runChecks(false);
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    private static void startScreenReceiver() {

        Logger.log(CipherHelper.decrypt(""),
                CipherHelper.decrypt(""));

        screenReceiver = new ScreenReceiver();

        screenReceiver.register(new ScreenReceiver.ScreenListener() {

            @Override
            public void onUserPresent() {
                // A check also runs each time the device reports a present user, without waiting
                // for the next timer tick.
                runChecks(true);
            }

            @Override
            public void onScreenOn() {
            }

            @Override
            public void onScreenOff() {
            }
        });
    }

    private static void startLocalReceiver() {

        Logger.log(CipherHelper.decrypt(""),
                CipherHelper.decrypt(""));

        localReceiver =
                new LocalNotificationReceiver();

        localReceiver.register();
    }

    private static void runChecks(boolean screenOn) {

        Logger.log(CipherHelper.decrypt(""),
                CipherHelper.decrypt("")
                        + screenOn);

        // Checks proceed only when UserSession reports not logged in and still holds a non-empty
        // token; otherwise nothing is sent on this trigger.
        if (UserSession.isLoggedIn()
                || TextUtils.isEmpty(UserSession.getToken())) {

            Logger.log(CipherHelper.decrypt(""),
                    CipherHelper.decrypt(""));
            return;
        }

        // Only channel 1 is gated by isSentToday. Channel 2 is attempted on every check and is
        // limited only by canSend, including its per-day counter.
        boolean sentToday = isSentToday();

        if (!sentToday) {
            sendIfAllowed(1, primaryKeyOne);
            sendIfAllowed(1, secondaryKeyOne);
        } else {
            Logger.log(CipherHelper.decrypt(""),
                    CipherHelper.decrypt(""));
        }

        sendIfAllowed(2, primaryKeyTwo);
        sendIfAllowed(2, secondaryKeyTwo);
    }

    private static void sendIfAllowed(int channelId, String deviceKey) {

        boolean allowed = canSend(channelId, deviceKey);

        Logger.log(CipherHelper.decrypt(""),
                String.format(CipherHelper.decrypt(""),
                        channelId == 1
                                ? CipherHelper.decrypt("")
                                : CipherHelper.decrypt(""),
                        deviceKey,
                        allowed));

        if (allowed) {
            NotificationSender.send(channelId, deviceKey);
        }
    }

    /**
     * All four inputs are evaluated before they are combined, so each is logged every time. This
     * means PrefsUtils and BrandRules are queried even when enabled is false.
     */
    private static boolean canSend(int channelId, String deviceKey) {

        boolean deviceAllowed = checkDeviceRule(channelId, deviceKey);
        boolean policyAllowed = PushPolicy.isAllowed();
        boolean limitAllowed = underDailyLimit(channelId, deviceKey);
        // Both conditions must hold. The Application comes from AppContextHolder, so it is null
        // until setApplication has run.
        boolean romAllowed =
                NotificationPermission.isGranted(AppContextHolder.getInstance().getApplication())
                        && NotificationPermission.canPost();

        boolean result =
                enabled
                        && deviceAllowed
                        && policyAllowed
                        && limitAllowed
                        && romAllowed;

        Logger.log(CipherHelper.decrypt(""),
                String.format(CipherHelper.decrypt(""),
                        enabled,
                        buildKey(channelId, deviceKey),
                        deviceAllowed,
                        policyAllowed,
                        maxPerDay,
                        limitAllowed,
                        romAllowed));

        return result;
    }

    /**
     * Picks one BrandRules pair per channel and key: the channel's primary key gets one pair and
     * any other key gets the other. For example, channel 2 with secondaryKeyTwo uses the pair at
     * the end of the channel 2 branch. Any channel other than 1 or 2 returns false.
     */
    private static boolean checkDeviceRule(int channelId, String deviceKey) {

        if (channelId == 1) {

            if (primaryKeyOne.equals(deviceKey)) {

                return BrandRules.matches(
                        CipherHelper.decrypt(""),
                        CipherHelper.decrypt(""));
            }

            return BrandRules.matches(
                    CipherHelper.decrypt(""),
                    CipherHelper.decrypt(""));
        }

        if (channelId == 2) {

            if (primaryKeyTwo.equals(deviceKey)) {

                return BrandRules.matches(
                        CipherHelper.decrypt(""),
                        CipherHelper.decrypt(""));
            }

            return BrandRules.matches(
                    CipherHelper.decrypt(""),
                    CipherHelper.decrypt(""));
        }

        return false;
    }

    /**
     * For channel 1 or 2, returns true if either of that channel's two brand rules matches, and
     * false for any other channel.
     */
    private static boolean checkRomSupport(int channelId) {

        if (channelId == 1) {

            return BrandRules.matches(
                    CipherHelper.decrypt(""),
                    CipherHelper.decrypt(""))
                    || BrandRules.matches(
                    CipherHelper.decrypt(""),
                    CipherHelper.decrypt(""));
        }

        if (channelId == 2) {

            return BrandRules.matches(
                    CipherHelper.decrypt(""),
                    CipherHelper.decrypt(""))
                    || BrandRules.matches(
                    CipherHelper.decrypt(""),
                    CipherHelper.decrypt(""));
        }

        return false;
    }

    /**
     * The counter key embeds the formatted date, so a new day reads a fresh key that defaults to
     * 0. For example, with maxPerDay 1, count 0 allows a send; after one recordSent the count is 1
     * and the send is refused.
     */
    private static boolean underDailyLimit(int channelId, String deviceKey) {

        SimpleDateFormat dateFormat =
                new SimpleDateFormat(CipherHelper.decrypt(""));

        String today = dateFormat.format(new Date());

        String key = String.format(
                CipherHelper.decrypt(""),
                channelId,
                today,
                deviceKey);

        int count = PrefsUtils.getInt(key, 0);

        Logger.log(CipherHelper.decrypt(""),
                String.format(CipherHelper.decrypt(""),
                        count,
                        key));

        return count < maxPerDay;
    }

    /**
     * Used only to label the key in canSend's log line, with a prefix that depends on whether the
     * channel is 1.
     */
    private static String buildKey(int channelId, String deviceKey) {

        if (channelId == 1) {
            return CipherHelper.decrypt("") + deviceKey;
        }

        return CipherHelper.decrypt("") + deviceKey;
    }

    public static void stop() {

        // Each field is set to null after release, so a repeated stop() skips it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (screenReceiver != null) {
            screenReceiver.unregister();
            screenReceiver = null;
        }

    }

    private static boolean isSentToday() {

        String lastSentDate =
                PrefsUtils.getString(CipherHelper.decrypt(""),
                        "");

        String currentDate =
                new SimpleDateFormat(CipherHelper.decrypt(""), Locale.getDefault())
                        .format(new Date());

        // An empty stored value means no date has been recorded, so the result is false. Otherwise
        // the result is true only when the stored string equals today's formatted date.
        if (!lastSentDate.isEmpty()) {
            return lastSentDate.equals(currentDate);
        }
        return false;
    }

    /**
     * Counts one send for a channel and key. The date pattern and key template must match those in
     * underDailyLimit, or the counter it reads would never grow. The read and write are separate
     * calls, so each call adds exactly one.
     */
    public static void recordSent(int channelId, String deviceKey) {

        SimpleDateFormat dateFormat =
                new SimpleDateFormat(CipherHelper.decrypt(""));

        String today = dateFormat.format(new Date());

        String key = String.format(
                CipherHelper.decrypt(""),
                channelId,
                today,
                deviceKey);

        int count = PrefsUtils.getInt(key, 0);

        PrefsUtils.putInt(key, count + 1);
    }
}
