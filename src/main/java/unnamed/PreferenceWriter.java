/*
 * All three methods write to one private preferences file named session through the application
 * context, using apply so the disk write happens in the background; a later write replaces earlier
 * values under the same keys.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persists the session state at start and on agreement.
 */
public class PreferenceWriter {

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public static void write(Context context, String user, boolean agreed) {
        prefs(context).edit().putString("user", user).putBoolean("agreed", agreed).apply();
    }

    public static void save(Context context, String token, boolean expired) {
        prefs(context).edit().putString("token", token).putBoolean("expired", expired).apply();
    }

    /**
     * Writes the same keys as save and also stamps saved_at with the current time, so after a
     * plain save the stamp still reflects the previous saveSession.
     */
    public static void saveSession(Context context, String token, boolean expired) {
        prefs(context).edit().putString("token", token).putBoolean("expired", expired)
                .putLong("saved_at", System.currentTimeMillis()).apply();
    }
}
