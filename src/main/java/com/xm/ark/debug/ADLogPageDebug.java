/*
 * Builds a debug page with one switch for each LogConfigE value. Each switch reads and writes the
 * string true or false under the config's name in DebugFileConfig. After every change, the full
 * list of enabled categories is recomputed and handed to LogManagement, so the logger always
 * receives the whole set rather than a single toggle.
 */
package com.xm.ark.debug;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.base.log.LogConfigE;
import com.xm.ark.base.log.LogManagement;
import com.xm.ark.debugtools.DebugToolUtils;
import com.xm.ark.debugtools.model.DebugModel;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告日志开关页：每类日志一个开关，开关状态存在调试配置文件中
 */
public class ADLogPageDebug {

    private final Activity activity;

    public ADLogPageDebug(Activity activity) {
        this.activity = activity;
    }

    /**
     * 调试页面中打开的日志类别
     */
    public static LogConfigE[] getLogConfigs() {
        List<LogConfigE> enabled = new ArrayList<>();
        for (LogConfigE config : LogConfigE.values()) {
            if (isEnabled(config)) {
                enabled.add(config);
            }
        }
        // Returns an empty array, never null, when no category is switched on.
        return enabled.toArray(new LogConfigE[0]);
    }

    private static boolean isEnabled(LogConfigE config) {
        // A missing entry gives null, which parseBoolean turns into false, so every category
        // starts switched off.
        return Boolean.parseBoolean(DebugFileConfig.getInstance().getValue(config.name(), null));
    }

    public void show() {
        DebugModel model = DebugModel.newDebugModel(activity, "AD log");
        // Each anonymous switch captures its own config, so every row reads and writes only its
        // own key.
        for (LogConfigE config : LogConfigE.values()) {
            model.appendItem(new DebugModelItemSwitchFac().create(
                    new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                        @Override
                        public String showTitle() {
                            return config.name();
                        }

                        @Override
                        public boolean defaultValue() {
                            return isEnabled(config);
                        }

                        @Override
                        public void onChangeValue(Context context, boolean checked) {
                            DebugFileConfig.getInstance().putValue(config.name(), String.valueOf(checked));
                            LogManagement.getInstance().initEnableLog(getLogConfigs());
                        }
                    }));
        }
        DebugToolUtils.clearAndGet(activity).addModel(model).launch();
    }
}
