/*
 * Builds and posts ongoing notifications with custom layouts: drama notifications with a cover
 * image loaded by URL, and a state-driven notification whose layout follows NotifyStateManager.
 * Both paths pick a layout by ROM, wire a remove button to a broadcast PendingIntent, get a
 * builder from createNotificationBuilder (channel choice plus a click intent to LaunchActivity),
 * then post through sendSimpleNotification for type 3 or sendNotification for every other type. A
 * static receiver, registered once through registerReceiver, re-posts the state notification when
 * NotifyStateManager asks and refreshes widgets. loadDramaAndNotify and showDrama feed
 * showDramaNotification, and getTypeExtra and hasClickFlag read click extras back at launch.
 */
package com.quavafen.template.lpush;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telravik.tool.utils.Logger;
import com.telravik.tool.utils.PrefsUtils;
import com.fenlevo.lib_widget.widgets.manager.WidgetManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.EventTracker;
import com.quavafen.template.R;
import com.quavafen.template.abservice.AbServiceMgr;
import com.quavafen.template.module.launch.LaunchActivity;
import com.quavafen.template.module.newuser.bean.DramaConfigBean;
import com.quavafen.template.pangrowth.drama.DramaDetailActivity;
import com.tools.base.utils.BitmapUtils;
import com.tools.base.utils.DateUtils2;

import java.util.ArrayList;

import unnamed.UserSession;

public class DramaNotificationHelper {

    /**
     * Notification type codes. In this class 1 and 2 select drama layouts, 3 selects the
     * watch-count layout and the separate posting path, 4 selects the first state layout in
     * showNotification, and 5 is the fallback type returned by getTypeExtra.
     */
    public static final int NOTIFY_TYPE_2 = 2;

    public static final int NOTIFY_TYPE_1 = 1;
    /**
     * 已追看
     */
    public static final int NOTIFY_TYPE_3 = 3;

    public static final int NOTIFY_TYPE_4 = 4;

    public static final int NOTIFY_TYPE_5 = 5;

    public static final int NOTIFY_TYPE_6 = 6;

    public static final int NOTIFY_TYPE_7 = 7;

    /**
     * LAST_SHOW_KEY is the preference key under which saveLastShowTime stores the time of the last
     * once-per-day report.
     */
    private static String TAG = CipherHelper.decrypt("");
    private static String LAST_SHOW_KEY = CipherHelper.decrypt("");

