/*
 * Base of every debug page entry; getItemType tells a view which subclass to cast the item to.
 */
package com.xm.ark.debugtools.model.subitem;

/**
 * 调试页面中的一项
 */
public abstract class DebugModelItem {

    public enum ItemType {
        COPY, EDIT, SWITCH, CHANGE, BUTTON
    }

    public abstract ItemType getItemType();
}
