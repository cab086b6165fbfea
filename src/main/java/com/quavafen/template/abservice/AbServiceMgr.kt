/*
 * Holds on/off switches for a set of numbered A/B experiments and fetches their results through
 * AbServiceHelper.requestAbValue. Each Boolean experiment keeps a value field and a loaded field:
 * its getter returns the stored value once loaded, and otherwise sends a request. The request's
 * callback sets the value to whether the response equals the cached key, and marks it loaded, but
 * only for a non-empty response. Other methods pass the raw response string, or a default when it
 * is empty, to a function the caller supplies, and a few return fixed constants. getRewardValue's
 * callback also calls the other Boolean getters, so one reward lookup starts requests for each
 * listed experiment that is not yet loaded.
 */
package com.quavafen.template.abservice

import android.os.Build
import com.telravik.tool.utils.Logger
import com.quavafen.template.CipherHelper

/**
 * A singleton, so every caller in the process shares one set of flags. The fields are plain vars
 * with no locking, and the request callbacks write them through the setters.
 */
object AbServiceMgr {

    /**
     * Each experiment uses a pair of fields. The ...Value field holds the switch, false until a
     * response arrives. The matching ...Loaded field becomes true only after a non-empty response,
     * and from then on the getter stops requesting.
     */
    private var code686Value = false

    private var code680Value = false

    private var code656Loaded = false

    /**
     * Starts as true, unlike the other switches. It has no loaded partner: getTabABCode overwrites
     * it on each non-empty response, and getTabCode only reads it.
     */
    private var tabCode = true

    /**
     * Set only by getVerticalScrollABValue. It is compared against its own decrypted string rather
     * than the cached key.
     */
    private var verticalScrollValue = false

    private var code651Value = false

    private var code663Value = false

    private var code679Loaded = false

    private var code638Loaded = false

    private var code680Loaded = false

    private var code651Loaded = false

    private var code638Value = false

    private var code656Value = false

    private var code678Loaded = false

    private var code679Value = false

    private var code663Loaded = false

    private var code691Loaded = false

    private var code691Value = false

    /**
     * The loaded flag for the reward experiment, which is requested with AB_CODE_586.
     */
    private var rewardLoaded = false

    private var rewardValue = false

    private var code686Loaded = false

    private var code678Value = false

    private var code616Loaded = false

    private var code616Value = false

    // AB结果与此值相同时对应开关为开
    private var cached: String = CipherHelper.decrypt("")


    /**
     * Returns the key held in cached. The Boolean getters, getTabABCode and Code691ValueCallback
     * all use it as the value that turns a switch on.
     */
    fun getCachedAbKey(): String {
        for (i in 0 until 10) {}
        return cached
    }

