/*
 * Holder for a context and a TaskCallback. Only code in this package can create it.
 */
package com.xm.ark.adcore.core;

import android.content.Context;

/**
 * 通过 {@link AdCore#createTask} 登记、{@link AdCore#removeTask} 移除的任务
 */
public class AdTask {

    private final Context context;
    private final TaskCallback callback;

    /**
     * Package-private, so instances come from com.xm.ark.adcore.core code.
     */
    AdTask(Context context, TaskCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