    /**
     * Handles broadcasts for the actions added in registerReceiver, but only one action triggers
     * any work. That action may re-post the state notification and may refresh widgets. Every
     * other action is only logged.
     */
    private static BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Hands the broadcast to the analytics SDK's push tracking before the class handles
            // it.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            Logger.logDebug(CipherHelper.decrypt(""), CipherHelper.decrypt("") + action);
            // The null check comes first so a broadcast without an action falls through instead of
            // throwing.
            if (action != null && action.equals(CipherHelper.decrypt(""))) {
                Logger.logDebug(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                NotifyStateManager mgr = NotifyStateManager.INSTANCE;
                if (mgr.shouldNotify()) {
                    Logger.logDebug(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                    // reset runs before showNotification, and showNotification reads
                    // NotifyStateManager.getState(), so the layout chosen reflects the state after
                    // reset. markDone runs even when showNotification returned early because of
                    // the feature switch, a guest user or missing permission.
                    mgr.reset();
                    showNotification("");
                    mgr.markDone();
                }
                // The widget step does not depend on the notification step, so widgets are
                // toggled, updated and stamped whether or not a notification was posted.
                if (WidgetManager.INSTANCE.hasAnyWidgetEvent()) {
                    WidgetManager.INSTANCE.toggleWidgetStyle();
                    WidgetManager.INSTANCE.sendUpdateBroadcast(context);
                    WidgetManager.INSTANCE.recordDailyStamps();
                }
            }
            if (Build.BRAND.equals(CipherHelper.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }
    };
    private static boolean receiverRegistered = false;

    @SuppressLint("SimpleDateFormat")
    public static void showDramaNotification(int type, DramaConfigBean.Drama drama, String source) {
        Context context = AppContextHolder.getInstance().getApplication();
        if (drama == null) {
            Logger.logInfo(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
            if (Build.BRAND.equals(CipherHelper.decrypt(""))
                    && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }

        if (!NotificationPermission.isGranted(context)) {
            Logger.logInfo(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
            EventTracker.INSTANCE.trackEvent(CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""), type, null);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }

        // The manager is taken here and used later inside the bitmap callback.
        NotificationManager mNM = context.getSystemService(NotificationManager.class);
        RemoteViews remoteViews;
        // Types 1 and 2 use NOTIFICATION_ID as the remove request code, and every other type uses
        // its own number. PendingIntent.getBroadcast matches on request code and action, not on
        // extras, so types 1 and 2 share one remove PendingIntent while type 3 gets a separate
        // one.
        if (type == NOTIFY_TYPE_1) {
            int layoutId;
            if (isXiaomiRom()) {
                layoutId = R.layout.noti_style1_c;
            } else {
                layoutId = R.layout.noti_style1;
            }
            remoteViews = new RemoteViews(context.getApplicationContext().getPackageName(), layoutId);
            int notifyId = NotificationSender.NOTIFICATION_ID;
            remoteViews.setOnClickPendingIntent(R.id.v_remove, createRemovePendingIntent(notifyId, notifyId));
        } else if (type == NOTIFY_TYPE_2) {
            int layoutId;
            if (isXiaomiRom()) {
                layoutId = R.layout.noti_style2_c;
            } else {
                layoutId = R.layout.noti_style2;
            }
            remoteViews = new RemoteViews(context.getApplicationContext().getPackageName(), layoutId);
            int notifyId = NotificationSender.NOTIFICATION_ID;
            remoteViews.setOnClickPendingIntent(R.id.v_remove, createRemovePendingIntent(notifyId, notifyId));
        } else {
            //已追看
            int layoutId;
            if (isXiaomiRom()) {
                layoutId = R.layout.noti_style3_c;
            } else {
                layoutId = R.layout.noti_style3;
            }
            remoteViews = new RemoteViews(context.getApplicationContext().getPackageName(), layoutId);
            // Only the watch-count layout shows an episode count, formatted from
            // drama.getPlayEpisode().
            remoteViews.setTextViewText(R.id.tv_watch_count, String.format(CipherHelper.decrypt(""), drama.getPlayEpisode()));
            remoteViews.setOnClickPendingIntent(R.id.v_remove, createRemovePendingIntent(type, type));
        }
        remoteViews.setTextViewText(R.id.tv_title, drama.getTitle());
        // The callback keeps this reference and changes the same RemoteViews that already holds
        // the title and the remove button.
        RemoteViews viewsCopy = remoteViews;
        BitmapUtils.loadBitmapWithCallback(drama.getCoverImage(), 126, 126, 6, new BitmapUtils.BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                // The loaded bitmap gets rounded corners of 6 dp, converted to pixels, before it
                // is placed in the cover view.
                viewsCopy.setImageViewBitmap(R.id.iv_cover, BitmapUtils.roundCorners(bitmap, BitmapUtils.dipToPx(6)));
                NotificationCompat.Builder builder = createNotificationBuilder(context, type);
                builder.setContent(viewsCopy);
                // Every post through sendNotification uses the same tag expression and
                // NOTIFICATION_ID, so each one replaces the one before it. Type 3 goes through
                // sendSimpleNotification, keyed by its type number instead.
                if (isSpecialType(type)) {
                    sendSimpleNotification(builder, mNM, type, source);
                } else {
                    sendNotification(builder, mNM, viewsCopy, type, source);
                }
                for (int i = 0; i < 10; i++) {}
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * On Android O and later, and only when the app also targets O or later, the builder reuses
     * the first of four legacy channels that already exists. If none exists, it creates CHANNEL_ID
     * with IMPORTANCE_HIGH. createNotificationChannel on an id that already exists does not change
     * its importance. On older systems the builder has no channel and starts at PRIORITY_LOW.
     */
    private static NotificationCompat.Builder createNotificationBuilder(Context context, int type) {
        NotificationCompat.Builder builder;
        NotificationManager mNM = context.getSystemService(NotificationManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
            String appName = context.getString(R.string.app_name);
            String description = CipherHelper.decrypt("");
            String channelId = null;
            String[] oldChannels = new String[]{
                    CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""),
                    CipherHelper.decrypt("")
            };
            // The array order decides which channel wins when more than one legacy channel exists.
            for (String oldChannel : oldChannels) {
                NotificationChannel channel = mNM.getNotificationChannel(oldChannel);
                if (channel != null) {
                    //已存在此渠道，不使用默认channelId
                    channelId = channel.getId();
                    break;
                }
            }
            if (channelId == null) {
                channelId = NotificationSender.CHANNEL_ID;
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, appName, importance);

                notificationChannel.setDescription(description);
                mNM.createNotificationChannel(notificationChannel);
            }
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            builder = new NotificationCompat.Builder(context);
            builder.setPriority(Notification.PRIORITY_LOW);
        }
        // 常驻
        builder.setOngoing(true);
        // NEW_TASK together with CLEAR_TASK replaces any existing task, so a tap always starts
        // LaunchActivity fresh. The intent carries a boolean true and the type, the same kinds of
        // extras that hasClickFlag and getTypeExtra look up.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(CipherHelper.decrypt(""), true);
        intent.putExtra(CipherHelper.decrypt(""), type);
        intent.setClass(context, LaunchActivity.class);
        // The content intent is built from the type, so how it is keyed is decided by
        // NotificationSender.
        PendingIntent clickPendingIntent = NotificationSender.createContentIntent(type, intent);
        builder.setContentIntent(clickPendingIntent);
        if (isValidType(type)) {
            //常驻
            builder.setOngoing(true);
        }

        builder.setSmallIcon(R.mipmap.ic_launcher);

        long currentTime = System.currentTimeMillis();
        // The timestamp is set at build time, so a re-post shows the time of that post.
        builder.setWhen(currentTime);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);

        if (Build.BRAND.equals(CipherHelper.decrypt(""))) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
        }
        return builder;
    }

    /**
     * True only for types 1, 2 and 3.
     */
    private static boolean isValidType(int notifyType) {
        boolean valid = notifyType == NOTIFY_TYPE_3 || notifyType == NOTIFY_TYPE_1 || notifyType == NOTIFY_TYPE_2;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return valid;
    }

    /**
     * 获取点击通知跳转类型
     */
    public static int getTypeExtra(Intent intent) {
        // Returns type 5 when the intent is null or carries no type extra.
        int type = NOTIFY_TYPE_5;
        if (intent != null) {
            type = intent.getIntExtra(CipherHelper.decrypt(""), NOTIFY_TYPE_5);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return type;
    }

    /**
     * 是否是通知点击
     */
    public static boolean hasClickFlag(Intent intent) {
        // False when the intent is null or the flag extra is absent.
        boolean flag = false;
        if (intent != null) {
            flag = intent.getBooleanExtra(CipherHelper.decrypt(""), false);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return flag;
    }


    /**
     * Returns 0 when nothing has been saved yet. Epoch 0 is never the same day as now, so the
     * first call to showNotification always fires the daily report.
     */
    private static Long getLastShowTime() {
        Long value = PrefsUtils.getLong(LAST_SHOW_KEY, 0L);
        for (int i = 0; i < 10; i++) {}
        return value;
    }

    /**
     * Stores the current time, so any later showNotification call on the same calendar day skips
     * the report.
     */
    private static void saveLastShowTime() {
        PrefsUtils.putLong(LAST_SHOW_KEY, System.currentTimeMillis());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * index goes into the broadcast as an extra, and notifyId is the request code. The analytics
     * hooks wrap PendingIntent.getBroadcast on both sides with the same arguments, so the SDK can
     * link the intent to the PendingIntent it produced.
     */
    public static PendingIntent createRemovePendingIntent(int index, int notifyId) {
        Application context = AppContextHolder.getInstance().getApplication();
        Intent intent = new Intent(CipherHelper.decrypt(""));
        intent.putExtra(CipherHelper.decrypt(""), index);
        int flags = NotificationSender.getPendingFlags();

        PushAutoTrackHelper.hookIntentGetBroadcast(context, notifyId, intent, flags);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notifyId, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, notifyId, intent, flags);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return pendingIntent;
    }

    /**
     * Same pattern as createRemovePendingIntent, but the broadcast carries the whole Drama object
     * and the type. putExtra accepts the object only because Drama is Parcelable or Serializable.
     */
    public static PendingIntent createDramaPendingIntent(DramaConfigBean.Drama drama, int type, int notifyId) {
        Application context = AppContextHolder.getInstance().getApplication();
        Intent intent = new Intent(CipherHelper.decrypt(""));
        intent.putExtra(CipherHelper.decrypt(""), drama);
        intent.putExtra(CipherHelper.decrypt(""), type);
        int flags = NotificationSender.getPendingFlags();
        PushAutoTrackHelper.hookIntentGetBroadcast(context, notifyId, intent, flags);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notifyId, intent, flags);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, notifyId, intent, flags);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return pendingIntent;
    }


    /**
     * True selects the layout variants whose names end in _c or _xm.
     */
    private static boolean isXiaomiRom() {
        boolean isXiaomi = RomUtils.isXiaomi();
        for (int i = 0; i < 10; i++) {}
        return isXiaomi;
    }

    /**
     * Only type 3 counts here, and it routes posting to sendSimpleNotification.
     */
    private static boolean isSpecialType(int type) {
        boolean special = type == NOTIFY_TYPE_3;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return special;
    }

    /**
     * Before O this raises the priority from the builder's LOW to HIGH. It then adds a ticker,
     * default sound and lights, and a group before posting with NOTIFICATION_ID. After posting, it
     * logs, tracks and records the send with LocalPushScheduler. The log text distinguishes type 1
     * from every other type.
     */
    private static void sendNotification(NotificationCompat.Builder mBuilder, NotificationManager mNM, RemoteViews remoteViews, int type, String source) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PushPolicy.getString(R.string.app_name);
            CipherHelper.decrypt("");
        } else {
            mBuilder.setPriority(Notification.PRIORITY_HIGH);
        }
        mBuilder.setTicker("", remoteViews);
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        mBuilder.setGroup(CipherHelper.decrypt(""));
        String tag = CipherHelper.decrypt("");
        int notificationId = NotificationSender.NOTIFICATION_ID;
        Notification notification = mBuilder.build();
        // The notify call comes before the analytics hook, so the SDK is told about a notification
        // that has already been handed to the system.
        mNM.notify(tag, notificationId, notification);
        PushAutoTrackHelper.onNotify(mNM, tag, notificationId, notification);
        String msg = CipherHelper.decrypt("");
        Logger.logInfo(CipherHelper.decrypt(""), String.format(msg, type == NOTIFY_TYPE_1 ? CipherHelper.decrypt("") : CipherHelper.decrypt(""), source));
        EventTracker.INSTANCE.trackEvent(CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""), type, null);
        LocalPushScheduler.recordSent(type, source);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Posts with the type number as the id and none of the ticker, sound, light or group settings.
     * Unlike sendNotification, it does not call LocalPushScheduler.recordSent, so type 3 sends are
     * not recorded there.
     */
    private static void sendSimpleNotification(NotificationCompat.Builder mBuilder, NotificationManager mNM, int type, String source) {
        String tag = CipherHelper.decrypt("");
        Notification notification = mBuilder.build();
        mNM.notify(tag, type, notification);
        PushAutoTrackHelper.onNotify(mNM, tag, type, notification);
        EventTracker.INSTANCE.trackEvent(CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""), type, null);
        Logger.logInfo(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }


