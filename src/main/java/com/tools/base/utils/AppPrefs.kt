/*
 * Wraps PrefsUtils so each app setting has a typed getter and setter bound to a fixed key. Most
 * values persist. version is cached in a field, while forceFlag, isWithdrawFirstResume and
 * isBackGround live only in memory and reset when the process restarts. refreshPeriodIfExpired
 * combines the first-launch time, period start and counter into a daily counting window.
 */
package com.tools.base.utils

import com.telravik.tool.utils.PrefsUtils
import com.quavafen.template.CipherHelper

/**
 * 偏好存储封装
 */
object AppPrefs {
    /**
     * Defaults when nothing is stored: timestamps, counter and page index read 0. Ads, enabled and
     * welcome read true. Opted-out, consent, push and crash reporting read false.
     */
    fun setFirstLaunchTime(value: Long) = PrefsUtils.putLong(firstLaunchKey, value)
    fun getFirstLaunchTime(): Long = PrefsUtils.getLong(firstLaunchKey, 0L)

    fun getLastCheckTime(): Long = PrefsUtils.getLong(lastCheckKey, 0L)

    fun isOptedOut(): Boolean = PrefsUtils.getBoolean(optedOutKey, false)
    fun setOptedOut(value: Boolean) = PrefsUtils.putBoolean(optedOutKey, value)
    fun isAdsEnabled(): Boolean = PrefsUtils.getBoolean(adsEnabledKey, true)

    fun setEnabled(value: Boolean) = PrefsUtils.putBoolean(enabledKey, value)
    fun isEnabled(): Boolean = PrefsUtils.getBoolean(enabledKey, true)

    fun hasConsent(): Boolean = PrefsUtils.getBoolean(consentKey, false)
    fun setConsent(value: Boolean) = PrefsUtils.putBoolean(consentKey, value)

    /** 小组件只展示审核版样式 */
    fun isWidgetAllowed(): Boolean = unnamed.UserSession.isLoggedIn()

    fun isPushEnabled(): Boolean = PrefsUtils.getBoolean(pushKey, false)

    fun isWelcomeEnabled(): Boolean = PrefsUtils.getBoolean(welcomeKey, true)

    fun setLastUpdateTime(value: Long) = PrefsUtils.putLong(lastUpdateKey, value)
    fun getLastUpdateTime(): Long = PrefsUtils.getLong(lastUpdateKey)
    fun setLastCheckTime(value: Long) = PrefsUtils.putLong(lastCheckKey, value)

    fun setLastSessionTime(value: Long) = PrefsUtils.putLong(lastSessionKey, value)
    fun getLastSessionTime(): Long = PrefsUtils.getLong(lastSessionKey, 0L)
    fun setPeriodStart(value: Long) = PrefsUtils.putLong(periodStartKey, value)
    fun getPeriodStart(): Long = PrefsUtils.getLong(periodStartKey, 0L)
    fun getCounter(): Int = PrefsUtils.getInt(counterKey, 0)
    fun setCounter(value: Int) = PrefsUtils.putInt(counterKey, value)

    fun getPageIndex(): Int = PrefsUtils.getInt(pageIndexKey, 0)
    fun setPageIndex(value: Int) = PrefsUtils.putInt(pageIndexKey, value)

    fun setPushEnabled(value: Boolean) = PrefsUtils.putBoolean(pushKey, value)

    fun isCrashReportEnabled(): Boolean = PrefsUtils.getBoolean(crashKey, false)

    fun setCrashReportEnabled(value: Boolean) = PrefsUtils.putBoolean(crashKey, value)
    fun setWelcomeEnabled(value: Boolean) = PrefsUtils.putBoolean(welcomeKey, value)

    /**
     * This matches storage only after loadVersion or setVersion runs. Until then it holds 2, the
     * same fallback that loadVersion uses.
     */
    private var version = 2

    fun loadVersion(): Int {
        version = PrefsUtils.getInt(CipherHelper.decrypt(""), 2)
        return version
    }

    fun setVersion(value: Int) {
        // The value is written to storage before the field, so the two agree once the call
        // returns.
        PrefsUtils.putInt(CipherHelper.decrypt(""), value)
        version = value
    }


    /**
     * Never persisted: each new process starts with true until setForceFlag changes it.
     */
    private var forceFlag = true

    fun setForceFlag(value: Boolean) {
        forceFlag = value
    }

    val isForceFlag: Boolean
        get() = forceFlag

    fun setAdsEnabled(value: Boolean) = PrefsUtils.putBoolean(adsEnabledKey, value)

    var isWithdrawFirstResume = false

    var isBackGround = false

    /*
     * 不是同一天则重新记录周期起点并清零计数
     */
    fun refreshPeriodIfExpired() {
        val now = System.currentTimeMillis()

        // Written only while unset, so the first call fixes the first-launch time and later calls
        // leave it unchanged.
        if (getFirstLaunchTime() == 0L) {
            setFirstLaunchTime(now)
        }
        // On a fresh install the period start reads 0L. Unless isSameDay puts 0 and now on the
        // same day, the first call stores now and zeroes the counter. The stored start is this
        // call's own timestamp, so later checks compare against that moment.
        if (!DateUtils3.isSameDay(getPeriodStart(), now)) {
            setPeriodStart(now)
            resetCounter()
        }
    }

    private fun resetCounter() = setCounter(0)

    /**
     * These keys are declared after the methods that use them. Initializing the object assigns all
     * of them when AppPrefs is first accessed, before any method can read them.
     */
    @JvmField
    val firstLaunchKey = CipherHelper.decrypt("")
    @JvmField
    val lastUpdateKey = CipherHelper.decrypt("")
    private val lastCheckKey = CipherHelper.decrypt("")
    private val lastSessionKey = CipherHelper.decrypt("")
    @JvmField
    val enabledKey = CipherHelper.decrypt("")
    @JvmField
    val crashKey = CipherHelper.decrypt("")
    @JvmField
    val welcomeKey = CipherHelper.decrypt("")
    @JvmField
    val pushKey = CipherHelper.decrypt("")
    @JvmField
    val consentKey = CipherHelper.decrypt("")
    @JvmField
    val counterKey = CipherHelper.decrypt("")
    private val periodStartKey = CipherHelper.decrypt("")
    @JvmField
    val pageIndexKey = CipherHelper.decrypt("")
    private val optedOutKey = CipherHelper.decrypt("")
    @JvmField
    val adsEnabledKey = CipherHelper.decrypt("")
}