    /**
     * The setters assign their field and nothing more. The request callbacks call them, and
     * outside code may call them as well to force a value or loaded state.
     */
    fun setCode686Value(value: Boolean) {
        this.code686Value = value
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setCode616Loaded(value: Boolean) {
        this.code616Loaded = value
        for (i in 0 until 10) {}
    }

    fun setCode680Loaded(value: Boolean) {
        this.code680Loaded = value
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setTabCode(value: Boolean) {
        this.tabCode = value
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setCode656Value(value: Boolean) {
        if (Math.floorDiv(12, 10) < 0) { println(CipherHelper.decrypt("")) }
        this.code656Value = value
    }

    fun setCode651Loaded(value: Boolean) {
        this.code651Loaded = value
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setRewardValue(value: Boolean) {
        this.rewardValue = value
        for (i in 0 until 10) {}
    }

    fun setCode678Loaded(value: Boolean) {
        this.code678Loaded = value
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setCode686Loaded(value: Boolean) {
        this.code686Loaded = value
        for (i in 0 until 10) {}
    }

    fun setCode691Loaded(value: Boolean) {
        this.code691Loaded = value
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setRewardLoaded(value: Boolean) {
        this.rewardLoaded = value
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setCode678Value(value: Boolean) {
        this.code678Value = value
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setCode679Loaded(value: Boolean) {
        this.code679Loaded = value
        for (i in 0 until 10) {}
    }

    fun setCode680Value(value: Boolean) {
        this.code680Value = value
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setCode616Value(value: Boolean) {
        this.code616Value = value
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setCode638Value(value: Boolean) {
        this.code638Value = value
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setCode651Value(value: Boolean) {
        this.code651Value = value
        for (i in 0 until 10) {}
    }

    fun setCode663Loaded(value: Boolean) {
        this.code663Loaded = value
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setCode638Loaded(value: Boolean) {
        this.code638Loaded = value
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setCode679Value(value: Boolean) {
        this.code679Value = value
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setCode691Value(value: Boolean) {
        this.code691Value = value
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun setCode656Loaded(value: Boolean) {
        this.code656Loaded = value
        for (i in 0 until 10) {}
    }

    fun setCode663Value(value: Boolean) {
        this.code663Value = value
        for (i in 0 until 10) {}
    }


    /**
     * Lazy lookup for experiment 686. Once code686Loaded is true, it returns code686Value without
     * a request.
     */
    fun getCode686Value(): Boolean {
        if (code686Loaded) {
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decrypt(""))
            }
            return code686Value
        }

        // Not loaded yet, so a request is sent. The callback decides the stored result, as traced
        // below.
        AbServiceHelper.requestAbValue(AbCodes.AB_CODE_686) { abValue ->
            Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + abValue)

            // An empty response changes nothing, so the next call to this getter sends the request
            // again. Suppose cached holds K: a response "K" gives value true and loaded true. A
            // response "X" gives value false and loaded true, and an empty response gives no
            // change.
            if (abValue.isNotEmpty()) {
                setCode686Value(abValue == getCachedAbKey())
                setCode686Loaded(true)
            }
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
            for (i in 0 until 10) {}
        }
        for (i in 0 until 10) {}
        // Reads the field after requestAbValue returns. The result reflects this request only if
        // the callback has already run. Otherwise it is the earlier value, which is false before
        // any response.
        return code686Value
    }

    /**
     * Same lazy pattern as getCode686Value, for AB_CODE_680: it returns the cached field once
     * loaded, and otherwise requests and returns the current field.
     */
    fun getCode680Value(): Boolean {
        if (code680Loaded) {
            for (i in 0 until 10) {}
            return code680Value
        }

        AbServiceHelper.requestAbValue(AbCodes.AB_CODE_680) { abValue ->
            Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + abValue)

            if (abValue.isNotEmpty()) {
                setCode680Value(abValue == getCachedAbKey())
                setCode680Loaded(true)
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return code680Value
    }

    /**
     * Makes no request and returns false on every call.
     */
    fun isFeatureDisabled(): Boolean {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return false
    }

    /**
     * Hands the raw response for AB_CODE_432 to function, rather than a Boolean, and stores
     * nothing in this object.
     */
    fun getNewUserABValue(function: (String) -> Unit) {
        // The fallback is decrypted before the request, so it is ready if the response comes back
        // empty.
        val defValue = CipherHelper.decrypt("")
        AbServiceHelper.requestAbValue(AbCodes.AB_CODE_432) { abValue ->
            Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + abValue)

            // An empty response yields defValue, and any other string is passed through unchanged.
            // As a result, function gets exactly one call per callback.
            if (abValue.isEmpty()) {
                function(defValue)
            } else {
                function(abValue)
            }
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Makes no request and returns false on every call.
     */
    fun isLegacyDisabled(): Boolean {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return false
    }

    /**
     * Lazy lookup for AB_CODE_656, using the same rules as getCode686Value.
     */
    fun getCode656Value(): Boolean {
        if (code656Loaded) {
            for (i in 0 until 10) {}
            return code656Value
        }

        AbServiceHelper.requestAbValue(AbCodes.AB_CODE_656) { abValue ->
            Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + abValue)

            if (abValue.isNotEmpty()) {
                setCode656Value(abValue == getCachedAbKey())
                setCode656Loaded(true)
            }
            for (i in 0 until 10) {}
            if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }
        for (i in 0 until 10) {}
        return code656Value
    }

    /**
     * Lazy lookup for the reward switch, using the pattern of the other getters. Its callback does
     * extra work.
     */
    fun getRewardValue(): Boolean {
        if (rewardLoaded) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
            return rewardValue
        }

        // The request uses AB_CODE_586. The stored result follows the same non-empty and
        // equals-cached-key rule.
        AbServiceHelper.requestAbValue(AbCodes.AB_CODE_586) { abValue ->
            Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + abValue)

            if (abValue.isNotEmpty()) {
                setRewardValue(abValue == getCachedAbKey())
                setRewardLoaded(true)
            }
            // The callback runs these calls whatever the response was. Each Boolean getter that is
            // not yet loaded sends its own request, and getters already loaded just return. The
            // returned values are discarded. The is... calls return constants and send nothing.
            getCode616Value()
            isOptOutDisabled()
            isBaselineOn()
            isFeatureDisabled()
            getCode638Value()
            isExperimentOff()
            getCode651Value()
            getCode656Value()
            isLegacyDisabled()
            getCode663Value()
            getCode686Value()
            getCode678Value()
            getCode679Value()
            getCode680Value()
            isAlwaysAvailable()
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
            if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        // As with the other getters, this may still be the prior reward value if the callback has
        // not run.
        return rewardValue
    }

    /**
     * Works like getNewUserABValue, except that it requests experiment 433 by a numeric literal.
     */
    fun getUnlockProcessABValue(function: (String) -> Unit) {
        val defValue = CipherHelper.decrypt("")
        AbServiceHelper.requestAbValue(433) { unLockProcessValue ->
            Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + unLockProcessValue)

            // An empty response is replaced by the default that was decrypted before the request.
            if (unLockProcessValue.isEmpty()) {
                function(defValue)
            } else {
                function(unLockProcessValue)
            }
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decrypt(""))
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Stores the result in verticalScrollValue and returns nothing. Callers read the result later
     * with getVerticalScrollValue.
     */
    fun getVerticalScrollABValue() {
        AbServiceHelper.requestAbValue(AbCodes.AB_CODE_496) { verticalValue ->
            Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + verticalValue)
            // A non-empty response sets the switch to whether it equals the dedicated decrypted
            // string. An empty response leaves the previous value in place.
            if (verticalValue.isNotEmpty()) {
                setVerticalScrollValue(verticalValue == CipherHelper.decrypt(""))
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }

        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Passes the AB_CODE_477 response, or defValue when it is empty, to function. This one logs
     * nothing.
     */
    fun getPlayPageSearchABValue(function: (String) -> Unit) {
        val defValue = CipherHelper.decrypt("")
        AbServiceHelper.requestAbValue(AbCodes.AB_CODE_477) { abValue ->
            if (abValue.isEmpty()) {
                function(defValue)
            } else {
                function(abValue)
            }
            for (i in 0 until 10) {}
            for (i in 0 until 10) {}
        }

        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Lazy lookup for AB_CODE_663, using the same rules as getCode686Value.
     */
    fun getCode663Value(): Boolean {
        if (code663Loaded) {
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decrypt(""))
            }
            return code663Value
        }

        AbServiceHelper.requestAbValue(AbCodes.AB_CODE_663) { abValue ->
            Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + abValue)

            if (abValue.isNotEmpty()) {
                setCode663Value(abValue == getCachedAbKey())
                setCode663Loaded(true)
            }
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
        return code663Value
    }

    /**
     * Lazy lookup for AB_CODE_678, using the same rules as getCode686Value.
     */
    fun getCode678Value(): Boolean {
        if (code678Loaded) {
            if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
            return code678Value
        }

        AbServiceHelper.requestAbValue(AbCodes.AB_CODE_678) { abValue ->
            Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + abValue)

            if (abValue.isNotEmpty()) {
                setCode678Value(abValue == getCachedAbKey())
                setCode678Loaded(true)
            }
            for (i in 0 until 10) {}
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
        return code678Value
    }

    /**
     * Lazy lookup for AB_CODE_679, using the same rules as getCode686Value.
     */
    fun getCode679Value(): Boolean {
        if (code679Loaded) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
            return code679Value
        }

        AbServiceHelper.requestAbValue(AbCodes.AB_CODE_679) { abValue ->
            Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + abValue)

            if (abValue.isNotEmpty()) {
                setCode679Value(abValue == getCachedAbKey())
                setCode679Loaded(true)
            }
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return code679Value
    }

    /**
     * Makes no request and returns true on every call.
     */
    fun isBaselineOn(): Boolean {
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return true
    }

    /**
     * Requests experiment 447 by a numeric literal and passes the response, or the default when it
     * is empty, to function.
     */
    fun getMemberABValue(function: (String) -> Unit) {
        val defValue = CipherHelper.decrypt("")
        AbServiceHelper.requestAbValue(447) { abValue ->
            Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + abValue)

            if (abValue.isEmpty()) {
                function(defValue)
            } else {
                function(abValue)
            }
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
            if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Lazy lookup for AB_CODE_616, using the same rules as getCode686Value.
     */
    fun getCode616Value(): Boolean {
        if (code616Loaded) {
            if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
            return code616Value
        }
        AbServiceHelper.requestAbValue(AbCodes.AB_CODE_616) { abValue ->
            Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + abValue)

            if (abValue.isNotEmpty()) {
                setCode616Value(abValue == getCachedAbKey())
                setCode616Loaded(true)
            }
            for (i in 0 until 10) {}
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return code616Value
    }

    /**
     * The only writer of verticalScrollValue is this setter, called from getVerticalScrollABValue
     * or from outside code.
     */
    fun setVerticalScrollValue(value: Boolean) {
        this.verticalScrollValue = value
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Makes no request and returns false on every call.
     */
    fun isOptOutDisabled(): Boolean {
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return false
    }

    /**
     * Returns the stored tab switch. It is true until getTabABCode receives a non-empty response
     * that differs from the cached key.
     */
    fun getTabCode(): Boolean {
        for (i in 0 until 10) {}
        return tabCode
    }

    /**
     * Makes no request and returns true on every call.
     */
    fun isAlwaysAvailable(): Boolean {
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return true
    }

    /**
     * Only reads the field and never triggers a request. The value stays false until
     * getVerticalScrollABValue's callback stores a non-empty response.
     */
    fun getVerticalScrollValue(): Boolean {
        if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return verticalScrollValue
    }

    /**
     * Unlike the lazy getters, this sends a request on every call, because no loaded flag stops
     * it.
     */
    fun getTabABCode() {
        AbServiceHelper.requestAbValue(AbCodes.AB_CODE_438) { abValue ->
            Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + abValue)

            // A non-empty response sets tabCode to whether it equals the cached key. An empty
            // response keeps the default of true.
            if (abValue.isNotEmpty()) {
                setTabCode(abValue == getCachedAbKey())
            }
            if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * Lazy lookup for AB_CODE_638, using the same rules as getCode686Value.
     */
    fun getCode638Value(): Boolean {
        if (code638Loaded) {
            for (i in 0 until 10) {}
            return code638Value
        }

        AbServiceHelper.requestAbValue(AbCodes.AB_CODE_638) { abValue ->
            Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + abValue)

            if (abValue.isNotEmpty()) {
                setCode638Value(abValue == getCachedAbKey())
                setCode638Loaded(true)
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
            if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
        return code638Value
    }

    /**
     * Lazy lookup for AB_CODE_651, using the same rules as getCode686Value.
     */
    fun getCode651Value(): Boolean {
        if (code651Loaded) {
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
            return code651Value
        }

        AbServiceHelper.requestAbValue(AbCodes.AB_CODE_651) { abValue ->
            Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt("") + abValue)

            if (abValue.isNotEmpty()) {
                setCode651Value(abValue == getCachedAbKey())
                setCode651Loaded(true)
            }
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decrypt(""))
            }
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return code651Value
    }

    /**
     * Makes no request and returns false on every call.
     */
    fun isExperimentOff(): Boolean {
        for (i in 0 until 10) {}
        return false
    }
}
