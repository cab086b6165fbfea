package com.xm.ark.content.base.video;

import com.xm.ark.content.base.ContentListener;

/**
 * 视频流加载回调
 */
public interface VideoListener extends ContentListener {
}
