/*
 * Result callback for ApiRequest; its type argument decides what the data field is parsed into.
 */
package com.telravik.tool.network.response;

public interface IResponse<T> {

    void onSuccess(T response);

    void onFailure(String errorCode, String errorMessage);
}
