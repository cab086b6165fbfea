/*
 * An OkHttp request body that serializes the wrapped JSONObject to text on each write and sends it
 * as UTF-8 labeled application/json.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import org.json.JSONObject

/**
 * 以 JSON 发送的请求体
 */
class JsonRequestBody(private val json: JSONObject) : RequestBody() {

    override fun contentType(): MediaType? = MediaType.parse("application/json; charset=utf-8")

    override fun writeTo(sink: BufferedSink) {
        sink.writeUtf8(json.toString())
    }
}
