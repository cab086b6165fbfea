/*
 * Decides whether a wallpaper prompt may appear, combining ROM checks, daily time windows,
 * per-date markers in PrefsUtils and an in-memory rate limit, and forwards availability,
 * preparation and requests to WallpaperController. Preference keys join a decoded prefix to the
 * current date or time formatted by TimeUtils, so one day's markers sit under different keys the
 * next day. shouldShow is the shared window test. canShowNow and checkInterval update
 * lastShownTime on every call, so calling them has side effects.
 */
package com.fenlevo.lib_widget.wallpaper

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.TimeUtils
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.PrefsUtils
import com.fenlevo.lib_widget.utils.Rom
import com.quavafen.template.CipherHelper
import com.tools.base.utils.DateUtils2

object WallpaperPromptHelper {

    // region [一：基础判断方法]

    private fun shouldShow(start: String, end: String, prefKeyPrefix: String, prefLabel: String = ""): Boolean {
        if (!DateUtils2.isInTimeRange(start, end)) {
            Logger.d(CipherHelper.decode("") + prefLabel
                    + CipherHelper.decode("") + start
                    + CipherHelper.decode("") + end)
            return false
        }
        // Including start gives each window its own marker per day, and including the date makes
        // it lapse: prefix P, start S and date D give key PSD, which is no longer read once the
        // date becomes E.
        val prefKey = prefKeyPrefix + start + currentDateString()
        val shown = PrefsUtils.contains(prefKey)
        Logger.d(CipherHelper.decode("") + prefLabel
                + CipherHelper.decode("") + currentDateString()
                + CipherHelper.decode("") + start + "-" + end
                + CipherHelper.decode("") + shown + "  ")
        return !shown
    }

    // endregion

    // region [二：基础功能方法]
    @JvmStatic
    fun isWallpaperAvailable(context: Context?): Boolean = WallpaperController.instance().isAvailable(context)

    @JvmStatic
    fun prepare(context: Context) {
        WallpaperController.instance().prepareWallpaper(context)
    }

    @JvmStatic
    fun requestWallpaper(activity: Activity?, id: Int) {
        WallpaperController.instance().request(activity, id)
    }

    /**
     * Each window is tested separately, so both markers are written when both contain the current
     * time, and none outside them.
     */
    fun saveTodayMarkers() {

        val today = TimeUtils.getNowString(
            TimeUtils.getSafeDateFormat(CipherHelper.decode(""))
        )

        if (DateUtils2.isInTimeRange(CipherHelper.decode(""), CipherHelper.decode(""))) {
            PrefsUtils.putBoolean(
                CipherHelper.decode("") + today,
                true
            )
        }

        if (DateUtils2.isInTimeRange(CipherHelper.decode(""), CipherHelper.decode(""))) {
            PrefsUtils.putBoolean(
                CipherHelper.decode("") + today,
                true
            )
        }
    }

    fun saveNowMarkers() {

        val nowStr = TimeUtils.getNowString(
            TimeUtils.getSafeDateFormat(CipherHelper.decode(""))
        )

        // The formatted time is both the key suffix and the stored value; each active window
        // writes its own entry.
        if (DateUtils2.isInTimeRange(CipherHelper.decode(""), CipherHelper.decode(""))) {
            Logger.d(CipherHelper.decode(""))
            PrefsUtils.putString(
                CipherHelper.decode("") + nowStr,
                nowStr
            )
        }

        if (DateUtils2.isInTimeRange(CipherHelper.decode(""), CipherHelper.decode(""))) {
            Logger.d(CipherHelper.decode(""))
            PrefsUtils.putString(
                CipherHelper.decode("") + nowStr,
                nowStr
            )
        }
    }

    fun checkRomFlags(): Boolean {

        Logger.i(CipherHelper.decode(""), CipherHelper.decode("") + Rom.romName())

        // True only on vivo, Samsung or Smartisan as reported by Rom; other ROMs return false
        // after their name is logged.
        val isSpecialRom =
            Rom.isVivo() || Rom.isSamsung() || Rom.isSmartisan()

        if (!isSpecialRom) return false
        Logger.i(CipherHelper.decode(""), CipherHelper.decode(""))

        return true
    }

    /**
     * && short-circuits, so checkInterval, which moves lastShownTime, runs only when
     * isRomSupported passes.
     */
    fun canShowNow(): Boolean =
        isRomSupported() && checkInterval()

    // endregion

    // region [三：业务方法]
    fun isDateRecordMissing(): Boolean {
        // Outside this window the record is never reported missing; inside it, an empty stored
        // string for today's key counts as missing.
        if (!DateUtils2.isInTimeRange(CipherHelper.decode(""), CipherHelper.decode("")))
            return false

        return PrefsUtils.getString(
            CipherHelper.decode("") + currentDateString()
        ).isEmpty()
    }

