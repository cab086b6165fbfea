/*
 * Delivers the InfoLoader and its channel IDs on success; errors arrive through ContentListener.
 */
package com.xm.ark.content.base.info;

import com.xm.ark.content.base.ContentListener;

import java.util.List;

/**
 * 资讯加载回调：得到加载器与可展示的频道
 */
public interface InfoListener extends ContentListener {

    void onLoaded(InfoLoader loader, List<String> channelIds);
}
