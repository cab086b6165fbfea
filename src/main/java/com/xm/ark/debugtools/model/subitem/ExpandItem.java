/*
 * One candidate for a CHANGE item: a label for the list, plus the payload handed back when it is
 * chosen.
 */
package com.xm.ark.debugtools.model.subitem;

/**
 * 切换项的一个候选值
 */
public interface ExpandItem {

    String showTitle();

    Object data();
}
