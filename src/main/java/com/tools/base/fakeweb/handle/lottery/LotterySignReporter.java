/*
 * Performs the activity's reporting step on its own. Each call builds fresh beans, fetches a Long
 * through EcpmModel, and signs the JSON of a bean on which only that timestamp is set, using the
 * key and secret from ProviderRegistry's app provider. It then posts the callback bean as JSON
 * through AdCore.postMessage, with code 0 for a signed result and 1 for a failed request. Unlike
 * the activity, it keeps no earlier signature, so repeated calls are never marked with code 4.
 */
package com.tools.base.fakeweb.handle.lottery;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.router.ProviderRegistry;
import com.telravik.tool.utils.SignUtils;
import com.google.gson.GsonBuilder;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.module.withdraw.bean.VideoEncryptBean;
import com.tools.base.fakeweb.handle.ecpm.model.EcpmCallbackBean;
import com.tools.base.fakeweb.handle.ecpm.model.EcpmModel;
import com.xm.ark.adcore.core.AdCore;

/**
 * 请求服务器时间戳，签名后上报抽奖结果
 */
public class LotterySignReporter {
    public static void reportLottery() {
        VideoEncryptBean encryptBean = new VideoEncryptBean();
        EcpmCallbackBean callbackBean = new EcpmCallbackBean();
        EcpmModel model = new EcpmModel(Utils.getApp());
        model.requestEcpm(new IResponse<Long>() {
            @Override
            public void onSuccess(Long response) {
                try {

                    encryptBean.setTimestamp(response);

                    String appKey = ProviderRegistry.getInstance().getAppProvider().getAppKey();
                    String appSecret = ProviderRegistry.getInstance().getAppProvider().getSecretKey();
                    // An empty key or secret ends the callback without posting any result.
                    if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
                        CipherHelper.decrypt("");
                        CipherHelper.decrypt("");
                        return;
                    }
                    callbackBean.setSignE(SignUtils.getInstance().sign(
                            new GsonBuilder().disableHtmlEscaping().create().toJson(encryptBean),
                            CipherHelper.decrypt(""),
                            appKey,
                            appSecret
                    ));
                    callbackBean.setCode(0);

                } catch (Exception e) {
                    // An exception during signing is only printed; the result below is still
                    // posted, without code 0 if signing failed.
                    e.printStackTrace();
                }

                AdCore.postMessage(CipherHelper.decrypt(""),
                         new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                callbackBean.setCode(1);
                callbackBean.setError_message(CipherHelper.decrypt(""));
                AdCore.postMessage(CipherHelper.decrypt(""),
                        new GsonBuilder().disableHtmlEscaping().create().toJson(callbackBean));
            }
        });
    }
}
