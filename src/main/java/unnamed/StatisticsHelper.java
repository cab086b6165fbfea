/*
 * Static helpers that fill a ContentStatisticsRequest with shared reporting fields. One group
 * covers device, OS, app and screen data; the others cover scene and content configuration. A
 * separate method builds a per-request id. Each method only adds keys to the request passed in;
 * nothing is kept between calls.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.base.services.ISdkConfigService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.device.Md5Utils;
import com.xm.ark.content.base.ContentLog;
import com.xm.ark.content.base.model.ContentConfig;
import com.xm.ark.content.base.model.SceneConfig;
import com.xm.ark.content.base.network.stat.ContentStatistics;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;

import java.util.UUID;

/**
 * 上报统计相关的公共参数生成帮助类
 *
 */
public final class StatisticsHelper {

    /**
     * Throwing here also blocks instantiation through reflection.
     */
    private StatisticsHelper() {
        throw new RuntimeException(StatisticsHelper.class.getSimpleName() + " should not be instantiated");
    }

    /**
     * 生成上报协议中的唯一标示
     */
    public static String generateRequestId() {
        // Joins the Android ID, a random UUID, wall-clock milliseconds and elapsed nanoseconds,
        // then hashes the result with Md5Utils, so repeated calls on one device still differ.
        String uniqueCode = Machine.getDeviceAndroidId(AdCore.getApplication()) +
                UUID.randomUUID() +
                System.currentTimeMillis() +
                SystemClock.elapsedRealtimeNanos();
        return Md5Utils.MD5Encode(uniqueCode);
    }

    public static void putDeviceInfo(ContentStatistics.ContentStatisticsRequest request) {
        Context context = AdCore.getApplication();
        // The SDK version fields are fixed constants and $is_first_day is always true. OS release
        // and model are trimmed, and become "UNKNOWN" when null or empty.
        request.put("prd_id", AdCore.getPrdid())
                .put("user_location", ModuleService.getService(ISdkConfigService.class).getCity())
                .put("sdk_version", 220)
                .put("sdk_version_name", "2.2.0.0")
                .put("xm_os", "Android")
                .put("xm_os_version", TextUtils.isEmpty(Build.VERSION.RELEASE) ? "UNKNOWN" : Build.VERSION.RELEASE.trim())
                .put("xm_model", TextUtils.isEmpty(Build.MODEL) ? "UNKNOWN" : Build.MODEL.trim())
                .put("xm_network_type", NetworkLabels.getNetworkDescription(context))
                .put("xm_lib", "Android")
                .put("xm_lib_version", 220)
                .put("xm_lib_version_name", "2.2.0.0")
                .put("$is_first_day", true)
                .put("xm_manufacturer", StatisticsDataAUtils.getManufacturer());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            request.put("app_version", info.versionCode)
                    .put("app_version_name", info.versionName);
        } catch (Exception e) {
            ContentLog.developE(e);
        }
        // Default sizes from display metrics. On API 17 and above they are replaced by
        // getRealSize, the full physical display size.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            // The rotation is passed with both sizes to the StatisticsDataAUtils helpers, which
            // produce the reported width and height.
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point outPoint = new Point();
                display.getRealSize(outPoint);
                width = outPoint.x;
                height = outPoint.y;
            }
            request.put("xm_screen_width", StatisticsDataAUtils.getScreenWidth(rotation, width, height));
            request.put("xm_screen_height", StatisticsDataAUtils.getScreenHeight(rotation, width, height));
        } catch (Exception e) {
            request.put("xm_screen_width", width);
            request.put("xm_screen_height", height);
        }
        String deviceAndroidId = Machine.getDeviceAndroidId(context);
        // device_id is added only when an Android ID is available.
        if (!TextUtils.isEmpty(deviceAndroidId)) {
            request.put("device_id", deviceAndroidId);
        }
    }


    /**
     * Copies scene identifiers; here source_id comes from the place id.
     */
    public static void putSceneInfo(ContentStatistics.ContentStatisticsRequest request, SceneConfig sceneConfig) {
        request.put("scene_id", sceneConfig.getId())
                .put("scene_db_id", sceneConfig.getSceneId())
                .put("source_id", sceneConfig.getPlaceId())
                .put("adpos_id", sceneConfig.getAdId())
                .put("adpos_insert_id", sceneConfig.getAdInsertId())
                .put("platform_name", sceneConfig.getPlatformName());
    }

    /**
     * Here source_id takes the platform and place_id takes sourceId. The channel id is sent as a
     * string.
     */
    public static void putContentInfo(ContentStatistics.ContentStatisticsRequest request, ContentConfig contentConfig) {
        request.put("info_position_id", contentConfig.contentPosId)
                .put("info_position_name", contentConfig.contentPosName)
                .put("info_type", contentConfig.type)
                .put("stg_id", contentConfig.stgId)
                .put("source_id", contentConfig.platform)
                .put("place_id", contentConfig.sourceId)
                .put("channel_id", String.valueOf(contentConfig.getChannelId()))
                .put("adpos_id", contentConfig.adPosId)
                .put("session_id", contentConfig.getSessionId());
    }
}
