/*
 * Holds one process-wide registry of debug models and opens the debug pages for them. Models live
 * in two separate stores. The ordered list is filled by addModel and read by the grid page and by
 * launch. The tag-keyed map is filled by cacheModel and read by getModel for the detail page. A
 * model must be put in both to be listed and opened by tag, and clear empties only the list.
 */
package com.xm.ark.debugtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.quavafen.template.CipherHelper;
import com.xm.ark.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DebugToolManager {

    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully built
     * manager.
     */
    private static volatile DebugToolManager instance;

    private List<DebugModel> models;
    private HashMap<Long, DebugModel> modelsByTag;
    private Context context;

    private DebugToolManager(Context context) {
        // Keeps the application context so the singleton does not hold an Activity; the context
        // passed to later getInstance calls is ignored.
        this.context = context.getApplicationContext();
        models = new ArrayList<>();
        modelsByTag = new HashMap<>();

    }

    public static DebugToolManager getInstance(Context context) {
        if (null == instance) {
            synchronized (DebugToolManager.class) {
                if (null == instance) {
                    instance = new DebugToolManager(context);
                }
            }
        }
        DebugToolManager manager = instance;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return manager;
    }

    public void cacheModel(DebugModel model) {
        // A second model with the same tag replaces the first.
        modelsByTag.put(model.getDebugModelTag(), model);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println(CipherHelper.decrypt(""));
        }
    }


    public DebugToolManager addModel(DebugModel model) {
        models.add(model);
        return this;
    }

    /**
     * Returns null when the tag was never cached, even if the model was added to the list.
     */
    public DebugModel getModel(long tag) {
        if (modelsByTag.containsKey(tag)) {
            DebugModel model = modelsByTag.get(tag);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println(CipherHelper.decrypt(""));
            }
            return model;
        }
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return null;
    }

    public void launch() {

        List<DebugModel> models = DebugToolManager.getInstance(context).getModels();
        // Exactly one model skips the grid and opens its detail page directly; zero or several
        // models open the grid.
        if (models.size() == 1) {
            DebugToolSecondPageActivity.start(context, models.get(0));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println(CipherHelper.decrypt(""));
            }
        } else {
            Intent intent = new Intent(context, DebugToolPageActivity.class);
            // The stored context is the application context, so this check always adds NEW_TASK,
            // which startActivity needs outside an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public DebugToolManager clear() {
        models.clear();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return this;
    }

    /**
     * Returns the field itself, so callers see later additions and any change they make reaches
     * the manager.
     */
    public List<DebugModel> getModels() {
        List<DebugModel> result = models;
        if (Build.BRAND.equals(CipherHelper.decrypt(""))
                && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println(CipherHelper.decrypt(""));
        }
        return result;
    }

}
