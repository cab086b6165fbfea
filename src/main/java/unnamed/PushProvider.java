/*
 * Selects and starts one push channel, numbered as igexin PushManager 1 (the default), AwardPush
 * 2, a reserved setup 3, Heytap 4, Meizu 5 and vivo 6. The choice is kept in pushType, so clear()
 * can turn off the same channel. initPush reads the stored type, switches type 1 to Heytap on
 * supporting devices, then asks PushConfig whether that type may be used. It passes the type to
 * selectPushChannel when the answer allows it, and otherwise falls back to 1. init must run first,
 * because the igexin setup reads appContext. Registration ids from vivo and Heytap are saved in
 * PushStore under their type numbers.
 */
package unnamed;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.telravik.stepaward.push.AwardPush;
import com.telravik.stepaward.push.PushStore;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.router.ProviderRegistry;
import com.telravik.tool.utils.DebugUtils;
import com.telravik.tool.utils.Logger;
import com.telravik.tool.utils.PushSettings;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.igexin.sdk.PushManager;
import com.quavafen.template.CipherHelper;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xm.ark.base.utils.device.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/push/provider/PushProviderService")
public class PushProvider implements ProviderService {
    /**
     * Set by init; null until then, which would break initGetuiPush.
     */
    private Context appContext;
    /**
     * Stored by initPush and read only by the vivo branch of selectPushChannel, which runs later
     * from an asynchronous callback.
     */
    private boolean notificationsAllowed = false;

    /**
     * Channel last chosen by selectPushChannel; 0 before any selection, which clear() handles
     * through its default branch.
     */
    private int pushType;

    /**
     * The main process is the one whose process name equals the package name; any other process of
     * the app returns false.
     */
    private boolean isMainProcess(Context context) {
        String curProcess = AppUtils.getCurProcessName(context);
        if (context.getPackageName().equals(curProcess)) {
            return true;
        }
        return false;
    }

    /**
     * Only type 1 can change. For example, 1 on a Heytap-capable device becomes 4, while 5 stays 5
     * on any device.
     */
    private int adjustPushType(Context context, int pushType) {
        // 默认个推且支持 Heytap 时改用 Heytap 推送
        if (1 == pushType && HeytapPushManager.isSupportPush(context)) {
            pushType = 4;
        }
        return pushType;
    }

