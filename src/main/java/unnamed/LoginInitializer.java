/*
 * Run as a startup task, its Boolean result records whether UMShareAPI.get returned a non-null
 * instance for the context.
 */
package unnamed;

import android.content.Context;

import com.umeng.socialize.UMShareAPI;

/**
 * 登录初始化：准备微信登录（友盟分享）服务，可用时结果为 true
 */
public class LoginInitializer extends Initializer<Boolean> {

    @Override
    public Boolean create(Context context) {
        return UMShareAPI.get(context) != null;
    }
}
