/*
 * Lets callers fill any item view through one method, without knowing its concrete class.
 */
package com.xm.ark.debugtools.view;

import com.xm.ark.debugtools.model.subitem.DebugModelItem;

/**
 * 把调试项绑定到它的视图
 */
public interface DebugItemBinder {

    void bind(DebugModelItem item);
}
