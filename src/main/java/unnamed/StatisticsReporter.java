/*
 * Turns ad-loading statistics into one flat JSON property set and hands it to the SDK statistics
 * reporter under a decrypted event name. Each public entry serialises its StatisticsAdBean with
 * Gson and layers more sources over it: the bean's event data, an AdStatisticsBean, or positional
 * extras. It then calls send(JSONObject), which drops the report when AdCore has no Application.
 * JSON failures never escape, so a bad field or bean leaves fewer properties instead of an
 * exception. fillStrategy is the one method that writes into a bean rather than reporting it.
 */
package unnamed;

import com.google.gson.Gson;
import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdCore;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.UUID;

/**
 * 广告加载过程的统计上报：把统计数据转成事件属性交给 SDK 的统计通道
 */
public class StatisticsReporter {

    public static final String autoStrategyTag = CipherHelper.decrypt("");

    private static final Gson GSON = new Gson();

    /**
     * Returns a fresh random UUID in its 36-character string form on each call.
     */
    public static String newSessionId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Round-trips through Gson's JSON text. If parsing fails, an empty object is returned so
     * reporting goes on; for example, a null bean makes Gson emit the literal null, which is not
     * an object.
     */
    private static JSONObject toJson(Object bean) {
        try {
            return new JSONObject(GSON.toJson(bean));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * Copies every key of extra into target, overwriting same-named keys already there. A null
     * extra changes nothing, and a key whose put fails is skipped while the rest still merge.
     */
    private static void merge(JSONObject target, JSONObject extra) {
        if (extra == null) {
            return;
        }
        for (Iterator<String> it = extra.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                target.put(key, extra.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    private static void send(JSONObject props) {
        // Without an Application the SDK reporter cannot be obtained, so the report is dropped
        // silently.
        if (AdCore.getApplication() == null) {
            return;
        }
        com.xm.ark.statistics.StatisticsReporter.getInstance(AdCore.getApplication())
                .report(CipherHelper.decrypt(""), props);
    }

    /**
     * A null bean reports nothing. Otherwise the bean's fields come first, then its own event data
     * over them, then each extra under a decrypted prefix plus its position, so reportFill's three
     * times land under prefix0, prefix1 and prefix2.
     */
    private static void send(StatisticsAdBean bean, Object... extras) {
        if (bean == null) {
            return;
        }
        JSONObject props = toJson(bean);
        merge(props, bean.getEventDataJsonObject());
        for (int i = 0; i < extras.length; i++) {
            try {
                props.put(CipherHelper.decrypt("") + i, extras[i]);
            } catch (JSONException ignored) {
            }
        }
        send(props);
    }

    public static void report(StatisticsAdBean bean) {
        send(bean);
    }

    /**
     * 加载链异常等内部错误
     */
    public static void report(int type, String message) {
        // No bean is behind this report: the properties are only the type and, under a second key
        // ending in 1, the message.
        JSONObject props = new JSONObject();
        try {
            props.put(CipherHelper.decrypt(""), type);
            props.put(CipherHelper.decrypt("") + 1, message);
        } catch (JSONException ignored) {
        }
        send(props);
    }

    public static void reportConfigResult(StatisticsAdBean bean) {
        send(bean);
    }

    public static void reportPreload(StatisticsAdBean bean) {
        send(bean);
    }

    public static void reportLoadResult(StatisticsAdBean bean, int sortMode, String groupId) {
        send(bean, sortMode, groupId);
    }

    public static void reportFill(StatisticsAdBean bean, long startTime, long finishTime, long takeTime) {
        send(bean, startTime, finishTime, takeTime);
    }

    public static void reportBid(StatisticsAdBean bean, AdStatisticsBean adStatisticsBean, int index, String requestId) {
        if (bean == null) {
            return;
        }
        // Unlike send(bean, extras), the bean's event data is not merged here; the
        // AdStatisticsBean's fields are, and they override same-named bean fields.
        JSONObject props = toJson(bean);
        merge(props, toJson(adStatisticsBean));
        try {
            props.put(CipherHelper.decrypt(""), index);
            props.put(CipherHelper.decrypt("") + 1, requestId);
        } catch (JSONException ignored) {
        }
        send(props);
    }

    public static void reportShowRequest(String positionId, String sessionId) {
        // A new bean carrying only the position and session ids; send still merges its event data,
        // and merge tolerates that being null.
        StatisticsAdBean bean = new StatisticsAdBean();
        bean.setAdPosId(positionId);
        bean.setSessionId(sessionId);
        send(bean);
    }

    /**
     * 写入广告位的策略信息
     */
    public static void fillStrategy(StatisticsAdBean bean, PositionConfigBean positionConfig) {
        // Both arguments must be non-null; nothing is reported here, the bean is only filled for a
        // later report call.
        bean.setHasAutoConfig(positionConfig.isAutoStrategy());
        bean.setUseLocalStg(positionConfig.isConfigFromCache());
        bean.setFetchLocalStgReason(positionConfig.getUseLocalStgReason());
    }
}
