/*
 * start only forces ProcessManager's singleton into existence, so calling it again has no further
 * effect.
 */
package com.xm.ark.adcore.core.managers;

/**
 * SDK 初始化时启动进程管理
 */
public class ProcessStarter {

    public void start() {
        // no caller uses any behaviour of ProcessManager beyond its instance, so starting it means creating it
        ProcessManager.getInstance();
    }
}
