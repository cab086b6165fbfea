/*
 * Builds a network service from a decrypted endpoint string via ApiFactory and NetworkHub, then
 * enqueues the caller's callback on it; the constructor ignores its Context, so instances hold no
 * state.
 */
package com.tools.base.fakeweb.handle.ecpm.model;

import android.content.Context;

import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.network.ApiFactory;
import com.telravik.tool.network.NetworkHub;
import com.quavafen.template.CipherHelper;

public class EcpmModel {



    public EcpmModel(Context context){

    }

    /**
     * 请求服务器时间戳
     */
    public void requestEcpm(IResponse<Long> callback) {
        NetworkHub.getService(ApiFactory.createApi(
                CipherHelper.decrypt("")
        )).enqueue(callback);
    }

    /**
     * Same request as requestEcpm, but with a raw IResponse, so the reply reaches the callback
     * without a Long type.
     */
    public void requestEcpmUntyped(IResponse callback) {
        NetworkHub.getService(ApiFactory.createApi(
                CipherHelper.decrypt("")
        )).enqueue(callback);
    }
}
