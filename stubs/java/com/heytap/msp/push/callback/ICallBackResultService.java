// Stand-in for the Heytap (OPPO) push SDK's ICallBackResultService result callback.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerId);

    void onUnRegister(int responseCode);

    void onGetPushStatus(int responseCode, int status);

    void onGetNotificationStatus(int responseCode, int status);

    void onError(int responseCode, String message);

    void onSetPushTime(int responseCode, String pushTime);
}
