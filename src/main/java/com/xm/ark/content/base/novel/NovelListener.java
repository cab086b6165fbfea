package com.xm.ark.content.base.novel;

import com.xm.ark.content.base.ContentListener;

/**
 * 小说加载回调
 */
public interface NovelListener extends ContentListener {
}
