package com.xm.ark.content.base.video;

/**
 * 视频流展开回调
 */
public interface VideoExpandListener {
}
