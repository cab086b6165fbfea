/*
 * Builds one tile of the debug tool home page. The static factory creates a model with a title and
 * an optional click action, then registers it in DebugToolManager's cache before returning it.
 * Callers then chain appendItem to fill the list shown on the secondary page. Every instance gets
 * its own tag from a counter shared by the whole class.
 */
package com.xm.ark.debugtools.model;

import android.content.Context;

import com.xm.ark.debugtools.DebugToolManager;
import com.xm.ark.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 调试工具首页的一格：点击时执行动作，没有动作时打开列出各调试项的二级页面
 */
public class DebugModel {

    /**
     * Shared by all instances, so getAndIncrement hands out 1, 2, 3 and so on without repeats,
     * even when models are created on several threads.
     */
    private static final AtomicLong NEXT_TAG = new AtomicLong(1);

    public String showTitle;
    public final Runnable clickAction;
    private final long debugModelTag = NEXT_TAG.getAndIncrement();
    private final List<DebugModelItem> debugModelItems = new ArrayList<>();

    private DebugModel(String showTitle, Runnable clickAction) {
        this.showTitle = showTitle;
        this.clickAction = clickAction;
    }

    public static DebugModel newDebugModel(Context context, String showTitle) {
        return newDebugModel(context, showTitle, null);
    }

    public static DebugModel newDebugModel(Context context, String showTitle, Runnable clickAction) {
        DebugModel model = new DebugModel(showTitle, clickAction);
        DebugToolManager.getInstance(context).cacheModel(model);
        return model;
    }

    /**
     * Returns this so that calls can be chained; items keep their insertion order, and duplicates
     * are kept.
     */
    public DebugModel appendItem(DebugModelItem item) {
        debugModelItems.add(item);
        return this;
    }

    public long getDebugModelTag() {
        return debugModelTag;
    }

    public List<DebugModelItem> getDebugModelItems() {
        return debugModelItems;
    }
}
