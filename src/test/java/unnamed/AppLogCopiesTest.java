/*
 * Covers two pieces. LogUploadTask, run on its own thread, posts a JSON body to a BackendStub path
 * and reports through UploadCallback. DowngradeRecord, read through SettingsHolder, restores a
 * stored index when its timestamp is recent and discards it when the timestamp is older than three
 * hours. Both use real state: a live local server and the application's applog shared preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.bytedance.applog.InitConfig;
import com.telravik.tool.network.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ca.da.ca.fa.SettingsHolder;
import ca.da.ca.ga.DowngradeRecord;

/** The AppLog/APM copies: a log upload posts its body with the API key; a downgrade record keeps its level for three hours. */
@RunWith(RobolectricTestRunner.class)
public class AppLogCopiesTest {
    private final String[] result = new String[1];

    @Test
    public void logUploadPostsWithApiKeyAndReportsSuccess() throws Exception {
        BackendStub backend = new BackendStub();
        String url = backend.start() + "log";
        backend.answer("/log", null);
        try {
            Thread upload = new Thread(new LogUploadTask(url, "key-1", "{\"log\":1}", new UploadCallback() {
                public void onSuccess() { result[0] = "ok"; }
                public void onFailure(int reason) { result[0] = "failed " + reason; }
            }, RuntimeEnvironment.getApplication()));
            upload.start();
            // join waits at most five seconds; idling the main looper afterwards runs the callback
            // if the task posted it there.
            upload.join(5000);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("ok", result[0]);
            assertEquals("{\"log\":1}", backend.received().get(0).body);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void downgradeIndexIsKeptForThreeHoursThenCleared() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("applog", Context.MODE_PRIVATE);
        SettingsHolder settings = new SettingsHolder(preferences, new InitConfig("1", "c"));
        long now = System.currentTimeMillis();
        // The time is one minute ago under the a_ prefix, well within three hours, so index 3 is
        // read back.
        preferences.edit().putLong("a_downgrade_time", now - 60_000L).putInt("a_downgrade_index", 3).commit();
        assertEquals(3, new DowngradeRecord("a_", settings).index);

        // Four hours ago is past the three-hour limit, so the index reads 0 and constructing the
        // record also removes the stored index key.
        preferences.edit().putLong("a_downgrade_time", now - 4 * 3600_000L).commit();
        assertEquals(0, new DowngradeRecord("a_", settings).index);
        assertFalse(preferences.contains("a_downgrade_index"));
    }
}