    @Override
    public void clear() {
        Logger.log(CipherHelper.decrypt(""),
                CipherHelper.decrypt("") + pushType);
        Application app = Utils.getApp();
        PushConfig.getInstance(app).reset();
        // Any exception from a push SDK is caught and printed, so clear() never throws.
        try {
            switch (pushType) {
                case 2: {
                    AwardPush.disable();
                    break;
                }
                case 3: {
                    // 该通道无需关闭
                    break;
                }
                case 4: {
                    HeytapPushManager.unRegister();
                    break;
                }
                case 5: {
                    // Unregisters with the same app id and key that registerMeizuPush used to
                    // register.
                    com.meizu.cloud.pushsdk.PushManager.unRegister(app, ProviderRegistry.getInstance().getMessageProvider().getMeizuAppId(), ProviderRegistry.getInstance().getMessageProvider().getMeizuAppKey());
                    break;
                }
                case 6: {
                    // The result state of turning off is ignored.
                    PushClient.getInstance(app).turnOffPush(new IPushActionListener() {
                        @Override
                        public void onStateChanged(int i) {

                        }
                    });
                    break;
                }
                // Covers type 1, the unset value 0 and any unknown number.
                default: {
                    PushManager.getInstance().turnOffPush(app);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void init(Context context) {
        // Keeps the application context, which outlives any Activity passed in.
        this.appContext = context.getApplicationContext();
    }

    public void initVivoPush(final Context context) {
        try {
            // A failed initialize is only printed, and turnOnPush is still attempted after it.
            PushClient.getInstance(context).initialize();
        } catch (VivoPushException e) {
            e.printStackTrace();
        }

        // Runs asynchronously; the registration id is saved only when the state is 0 and the id is
        // non-empty.
        PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                // 开关状态处理，0 为成功
                if (state == 0) {
                    String regId = PushClient.getInstance(context).getRegId();
                    Logger.log(CipherHelper.decrypt(""),
                            CipherHelper.decrypt("")
                                    + regId);
                    if (!TextUtils.isEmpty(regId)) {
                        PushStore.getInstance(context).save(6, regId);
                    }
                } else {
                    Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                }
            }
        });
    }

    public void startAwardPush(Context context) {
        // Rechecks the stored setting, so AwardPush is enabled only while it still reads 2.
        if (PushSettings.getPushType() != 2) {
            return;
        }
        AwardPush.enable(context);
    }

    @Override
    public void initPush(final Context context, boolean notifyEnabled) {
        final Context appCtx = context.getApplicationContext();
        this.notificationsAllowed = notifyEnabled;

        // Read once here; both the adjustment and the fallback decisions below work from this
        // value.
        final int localPushType = PushSettings.getPushType();
        Logger.log(CipherHelper.decrypt(""),
                CipherHelper.decrypt("")
                        + localPushType);
        // Heytap is initialised before adjustPushType asks whether it supports push.
        HeytapPushManager.init(context, DebugUtils.isDebug());

        final int adjustType = adjustPushType(appCtx, localPushType);

        // The fetch is asynchronous, so no channel is started until one of these callbacks runs.
        PushConfig.getInstance(appCtx)
                .fetch(adjustType, new IResponse<String>() {
                    @Override
                    public void onFailure(String errorCode, String errorMessage) {
                        Logger.log(CipherHelper.decrypt(""),
                                CipherHelper.decrypt("")
                                        + errorMessage);
                        // 网络请求失败，则走默认的个推推送
                        selectPushChannel(appCtx, 1);
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            Logger.log(CipherHelper.decrypt(""),
                                    CipherHelper.decrypt("")
                                            + response);

                            // The response must be a JSON object with the boolean flag. Its value
                            // picks the channel: with adjustType 4, true starts Heytap and false
                            // starts igexin. A missing or non-boolean flag throws JSONException,
                            // which also falls back to type 1.
                            JSONObject jsonObject = new JSONObject(response);

                            if (jsonObject.getBoolean(CipherHelper.decrypt(""))) {
                                selectPushChannel(context, adjustType);
                            } else {
                                selectPushChannel(context, 1);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            // 解析失败, 默认使用个推
                            selectPushChannel(context, 1);
                        }
                    }
                });
    }

    public void reservedPushSetup(Context context) {
    }

    public void registerMeizuPush(Context context) {
        // The app id and key come from the registered message provider.
        com.meizu.cloud.pushsdk.PushManager.register(context, ProviderRegistry.getInstance().getMessageProvider().getMeizuAppId(), ProviderRegistry.getInstance().getMessageProvider().getMeizuAppKey());
    }

    public void initGetuiPush() {
        // Uses appContext rather than a context argument, which is why init must have been called.
        PushManager.getInstance().initialize(appContext);
    }

    public void selectPushChannel(Context context, int type) {
        Logger.log(CipherHelper.decrypt(""),
                CipherHelper.decrypt("")
                        + type);
        // Recorded before starting so clear() targets this channel; the vivo branch may later
        // overwrite it with 1.
        this.pushType = type;
        switch (type) {
            case 2: {
                startAwardPush(context);
                break;
            }
            case 4: {
                registerHeytapPush(context);
                break;
            }
            case 5: {
                registerMeizuPush(context);
                break;
            }
            case 3: {
                // The reserved setup runs only in the main process, so other processes of the app
                // do nothing for type 3.
                if (isMainProcess(context)) {
                    reservedPushSetup(context);
                }
                break;
            }
            case 6: {
                NotificationManager manager = (NotificationManager) context.getApplicationContext().getSystemService(CipherHelper.decrypt(""));
                // areNotificationsEnabled exists from API 24. For example, on API 24+ with
                // notifications on and allowed, vivo starts; on but not allowed, igexin starts;
                // off, vivo starts anyway; below API 24, igexin starts.
                if (Build.VERSION.SDK_INT >= 24) {
                    if (manager.areNotificationsEnabled()) {
                        if (notificationsAllowed) {
                            Logger.log(CipherHelper.decrypt(""),
                                    CipherHelper.decrypt("") + notificationsAllowed + CipherHelper.decrypt(""));
                            initVivoPush(context);

                        } else {
                            Logger.log(CipherHelper.decrypt(""),
                                    CipherHelper.decrypt(""));
                            initGetuiPush();
                            // Reset to 1 so that clear() turns off igexin, the channel actually
                            // started, rather than vivo.
                            pushType = 1;
                        }
                    } else {
                        Logger.log(CipherHelper.decrypt(""),
                                CipherHelper.decrypt(""));
                        initVivoPush(context);
                    }
                } else {
                    initGetuiPush();
                    pushType = 1;
                }
                break;
            }
            default: {
                // 其余情况走个推推送
                initGetuiPush();
                break;
            }
        }
    }

    public void registerHeytapPush(Context context) {

        try {
            CipherHelper.decrypt("");
            CipherHelper.decrypt("");
            // Notification channels exist from Android O; the channel uses the package name as
            // both its id and its name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel messageChannel = new NotificationChannel(context.getPackageName(), context.getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(CipherHelper.decrypt(""));
                notificationManager.createNotificationChannel(messageChannel);
            }
            // Registration is asynchronous; the key and secret come from the registered message
            // provider.
            HeytapPushManager.register(context, ProviderRegistry.getInstance().getMessageProvider().getHeytapAppKey(), ProviderRegistry.getInstance().getMessageProvider().getHeytapAppSecret(), new ICallBackResultService() {
                @Override
                public void onRegister(int responseCode, String registerId) {
                    Logger.log(CipherHelper.decrypt(""),
                            CipherHelper.decrypt("")
                                    + responseCode);
                    // Only response code 0 counts as success and stores the id under type 4; any
                    // other code is only logged.
                    if (responseCode == 0) {
                        // 注册成功
                        Logger.log(CipherHelper.decrypt(""),
                                CipherHelper.decrypt("")
                                        + registerId);
                        PushStore.getInstance(context).save(4, registerId);
                    } else {
                        // 注册失败
                        Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + responseCode + CipherHelper.decrypt("") + registerId);
                    }
                }

                @Override
                public void onUnRegister(int responseCode) {

                }

                @Override
                public void onGetPushStatus(int code, int status) {

                }

                @Override
                public void onGetNotificationStatus(int code, int status) {

                }

                @Override
                public void onError(int responseCode, String data) {
                    // Errors are only logged; no fallback channel is started.
                    Logger.log(CipherHelper.decrypt(""),
                            CipherHelper.decrypt("") + responseCode + CipherHelper.decrypt("") + data);
                }

                @Override
                public void onSetPushTime(int code, String msg) {

                }
            });
        } catch (Exception e) {
            // Any exception, including one from channel creation, is printed and not rethrown,
            // leaving Heytap unregistered.
            e.printStackTrace();
        }
    }
}
