/*
 * Static ROM checks, each a one-line delegation to RomUtils, plus an overlay permission check
 * against Settings.
 */
package com.fenlevo.lib_widget.utils

import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils

/**
 * 系统 ROM 判断
 */
object Rom {
    @JvmStatic fun isVivo(): Boolean = RomUtils.isVivo()
    @JvmStatic fun isXiaomi(): Boolean = RomUtils.isXiaomi()
    /**
     * Calls the same RomUtils test as isXiaomi, so the two always return the same value; isEmui
     * and isHuawei pair up the same way.
     */
    @JvmStatic fun isMiui(): Boolean = RomUtils.isXiaomi()
    @JvmStatic fun isHuawei(): Boolean = RomUtils.isHuawei()
    @JvmStatic fun isEmui(): Boolean = RomUtils.isHuawei()
    @JvmStatic fun isFlyme(): Boolean = RomUtils.isMeizu()
    @JvmStatic fun isColorOs(): Boolean = RomUtils.isOppo()
    @JvmStatic fun isSamsung(): Boolean = RomUtils.isSamsung()
    @JvmStatic fun isSmartisan(): Boolean = RomUtils.isSmartisan()
    @JvmStatic fun romName(): String = RomUtils.getRomInfo().name

    /** 添加小组件要走引导页的 ROM（见 WidgetPinHelper） */
    @JvmStatic fun isSpecialRom(): Boolean = isXiaomi() || isVivo()

    /** 本应用可以显示悬浮窗 */
    @JvmStatic
    fun isOverlayAllowed(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(Utils.getApp())

    /** 有自启动管理的 ROM */
    @JvmStatic fun isAutoStartAllowed(): Boolean = isHuawei() || isColorOs()
}
