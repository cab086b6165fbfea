package com.xm.ark.adcore.core;

/**
 * 由 {@link AdCore#createTask} 创建的任务的回调
 */
public interface TaskCallback {
}
