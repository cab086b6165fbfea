/*
 * Lazily created process-wide singleton using double-checked locking; the volatile field ensures
 * other threads see a fully constructed instance once it is assigned.
 */
package com.xm.ark.adcore.core.managers;

/**
 * 进程管理器，由 {@link ProcessStarter} 在 SDK 初始化时创建，通过 AdCore.getProcessManager() 获取
 */
public class ProcessManager {

    private static volatile ProcessManager instance;

    private ProcessManager() {
    }

    public static ProcessManager getInstance() {
        if (instance == null) {
            synchronized (ProcessManager.class) {
                if (instance == null) {
                    instance = new ProcessManager();
                }
            }
        }
        return instance;
    }
}
