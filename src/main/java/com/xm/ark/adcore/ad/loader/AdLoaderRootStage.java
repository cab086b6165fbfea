/*
 * Serves as the entry to the chain of stratified groups: load, show, readiness and loader picking
 * are all delegated to the first stage. The root itself keeps only its holder and walks the whole
 * chain for isFinished.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

/**
 * 加载链的根：持有第一层，加载、展示和取用都交给各层按顺序处理
 */
public class AdLoaderRootStage extends AdLoaderStratifyGroup {

    private final AdLoaderStratifyGroup firstStage;

    public AdLoaderRootStage(AdLoadHolder holder, AdLoaderStratifyGroup firstStage) {
        super(holder);
        this.firstStage = firstStage;
    }

    public AdLoaderStratifyGroup getFirstStage() {
        return firstStage;
    }

    @Override
    public void load() {
        firstStage.load();
    }

    @Override
    public void show(Activity activity, int fromPosition) {
        firstStage.show(activity, fromPosition);
    }

    @Override
    public boolean isLoaded() {
        return firstStage.isLoaded();
    }

    @Override
    public AdLoader pickLoader(boolean detached) {
        return firstStage.pickLoader(detached);
    }

    /**
     * 有一层给出了最终结果（成功，或最后一层失败）即结束
     */
    @Override
    public boolean isFinished() {
        // Stops at the first completed stage: if the second of three stages is completed, the
        // third is never checked.
        for (AdLoaderStratifyGroup stage = firstStage; stage != null; stage = stage.getNextGroup()) {
            if (stage.isCompleted()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void requestLoad() {
        firstStage.requestLoad();
    }

    /**
     * Empty, so a failure reported to the root itself has no effect.
     */
    @Override
    protected void dispatchLoadFailed(AdLoader currentLoader) {
    }

    @Override
    protected void onLoadFailed(AdLoader currentLoader) {
    }

    @Override
    public void release() {
        // Releases the root's own state first, then the first stage through dispatchRelease.
        super.release();
        dispatchRelease();
    }

    @Override
    protected void dispatchRelease() {
        firstStage.release();
    }
}