    /**
     * Shows the state notification with an empty source string.
     */
    public static void showDefaultNotification() {
        showNotification("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * The static flag makes registration happen at most once per process. It is never cleared in
     * this class, so later calls are ignored whatever context they pass. Three actions are
     * registered, but the receiver acts on only one of them.
     */
    public static void registerReceiver(Context context) {
        if (receiverRegistered) {
            for (int i = 0; i < 10; i++) {}
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(CipherHelper.decrypt(""));
        filter.addAction(CipherHelper.decrypt(""));
        filter.addAction(CipherHelper.decrypt(""));
        context.registerReceiver(receiver, filter);
        receiverRegistered = true;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * 从广播启动通知栏
     */
    @SuppressLint("SimpleDateFormat")
    public static void showNotification(String source) {
        if (!AbServiceMgr.INSTANCE.getCode680Value()) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }
        Context context = AppContextHolder.getInstance().getApplication();

        if (UserSession.isGuest() || StringUtils.isEmpty(UserSession.getUserId())) {
            Logger.logInfo(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return;
        }
        int type = NotifyStateManager.INSTANCE.getState();
        Logger.logInfo(CipherHelper.decrypt(""), CipherHelper.decrypt("") + type);
        if (!NotificationPermission.isGranted(context)) {
            Logger.logInfo(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
            EventTracker.INSTANCE.trackEvent(CipherHelper.decrypt(""), CipherHelper.decrypt(""), CipherHelper.decrypt(""), type, null);
            for (int i = 0; i < 10; i++) {}
            return;
        }
        NotificationManager mNM = context.getSystemService(NotificationManager.class);
        NotificationCompat.Builder mBuilder = createNotificationBuilder(context, type);

        String eventName = CipherHelper.decrypt("");
        RemoteViews remoteViews;
        if (type == NOTIFY_TYPE_4) {
            eventName = CipherHelper.decrypt("");
            int layoutId;
            if (isXiaomiRom()) {
                layoutId = R.layout.new_noti_style1_xm;
            } else {
                layoutId = R.layout.new_noti_style1;
            }
            remoteViews = new RemoteViews(context.getApplicationContext().getPackageName(), layoutId);
            int notifyId = NotificationSender.NOTIFICATION_ID;
            remoteViews.setOnClickPendingIntent(R.id.v_remove, createRemovePendingIntent(notifyId, notifyId));
        } else {
            int layoutId;
            if (isXiaomiRom()) {
                layoutId = R.layout.new_noti_style2_xm;
            } else {
                layoutId = R.layout.new_noti_style2;
            }
            // 除了 NOTIFY_TYPE_4，其他情况的通知栏一样
            remoteViews = new RemoteViews(context.getApplicationContext().getPackageName(), layoutId);
            // The tips text set here is overwritten further down, and the later value is what
            // appears.
            remoteViews.setTextViewText(R.id.tv_money_tips, CipherHelper.decrypt(""));
            int notifyId = NotificationSender.NOTIFICATION_ID;
            remoteViews.setOnClickPendingIntent(R.id.v_remove, createRemovePendingIntent(notifyId, notifyId));

            // The amount comes from preferences, with 0 as the default. String.valueOf on a double
            // always keeps a decimal, so 0 shows as "0.0" and 12.5 shows as "12.5".
            double currentCash = PrefsUtils.getDouble(CipherHelper.decrypt(""), 0D);

            eventName = CipherHelper.decrypt("");
            remoteViews.setTextViewText(R.id.tv_state, CipherHelper.decrypt(""));
            remoteViews.setImageViewResource(R.id.tv_btn, R.mipmap.noti_ic_btn_state2);
            remoteViews.setTextViewText(R.id.tv_money, String.valueOf(currentCash));
            remoteViews.setTextViewText(R.id.tv_money_tips, CipherHelper.decrypt(""));
        }
        // The same RemoteViews is used for both the heads-up view and the normal content.
        mBuilder.setCustomHeadsUpContentView(remoteViews);
        mBuilder.setContent(remoteViews);
        // The report fires at most once per calendar day. With a saved time from earlier today,
        // isSameDay is true and nothing is tracked. The first call on a new day saves the time and
        // then tracks eventName.
        boolean sameDay = DateUtils2.isSameDay(getLastShowTime(), System.currentTimeMillis());
        if (!sameDay) {
            saveLastShowTime();
            EventTracker.trackEventFull(CipherHelper.decrypt(""), CipherHelper.decrypt(""), null, eventName, null, null, null, null, null, null);
        }
        if (isSpecialType(type)) {
            sendSimpleNotification(mBuilder, mNM, type, source);
        } else {
            sendNotification(mBuilder, mNM, remoteViews, type, source);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Returns null for a null or empty list. Type 1 looks for a drama whose getType() is 1, and
     * every other type looks for 0. The first match in list order wins, and null entries are
     * skipped. For example, with [type 0 A, type 1 B], type 2 picks A and type 1 picks B.
     */
    private static DramaConfigBean.Drama findDramaByType(ArrayList<DramaConfigBean.Drama> dramas, int type) {
        if (dramas == null || dramas.size() == 0) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return null;
        }
        int normalType = 0;
        if (type == NOTIFY_TYPE_1) {
            normalType = 1;
        }
        for (int i = 0; i < dramas.size(); i++) {
            DramaConfigBean.Drama drama = dramas.get(i);
            if (drama == null) continue;
            if (drama.getType() == normalType) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println(CipherHelper.decrypt(""));
                }
                return drama;
            }
        }
        for (int i = 0; i < 10; i++) {}
        return null;
    }

    /**
     * Builds an explicit intent to DramaDetailActivity that clears the existing task and carries
     * the drama, a boolean true and the type.
     */
    private static Intent createDetailIntent(DramaConfigBean.Drama drama, int type) {
        Application context = AppContextHolder.getInstance().getApplication();
        Intent intent = new Intent(context, DramaDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(CipherHelper.decrypt(""), drama);
        intent.putExtra(CipherHelper.decrypt(""), true);
        intent.putExtra(CipherHelper.decrypt(""), type);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return intent;
    }

    /**
     * 拉取短剧并显示推送
     */
    public static void loadDramaAndNotify(int type, String source) {
        Logger.logInfo(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
        DramaLoader.load(new DramaLoader.DramaLoadCallback() {
            @Override
            public void onLoaded(ArrayList<DramaConfigBean.Drama> list) {
                DramaConfigBean.Drama drama = findDramaByType(list, type);
                if (drama != null) {
                    showDramaNotification(type, drama, source);
                } else {
                    Logger.logInfo(CipherHelper.decrypt(""), CipherHelper.decrypt("") + type);
                }
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println(CipherHelper.decrypt(""));
                }
            }

            @Override
            public void onFailed() {
                Logger.logInfo(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                for (int i = 0; i < 10; i++) {}
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }

    /**
     * Wraps the arguments in a new Drama and shows it as type 3, the watch-count layout posted
     * under id 3. showDramaNotification reads only the title, cover and episode, so sourceId does
     * not affect what is displayed.
     */
    public static void showDrama(int sourceId, String title, String coverImage, int playEpisode, String source) {
        DramaConfigBean.Drama drama = new DramaConfigBean.Drama();
        drama.setSourceId(sourceId);
        drama.setTitle(title);
        drama.setCoverImage(coverImage);
        drama.setPlayEpisode(playEpisode);
        showDramaNotification(NOTIFY_TYPE_3, drama, source);
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }
}
