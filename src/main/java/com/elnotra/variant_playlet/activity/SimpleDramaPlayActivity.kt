/*
 * Opens a full-screen player for one short drama from the bytedance DP SDK. Callers use startById,
 * which fetches the drama by id, or startWithDrama, which stores the drama in
 * DramaApiHelper.currentDrama and launches this activity. When the activity builds the drama
 * detail widget in initData, it reads that shared field rather than the intent. The widget is kept
 * in DramaApiHelper.widget, and its fragment is placed into fl_container. Both startById and
 * initData check DPSdk.isInitSuccess before doing any work.
 */
package com.elnotra.variant_playlet.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import com.telravik.tool.base.activity.AbstractActivity
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.elnotra.variant_playlet.R
import com.quavafen.template.pangrowth.DramaApiHelper
import com.tools.base.databinding.ActivitySimpleDramaPlayBinding
import com.xm.ark.base.utils.toast.ToastUtils

class SimpleDramaPlayActivity : AbstractActivity<ActivitySimpleDramaPlayBinding>() {

    /**
     * Built once per activity instance. Its close listener finishes this activity, so the widget's
     * close control leaves the player.
     */
    private val params = DPWidgetDramaDetailParams.obtain().apply {
        mCloseListener = View.OnClickListener { closeActivity(this@SimpleDramaPlayActivity, it) }
    }

    companion object {
        private const val DRAMA_KEY = "key_drama"

        /**
         * @param id 短剧id
         */
        @JvmStatic
        fun startById(context: Context, id: Long) {
            // Stops here with a toast when the SDK is not ready, so no request is made.
            if (!DPSdk.isInitSuccess()) {
                ToastUtils.showSingleToast(context, "sdk 还未初始化好，请稍等")
                return
            }
            // The callback receives null when no drama matches the id, and then it shows a
            // not-found toast instead of launching.
            DramaApiHelper.requestOneDrama(id) {
                if (it != null) {
                    startWithDrama(context, it)
                } else {
                    ToastUtils.showSingleToast(context, "没有这个短剧")
                }
            }
        }

        /**
         * @param drama 短剧
         */
        @JvmStatic
        fun startWithDrama(context: Context, drama: DPDrama) {
            DramaApiHelper.currentDrama = drama
            // Sets the index to 1 on every launch, overwriting whatever index the drama object
            // carried.
            DramaApiHelper.currentDrama?.index = 1
            val intent = Intent(context, SimpleDramaPlayActivity::class.java)
            intent.putExtra(DRAMA_KEY, drama)
            context.startActivity(intent)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivitySimpleDramaPlayBinding {
        return ActivitySimpleDramaPlayBinding.inflate(inflater)
    }

    private fun setStatusBar() {
        window.statusBarColor = 0xFF_000000.toInt()
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 on, so older devices get just
        // the black bar color.
        if (Build.VERSION.SDK_INT >= 23) {
            //设置状态栏黑色字体
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun initView() {
        setStatusBar()
    }

    override fun initData() {
        // Without a successful SDK init, no widget is created and the container stays empty.
        if (DPSdk.isInitSuccess()) {
            showDramaWidget()
        }
    }

    private fun loadDrama() {
        // Reads the shared drama set by startWithDrama. If it is null, nothing is created here.
        DramaApiHelper.currentDrama?.let { drama ->
            //创建短剧详情组件
            DramaApiHelper.widget = DPSdk.factory().createDramaDetail(
                params.drama(drama).bottomOffset(20)
                    .listener(object : IDPDramaListener() {
                        // Answers false for every drama, index and reason, so this listener never
                        // asks the widget to block an episode.
                        override fun isNeedBlock(
                            dpDrama: DPDrama?,
                            index: Int,
                            reason: Map<String, Any>?
                        ): Boolean {
                            return false
                        }
                    })
            )
        }
    }

    private fun showDramaWidget() {
        // Must run before the lookup below, because the fragment comes from the widget that
        // loadDrama just stored.
        loadDrama()
        DramaApiHelper.widget?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, it.fragment).commit()
        }
    }


    private fun closeActivity(activity: SimpleDramaPlayActivity, view: View?) {
        activity.finish()
    }

}
