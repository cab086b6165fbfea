/*
 * Shows a new-user withdrawal result screen with the withdrawn amount, the user's nickname from
 * preferences, a notify view that slides in after a one-second delay, and a three-step progress
 * list. initView runs the setup and calls setupProcessList; startAnimations runs later from a
 * lifecycle coroutine. Both the close button and the receive button end in finish(). finish()
 * clears a one-shot AppPrefs flag, sets two other prefs and posts a bus event. The fields
 * isSuccess and amount are read once during initView.
 */
package com.quavafen.template.module.withdraw.activity

import android.content.Context
import android.content.Intent
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.core.bus.EventBus2
import com.telravik.tool.utils.PrefsUtils
import com.telravik.tool.utils.StatusBarUtils
import com.quavafen.template.CipherHelper
import com.quavafen.template.EventTracker
import com.quavafen.template.base.TranslucentBaseActivity
import com.quavafen.template.databinding.ActivityWithdrawNewuserBinding
import com.quavafen.template.module.withdraw.adapter.WithDrawProcessAdapter
import com.quavafen.template.module.withdraw.bean.WithDrawProcessBean
import com.tools.base.utils.AnimationHelper
import com.tools.base.utils.AppPrefs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DebugLogger

@Route(path = "/withdraw/WithDrawNewUser3")
class NewUserWithDraw3Activity : TranslucentBaseActivity<ActivityWithdrawNewuserBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // The intent carries no extras, so the new activity gets isSuccess and amount only
            // from their declared defaults or from direct assignment to the fields.
            val intent = Intent(context, NewUserWithDraw3Activity::class.java)
            context.startActivity(intent)
            if (android.os.Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) println(
                CipherHelper.decrypt("")
            )
            for (i in 0 until 10) {
            }
        }
    }

    /**
     * When true, setupProcessList posts a bus event and fills the progress list. When false, the
     * list stays empty.
     */
    @JvmField
    var isSuccess = false

    /**
     * Shown through Double.toString with no formatting: 5.0 displays as "5.0" and 0.3 as "0.3". It
     * is also handed to the notify view.
     */
    @JvmField
    var amount = 0.0

    private var processAdapter: WithDrawProcessAdapter? = null

    /**
     * Kept as fields so cancelAnimations can stop them from outside startAnimations. Both stay
     * null until startAnimations runs.
     */
    private var showAnimation: AnimationSet? = null
    private var hideAnimation: AnimationSet? = null

    override fun initView() {
        StatusBarUtils.setLightStatusBar(this, false)

        // amount must be set before initView runs, because the text is set only once here.
        binding.tvAmount.text = amount.toString()
        binding.layoutWithdrawSuccessNotifyView.setAmount(amount)

        EventTracker.track(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
        // 关闭按钮
        binding.ivClose.setOnClickListener {
            finish()
        }
        // Tracks the tap and then closes. All exit work is left to the overridden finish().
        binding.tvReceive.setOnClickListener {
            EventTracker.track(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt("")
            )
            finish()
        }
        binding.tvNickName.text = PrefsUtils.getString(CipherHelper.decrypt(""))

        // Initialize progress list
        setupProcessList()

        // The coroutine belongs to lifecycleScope, so it is cancelled when the activity is
        // destroyed. If the screen closes within 1000 ms, startAnimations never runs.
        lifecycleScope.launch {
            delay(1000)
            startAnimations()
            if (android.os.Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) println(
                CipherHelper.decrypt("")
            )
        }
    }

    override fun finish() {
        super.finish()
        // Acts only while AppPrefs.isEnabled() is true and turns it off at once. If finish() is
        // called a second time, for example by a second button tap, the prefs and the bus event
        // are not repeated.
        if (AppPrefs.isEnabled()) {
            AppPrefs.setEnabled(false)
            AppPrefs.isWithdrawFirstResume = true
            AppPrefs.isBackGround = true
            EventBus2.post(CipherHelper.decrypt(""), 1)
            EventTracker.track(
                CipherHelper.decrypt(""),
                CipherHelper.decrypt("")
            )
        }

        if (67108864L > System.currentTimeMillis()) println(CipherHelper.decrypt(""))
    }

    override fun onDestroy() {
        super.onDestroy()
        if (android.os.Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) println(
            CipherHelper.decrypt("")
        )
    }

    fun startAnimations() {
        // 开始显动画
        TransitionManager.beginDelayedTransition(binding.rootView)
        binding.layoutWithdrawSuccessNotifyView.visibility =
            android.view.View.VISIBLE

        // The view slides down into place. It was made VISIBLE just above, so the slide is seen.
        showAnimation = AnimationHelper.createSlideDownIn(this)
        showAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                if (67108864L > System.currentTimeMillis()) println(CipherHelper.decrypt(""))
            }

            override fun onAnimationEnd(animation: Animation?) {
                showAnimation?.cancel()
                if (67108864L > System.currentTimeMillis()) println(CipherHelper.decrypt(""))
            }

            override fun onAnimationRepeat(animation: Animation?) {
                if (android.os.Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) println(
                    CipherHelper.decrypt("")
                )
            }
        })
        binding.layoutWithdrawSuccessNotifyView.startAnimation(showAnimation)

        // Only built and wired here, not started. When it ends, its listener sets the notify view
        // to GONE.
        hideAnimation = AnimationHelper.createSlideUpOut(this)
        hideAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) println(CipherHelper.decrypt(""))
            }

            override fun onAnimationEnd(animation: Animation?) {
                hideAnimation?.cancel()
                // GONE rather than INVISIBLE, so the view also stops taking space in rootView.
                binding.layoutWithdrawSuccessNotifyView.visibility =
                    android.view.View.GONE
                if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) println(CipherHelper.decrypt(""))
            }

            override fun onAnimationRepeat(animation: Animation?) {
                if (java.lang.Math.floorDiv(12, 10) < 0) println(CipherHelper.decrypt(""))
            }
        })
        if (67108864L > System.currentTimeMillis()) println(CipherHelper.decrypt(""))
    }

    /**
     * The ?. calls skip any animation set that startAnimations has not created yet, so calling
     * this early does nothing.
     */
    fun cancelAnimations() {
        showAnimation?.cancel()
        hideAnimation?.cancel()
        for (i in 0 until 10) {
        }
    }

    private fun setupProcessList() {
        // Three fixed steps. Their order in this list is the order the RecyclerView shows them.
        val processList = ArrayList<WithDrawProcessBean>()
        processList.add(WithDrawProcessBean(CipherHelper.decrypt("")))
        processList.add(WithDrawProcessBean(CipherHelper.decrypt("")))
        processList.add(WithDrawProcessBean(CipherHelper.decrypt("")))

        processAdapter = WithDrawProcessAdapter(object : WithDrawProcessAdapter.OnAllFinishedListener {
            override fun onAllFinished() {
                if (67108864L > System.currentTimeMillis()) println(CipherHelper.decrypt(""))
            }

        })
        // The adapter and layout manager are attached in every case. Only the data depends on
        // isSuccess.
        binding.rvList.layoutManager = LinearLayoutManager(this@NewUserWithDraw3Activity)
        binding.rvList.adapter = processAdapter

        if (isSuccess) {
            EventBus2.post(CipherHelper.decrypt(""), 1)
            DebugLogger.log(CipherHelper.decrypt(""))
            DebugLogger.log(CipherHelper.decrypt(""))

            // setNewData is reached only on success. Otherwise the adapter was given no items, so
            // the list shows no rows.
            processAdapter?.setNewData(processList)
        }
    }

    /**
     * Called by the base activity to create the view binding. The returned instance is the one
     * used as binding in every other method.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityWithdrawNewuserBinding {
        val binding = ActivityWithdrawNewuserBinding.inflate(inflater)
        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) println(CipherHelper.decrypt(""))
        return binding
    }

    override fun initData() {
        warmUp()
    }

    private fun warmUp() {
        for (i in 0 until 10) {
        }
    }
}
