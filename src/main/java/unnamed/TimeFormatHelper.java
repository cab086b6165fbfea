package unnamed;

import com.quavafen.template.CipherHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatHelper {

    private SimpleDateFormat timeFormat, dateFormat; // 今天内
    private SimpleDateFormat yearFormat;// 往年
    private SimpleDateFormat monthDayFormat; // 本年内

    private Calendar calendar;
    private Calendar nowCalendar;
    private Calendar todayCalendar;//当天凌晨
    private static TimeFormatHelper instance;

    private TimeFormatHelper() {
        calendar = Calendar.getInstance();
        nowCalendar = Calendar.getInstance();
        todayCalendar = Calendar.getInstance();

        Date now = new Date(System.currentTimeMillis());
        calendar.setTime(now);
        nowCalendar.setTime(now);
        todayCalendar.setTime(now);

        timeFormat = new SimpleDateFormat(CipherHelper.decrypt(""));
        yearFormat = new SimpleDateFormat(CipherHelper.decrypt(""));
        monthDayFormat = new SimpleDateFormat(CipherHelper.decrypt(""));
        dateFormat = new SimpleDateFormat(CipherHelper.decrypt(""));

    }

    private void clear(){
        todayCalendar = null;
        nowCalendar = null;
        calendar = null;

        monthDayFormat = null;
        timeFormat = null;
        yearFormat = null;
    }

    public static void release(){
        if (instance != null){
            instance.clear();
            instance = null;
        }
    }

    public static TimeFormatHelper getInstance() {
        if (instance == null){
            instance = new TimeFormatHelper();
        }
        return instance;
    }

    public long parseTime(String time){
        Date date = null;
        try {
            date = dateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date!=null?date.getTime():0;
    }

    public String formatSmart(long timestamp) {
        long now = System.currentTimeMillis();

        calendar.setTime(new Date(timestamp));
        nowCalendar.setTime(new Date(now));
        todayCalendar.set(nowCalendar.get(Calendar.YEAR),nowCalendar.get(Calendar.MONTH),nowCalendar.get(Calendar.DAY_OF_MONTH),0,0,0);

        long todayStart = todayCalendar.getTime().getTime();
        //是否是当年, 是否是当天
        if (calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)) {
            if (calendar.get(Calendar.DAY_OF_YEAR) == nowCalendar.get(Calendar.DAY_OF_YEAR)){
                //当天
                return timeFormat.format(calendar.getTime());
            }else {
                return monthDayFormat.format(calendar.getTime());
            }
        }else {
            //往年，
            return yearFormat.format(calendar.getTime());
        }
    }
}