    fun recordDate() {
        if (DateUtils2.isInTimeRange(CipherHelper.decode(""), CipherHelper.decode(""))) {
            Logger.d(CipherHelper.decode(""))
            PrefsUtils.putString(
                CipherHelper.decode("") + currentDateString(),
                currentDateString()
            )
        }
    }

    fun isTodayRecordEmpty(): Boolean {

        val today = TimeUtils.getNowString(
            TimeUtils.getSafeDateFormat(CipherHelper.decode(""))
        )

        // Windows are tried in order and the first containing the current time decides; outside
        // both the result is false. The log prints the negation, whether a record exists.
        if (DateUtils2.isInTimeRange(CipherHelper.decode(""), CipherHelper.decode(""))) {

            val empty = PrefsUtils.getString(
                CipherHelper.decode("") + today
            ).isEmpty()

            Logger.d(CipherHelper.decode("") + !empty)
            return empty
        }

        if (DateUtils2.isInTimeRange(CipherHelper.decode(""), CipherHelper.decode(""))) {

            val empty = PrefsUtils.getString(
                CipherHelper.decode("") + today
            ).isEmpty()

            Logger.d(CipherHelper.decode("") + !empty)
            return empty
        }

        return false
    }

    /**
     * True when the long stored under the decoded key falls on the current day according to
     * TimeUtils.isToday.
     */
    fun isShownToday(): Boolean {
        return TimeUtils.isToday(
            PrefsUtils.getLong(CipherHelper.decode(""))
        )
    }

    fun markShownToday() {
        Logger.d(CipherHelper.decode("") + currentDateString())
        PrefsUtils.putBoolean(
            CipherHelper.decode("") + currentDateString(),
            true
        )
    }

    /**
     * ROMs other than MIUI, EMUI, Flyme and ColorOS pass unconditionally; those four must also
     * pass canPromptNow's daily and window checks.
     */
    fun isRomSupported(): Boolean {
        val needPrompt =
            Rom.isMiui() ||
                    Rom.isEmui() ||
                    Rom.isFlyme() ||
                    Rom.isColorOs()

        return if (!needPrompt) true else canPromptNow()
    }

    /**
     * Same ROM split as isRomSupported, but the four listed ROMs go through shouldShowDaily, which
     * tests a single window.
     */
    fun isPromptAllowed(): Boolean {

        if (!Rom.isMiui() &&
            !Rom.isEmui() &&
            !Rom.isFlyme() &&
            !Rom.isColorOs()
        ) return true

        return shouldShowDaily()
    }
    // endregion

    // region [四：辅助功能方法]
    private fun shouldShowDaily(): Boolean {

        return if (isShownToday()) {
            Logger.d(CipherHelper.decode(""))
            false
        } else {

            shouldShow(
                CipherHelper.decode(""),
                CipherHelper.decode(""),
                CipherHelper.decode(""),
                CipherHelper.decode("")
            )
        }
    }

    private fun currentDateString(): String {
        return TimeUtils.getNowString(
            TimeUtils.getSafeDateFormat(CipherHelper.decode(""))
        )
    }

    private fun canPromptNow(): Boolean {

        if (isShownToday()) {
            Logger.d(CipherHelper.decode(""))
            return false
        }

        val allowFirst =
            shouldShow(
                CipherHelper.decode(""),
                CipherHelper.decode(""),
                CipherHelper.decode("")
            )

        // the second window is only checked when the first one does not allow
        return allowFirst ||
            shouldShow(
                CipherHelper.decode(""),
                CipherHelper.decode(""),
                CipherHelper.decode("")
            )
    }

    /**
     * Zero means no check has run yet in this process, which lets the first checkInterval call
     * pass.
     */
    private var lastShownTime = 0L
    private var intervalMillis = 60 * 1000L // 多少毫秒执行一次

    /**
     * 检查间隔
     */
    private fun checkInterval(): Boolean {
        // lastShownTime is updated on both branches, so the gap is measured from the previous
        // call, not the previous success. With 60000 ms, calls at 0 s, 30 s and 70 s give true,
        // false, false (40000 ms since the 30 s call); exactly 60000 ms also fails, since the test
        // is strictly greater.
        val currentTime = System.currentTimeMillis()
        if (lastShownTime == 0L || currentTime - lastShownTime > intervalMillis) {
            lastShownTime = currentTime
            Logger.d(CipherHelper.decode(""))
            return true
        }
        Logger.d(CipherHelper.decode("") + (currentTime - lastShownTime) + "  ")
        lastShownTime = currentTime
        return false
    }

    // endregion
}
