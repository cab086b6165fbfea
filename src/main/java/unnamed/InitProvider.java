/*
 * Contract for ARouter-provided components that are set up through init and start, each given a
 * Context.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 基于 ARouter IProvider 的初始化接口。
 */
public interface InitProvider extends IProvider {
    void init(Context context);

    void start(Context context);
}
