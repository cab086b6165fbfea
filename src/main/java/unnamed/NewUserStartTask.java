/*
 * Runs as a startup task that decides where the user goes after launch, using the login
 * initializer's result and values kept in preferences. run hands off to checkAndLaunch. A false
 * login result passes control to the view model. Otherwise, a non-empty stored value with an
 * unexpired stored time opens MainActivity at once, and in any other case the user info is fetched
 * first. After a successful fetch, a user whose flag is not set is sent to one of three red-packet
 * pages, picked by an AB value.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.telravik.tool.utils.Logger;
import com.telravik.tool.utils.PrefsUtils;
import com.quavafen.template.CipherHelper;
import com.quavafen.template.module.main.MainActivity;
import com.quavafen.template.abservice.AbServiceMgr;
import com.quavafen.template.module.newuser.activity.RedPacketActivity;
import com.quavafen.template.module.newuser.activity.RedPacketActivityBGroup;
import com.quavafen.template.module.newuser.activity.RedPacketActivityC;
import com.quavafen.template.module.newuser.vm.NewUserViewModel;
import com.tools.base.utils.DateUtils2;
import com.tools.base.wechat.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NewUserStartTask extends BaseTask {

    private final NewUserViewModel viewModel;
    private final AppCompatActivity activity;

    /**
     * Every instance shares this list, which the static block fills once; getTaskClasses returns
     * this same list object rather than a copy.
     */
    static List<Class<? extends Initializer<?>>> taskClasses = new ArrayList<>();

    static {
        taskClasses.add(LoginInitializer.class);
    }

    public NewUserStartTask(NewUserViewModel viewModel, AppCompatActivity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    /**
     * 启动 MainActivity 并结束当前页面。
     */
    private void openMainAndFinish(Activity current) {
        Intent mainIntent = new Intent(current, MainActivity.class);
        mainIntent.putExtra(CipherHelper.decrypt(""), 390);
        // finish runs after startActivity, so the current page closes only once MainActivity has
        // been launched.
        current.startActivity(mainIntent);
        current.finish();
    }

    /**
     * 获取 userId，没有结果时返回 null。
     */
    private String getCachedUserId() {
        if (AttributionManager.getInstance().getAttributionResult() != null) {
            return AttributionManager.getInstance().getAttributionResult().userId;
        }
        return null;
    }

    @Override
    public boolean shouldSkip() {
        return false;
    }

    @Override
    public Object run(Context context) {
        return checkAndLaunch(context);
    }

    @Override
    public List<Class<? extends Initializer<?>>> getTaskClasses() {
        return taskClasses;
    }

    /**
     * 启动前的检查逻辑
     */
    public Void checkAndLaunch(Context context) {
        ResultHolder<Boolean> entry = InitializerRegistry.getInstance().get(LoginInitializer.class);
        // A null entry falls to the else branch just as a true result does; only a present, false
        // result goes to startNext.
        if (entry != null && !(Boolean) entry.value) {
            Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
            viewModel.startNext(activity);
        } else {
            String userId = PrefsUtils.getString(CipherHelper.decrypt(""));
            // expireTime stays 0 when the stored string is empty, and any current time is at or
            // past 0, so an empty value counts as expired. For example, a parsed time one hour
            // ahead gives isExpired false.
            long expireTime = 0;
            if (!StringUtils.isEmpty(userId)) {
                expireTime = DateUtils2.parseToMillisStrict(userId);
            }
            boolean isExpired = System.currentTimeMillis() >= expireTime;
            if (!StringUtils.isEmpty(PrefsUtils.getString(CipherHelper.decrypt(""))) && !isExpired) {
                Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt(""));
                openMainAndFinish(activity);
                PrefsUtils.putBoolean(CipherHelper.decrypt(""), true);
            } else {
                viewModel.fetchUserInfo(
                        (UserInfo userInfo) -> {
                            openMainAndFinish(activity);
                            // MainActivity has already been opened at this point; a red-packet
                            // page is started only while the stored flag is false.
                            if (!PrefsUtils.getBoolean(CipherHelper.decrypt(""), false)) {
                                // 新用户红包分组（AB 432）：默认 B
                                AbServiceMgr.INSTANCE.getNewUserABValue(abValue -> {
                                    // When neither decrypted value matches, the user goes to
                                    // RedPacketActivityC; the lambda returns Unit.INSTANCE because
                                    // the Kotlin function type expects it.
                                    if (abValue.equals(CipherHelper.decrypt(""))) RedPacketActivityBGroup.start(context);
                                    else if (abValue.equals(CipherHelper.decrypt(""))) RedPacketActivity.start2(context);
                                    else RedPacketActivityC.start(context);
                                    return Unit.INSTANCE;
                                });
                            }
                            return null;
                        },
                        (String error) -> {
                            // On failure the user sees only a short toast and stays on the current
                            // page, since openMainAndFinish is not called here.
                            ToastUtils.showShort(CipherHelper.decrypt(""));
                            return null;
                        }
                );
            }
        }
        return null;
    }

    @Override
    public boolean callOnMainThread() {
        return false;
    }
}
