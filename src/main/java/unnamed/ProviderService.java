/*
 * Callers reach the push provider through ARouter; initPush receives a Context and a notification
 * flag.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The push provider's contract (PushProvider).
 */
public interface ProviderService extends IProvider {
    void initPush(Context context, boolean notifyEnabled);

    void clear();
}
