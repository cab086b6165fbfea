/*
 * Sends the access token, open id, head image and nickname as four parameters to a decrypted API
 * path, then reports back through one of the two lambdas for each response callback. A null body
 * counts as an error with no message.
 */
package unnamed

import com.telravik.tool.network.ApiFactory
import com.telravik.tool.network.NetworkHub
import com.telravik.tool.network.response.IResponse
import com.quavafen.template.CipherHelper
import com.tools.base.wechat.bean.UserInfo

/**
 * 微信授权信息换取服务端用户信息（Token、uid、过期时间）
 */
object WeChatApi {

    fun fetchUserInfo(
        accessToken: String,
        openId: String,
        headImage: String,
        nickname: String,
        onSuccess: (UserInfo) -> Unit,
        onError: (String?) -> Unit
    ) {
        NetworkHub.request(ApiFactory.createApi(CipherHelper.decrypt("")))
            .param(CipherHelper.decrypt(""), accessToken)
            .param(CipherHelper.decrypt(""), openId)
            .param(CipherHelper.decrypt(""), headImage)
            .param(CipherHelper.decrypt(""), nickname)
            .enqueue(object : IResponse<UserInfo?> {
                override fun onSuccess(response: UserInfo?) {
                    if (response == null) {
                        onError(null)
                    } else {
                        onSuccess(response)
                    }
                }

                // The error code is dropped; only the message reaches onError, and it may be null.
                override fun onFailure(errorCode: String?, errorMessage: String?) {
                    onError(errorMessage)
                }
            })
    }
}
