package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import com.bytedance.common.utility.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@Deprecated
public final class DateFormatter implements TimeFormatter {
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm");

    private DateFormatter() {
    }

    public static String formatTime(Context context, long date) {
        if (!isThisYear(date)) {
            return DATE_FORMAT.format(date);
        }
        if (DateUtils.isToday(date)) {
            long diffTime = System.currentTimeMillis() - date;
            if (diffTime >= 3600000L) {
                return context.getString(R.string.hours_ago, diffTime / 3600000L);
            } else if (diffTime >= 60000L) {
                return context.getString(R.string.minutes_ago, diffTime / 60000L);
            }
            return context.getString(R.string.just_now);
        } else {
            return TIME_FORMAT.format(date);
        }

    }

    public static boolean isThisYear(long timeInMillis) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        int year = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(System.currentTimeMillis());
        return year == calendar.get(Calendar.YEAR);
    }
}
