/*
 * Robolectric tests of the local push that the program starts by itself. Each test sets up a
 * signed-in device with the code-680 switch on and the notification permission granted, then moves
 * the main looper's clock on so the scheduler's timers run, and reads what the notification
 * manager's shadow holds. The ongoing notification from the scheduler and the drama notification
 * posted through DramaNotificationHelper are checked, along with two cases that must post nothing.
 * UserSession.token is static and AbServiceMgr is a singleton, so @After resets both for the next
 * test in the process.
 */
package com.quavafen.template.lpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavafen.template.R;

import com.quavafen.template.abservice.AbServiceMgr;
import com.quavafen.template.appwidget.WidgetJobsTest;
import com.quavafen.template.host.MainLoop;
import com.quavafen.template.module.launch.LaunchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.UserSession;

/** The local push from the program's start: the scheduler's minute tick, its rules, the ongoing notification. */
@RunWith(RobolectricTestRunner.class)
public class LocalPushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NotificationManager manager;

    @Before
    public void signedInDevice() {
        manager = app.getSystemService(NotificationManager.class);
        // A non-empty token counts as signed in; auditSessionSendsNothing empties it to see that
        // nothing is sent without one.
        UserSession.token = "user-token";
        AbServiceMgr.INSTANCE.setCode680Value(true);
        AbServiceMgr.INSTANCE.setCode680Loaded(true);
        // the device rules' brands are hidden, so empty here
        ShadowBuild.setBrand("");
        // POST_NOTIFICATIONS is a runtime permission on newer SDK levels, so it is granted on the
        // shadow application before anything is posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void signOut() {
        UserSession.token = "";
        AbServiceMgr.INSTANCE.setCode680Value(false);
        AbServiceMgr.INSTANCE.setCode680Loaded(false);
    }

    @Test
    public void minuteTickPostsTheOngoingNotificationThatOpensTheLauncher() {
        // Two minutes of virtual time let the minute tick run at least once; idleFor runs every
        // main-looper task that falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The ongoing flag must be set among the notification's flags, so the user cannot swipe it
        // away.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The saved intent behind the content PendingIntent shows which page a tap opens.
        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LaunchActivity.class.getName(), click.getComponent().getClassName());
        // the day's count is used up: the next tick sends nothing more
        manager.cancelAll();
        // One more minute gives one more tick, and a count of 0 after cancelAll shows that this
        // tick posted nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void watchedEpisodePostsOneNotificationOnceItsCoverIsSet() throws Exception {
        // A cover image file on disk, taken from the widget tests, so the notification has a cover
        // to load.
        String cover = WidgetJobsTest.coverFile();
        // the detail page's call as an episode starts, for two episodes: one notification, kept up to date
        DramaNotificationHelper.showDrama(12, "Night Ferry", cover, 3, "");
        DramaNotificationHelper.showDrama(12, "Night Ferry", cover, 4, "");
        // The notification shows up asynchronously, once the cover is set, so the test waits for
        // it and then idles for any update still queued.
        MainLoop.awaitUntil(() -> !dramaNotifications().isEmpty());
        MainLoop.idle();
        assertEquals(1, dramaNotifications().size());   // the scheduler's ongoing notification may come beside it
        // Inflating the RemoteViews against the app shows what the user would see: the title text
        // and a drawable set from the cover.
        View shown = dramaNotifications().get(0).contentView.apply(app, null);
        assertEquals("Night Ferry", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((ImageView) shown.findViewById(R.id.iv_cover)).getDrawable() != null);
    }

    /**
     * Counts only notifications whose content view uses noti_style3, so others beside them do not
     * change the count.
     */
    private List<Notification> dramaNotifications() {
        return shadowOf(manager).getAllNotifications().stream()
                .filter(n -> n.contentView.getLayoutId() == R.layout.noti_style3).collect(Collectors.toList());
    }

    @Test
    public void notificationsTurnedOffSendNothing() {
        // With notifications reported off, neither the unlock broadcast nor two minutes of ticks
        // may leave anything in the manager.
        shadowOf(manager).setNotificationsEnabled(false);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void auditSessionSendsNothing() {
        // An empty token is the signed-out case; @After then sets it to the same value.
        UserSession.token = "";
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
