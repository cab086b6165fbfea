/*
 * Builds URLs for the ad strategy endpoints and sends the three strategy requests that use them. A
 * URL is formed from a host, a function name and a path. The host depends on the scene ad
 * service's net mode, and each path is one of two fixed values chosen by a protobuf flag.
 * requestConfig sends a JSON request, and the two auto strategy requests send empty protobuf
 * messages. Every result goes to the caller's Volley listeners.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.quavafen.template.CipherHelper;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyProto;
import com.xm.ark.adcore.core.AdCore;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class AdStrategyController extends BaseNetController {

    protected AdStrategyController(Context context) {
        super(context);
    }

    /**
     * Returns one of two fixed endpoint paths. true is used by requestAutoStrategyFile and false
     * by requestConfig.
     */
    private String getStrategyPath(boolean isProtobuf) {
        if (isProtobuf) {
            String path = CipherHelper.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return path;
        } else {
            String path = CipherHelper.decrypt("");
            if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return path;
        }
    }

    /**
     * Makes the same choice for the auto strategy endpoint. Only the true branch is used in this
     * class.
     */
    private String getAutoStrategyPath(boolean isProtobuf) {
        if (isProtobuf) {
            String path = CipherHelper.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return path;
        } else {
            String path = CipherHelper.decrypt("");
            if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return path;
        }
    }

    /**
     * Override of BaseNetController giving the function name that getNewUrl places between the
     * host and the path.
     */
    protected String getFunName() {
        String funName = CipherHelper.decrypt("");
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return funName;
    }

    /**
     * Picks one of two fixed hosts from the scene ad service's net mode. Mode 0 selects the first
     * host, and any other value selects the second.
     */
    protected String getHost() {
        if (((IModuleSceneAdService) ModuleService.getService(IModuleSceneAdService.class)).getNetMode() == 0) {
            String host = CipherHelper.decrypt("");
            for (int i = 0; i < 10; i++) {}

            return host;
        } else {
            String host = CipherHelper.decrypt("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println(CipherHelper.decrypt(""));
            }

            return host;
        }
    }

    /**
     * Every request in this class builds its full URL here, from getHost, getFunName and the given
     * path via NetSeverUtils.getUrl.
     */
    protected String getNewUrl(String path) {
        String url = NetSeverUtils.getUrl(this.getHost(), this.getFunName(), path);
        if (Build.BRAND.equals(CipherHelper.decrypt("")) && System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

        return url;
    }

    /**
     * POSTs an empty JSON object (Volley method 1) and hands the JSON reply to successListener
     * without decrypting it.
     */
    public void requestConfig(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String feedApi = this.getNewUrl(this.getStrategyPath(false));
        JSONObject requestJson = new JSONObject();
        // Allows 3 retries with a 30000 ms first timeout. With Volley's backoff multiplier of 1.0,
        // each retry doubles the timeout: 30 s, 60 s, 120 s, then 240 s.
        SecurityNetRequest securityNetRequest = (SecurityNetRequest) SecurityNetRequest.requestBuilder(AdCore.getApplication()).Url(feedApi).Json(requestJson).Success(successListener).NeedDecryptResponse(false).Fail(errorListener).Method(1).retryPolicy(new DefaultRetryPolicy(30000, 3, 1.0F)).build();
        securityNetRequest.request();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }

    }

    /**
     * POSTs an empty AdAutoStrategyRequest to the auto strategy path and parses the reply as
     * AdAutoStrategyResponse, whose default instance is the parse template. No retry policy is set
     * here.
     */
    public void requestAutoStrategy(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> successListener, Response.ErrorListener errorListener) {
        String feedApi = this.getNewUrl(this.getAutoStrategyPath(true));
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder reqBuilder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        ProtobufNetRequest protobufNetRequest = (ProtobufNetRequest) ProtobufNetRequest.requestBuilder(AdCore.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance()).RequestProtobuf(reqBuilder.build()).Url(feedApi).Method(1).Success(successListener).Fail(errorListener).build();
        protobufNetRequest.request();
        if (System.currentTimeMillis() < (long)Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }

    }

    public void requestAutoStrategyFile(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successListener, Response.ErrorListener errorListener) {
        // Uses the protobuf branch of getStrategyPath. requestConfig calls the same method with
        // false, so the two requests go to different paths.
        String feedApi = this.getNewUrl(this.getStrategyPath(true));
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder reqBuilder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ProtobufNetRequest protobufNetRequest = (ProtobufNetRequest) ProtobufNetRequest.requestBuilder(AdCore.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance()).RequestProtobuf(reqBuilder.build()).Url(feedApi).Method(1).Success(successListener).Fail(errorListener).build();
        protobufNetRequest.request();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println(CipherHelper.decrypt(""));
        }

    }
}
