/*
 * An ARouter provider that is notified when the app terminates and of each ProviderEvent, along
 * with a Context.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LifecycleProvider extends IProvider {
    void onTerminate();

    void onEvent(Context context, ProviderEvent event);
}
