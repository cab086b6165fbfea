/*
 * A Volley request that sends a serialized protobuf message and parses the response bytes into a
 * typed protobuf message. The builder holds two things: the default instance of the response type,
 * whose parser decodes the reply, and the request message to send. build passes the builder's
 * success listener through, so the parsed message reaches it. Bytes that fail to parse become a
 * Volley ParseError instead of a delivered result.
 */
package com.xm.ark.base.net.proto;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.xm.ark.base.net.NetRequest;

/**
 * Protobuf 请求：请求体为序列化后的请求消息，返回内容按给定消息类型解析
 */
public class ProtobufNetRequest<T extends MessageLite> extends NetRequest {

    private final T mDefaultInstance;
    private final MessageLite mRequestProtobuf;
    private final Response.Listener<T> mProtobufListener;

    private ProtobufNetRequest(ProtobufBuilder<T> builder, Response.Listener<T> listener) {
        super(builder);
        mDefaultInstance = builder.defaultInstance;
        mRequestProtobuf = builder.requestProtobuf;
        mProtobufListener = listener;
    }

    /**
     * defaultInstance fixes the response type T. RequestProtobuf should be set before the request
     * is sent, because requestBody serializes that message.
     */
    public static <T extends MessageLite> ProtobufBuilder<T> requestBuilder(Context context, T defaultInstance) {
        return new ProtobufBuilder<>(context, defaultInstance);
    }

    @Override
    protected String bodyContentType() {
        return "application/x-protobuf";
    }

    @Override
    protected byte[] requestBody() {
        return mRequestProtobuf.toByteArray();
    }

    @Override
    protected Request<?> newVolleyRequest() {
        // Replaces the base class's Volley request so that the raw response bytes are decoded with
        // the response type's parser.
        return new VolleyRequest<T>(mMethod, mProtobufListener) {
            @Override
            @SuppressWarnings("unchecked")
            protected Response<T> parseNetworkResponse(NetworkResponse response) {
                try {
                    // The cast is unchecked because getParserForType returns a parser for the
                    // default instance's own type, which is T.
                    T message = (T) mDefaultInstance.getParserForType().parseFrom(response.data);
                    // The response's cache headers are kept, so Volley's caching still applies to
                    // protobuf replies.
                    return Response.success(message, HttpHeaderParser.parseCacheHeaders(response));
                } catch (InvalidProtocolBufferException e) {
                    return Response.error(new ParseError(e));
                }
            }
        };
    }

    public static final class ProtobufBuilder<T extends MessageLite> extends Builder<T> {

        private final T defaultInstance;
        private MessageLite requestProtobuf;

        private ProtobufBuilder(Context context, T defaultInstance) {
            super(context);
            this.defaultInstance = defaultInstance;
        }

        public ProtobufBuilder<T> RequestProtobuf(MessageLite requestProtobuf) {
            this.requestProtobuf = requestProtobuf;
            return this;
        }

        @Override
        public NetRequest build() {
            return new ProtobufNetRequest<>(this, success);
        }
    }
}
