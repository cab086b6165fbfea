package com.xm.ark.content.base.video;

/**
 * 视频流广告展开回调
 */
public interface VideoADExpandListener {
}
