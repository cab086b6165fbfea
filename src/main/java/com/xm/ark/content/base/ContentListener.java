/*
 * Error callback shared by every content load listener, carrying a message text.
 */
package com.xm.ark.content.base;

/**
 * 内容加载回调的公共部分
 */
public interface ContentListener {

    void onLoadedError(String msg);
}
