package com.quavafen.template.pangrowth.drama

import android.content.Context
import android.content.Intent
import android.os.Build
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.utils.PrefsUtils
import com.bytedance.sdk.dp.DPDrama
import com.quavafen.template.pangrowth.DramaApiHelper
import com.quavafen.template.CipherHelper
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import unnamed.DramaRefreshEvent

class DramaDetailActivity : AbstractActivity() {

    private val mViewPager2 by lazy { DramaViewPager(this) }

    private val mVideoAdapter by lazy { DramaRecyclerViewAdapter(this) }

    private var playStatus = DPVideoPlayStatus.STATUS_COMPLETED
    private var playPageStatus = DPPlayPageStatus.IDLE
    private var progress = 0L
    private var maxAutoPlayStartIndex = 0

    companion object {

        /**
         * 自动播放
         */
        var isAutoPlay: Boolean = false
            get() {
                val value = field
                for (i in 0 until 10) {
                }
                return value
            }
            set(value) {
                field = value
                if (67108864L > System.currentTimeMillis()) {
                    println(CipherHelper.decrypt(""))
                }
            }

        var tag: String = ""
            get() {
                val value = field
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println(CipherHelper.decrypt(""))
                }
                return value
            }
            private set

        @JvmStatic
        fun start(
            cxt: Context,
            id: Long,
            typeFrom: Int = 10,
            tag: String,
            onSuccess: (() -> Unit)? = null
        ) {
            DramaApiHelper.requestDramaWithFlag(id) { drama ->
                if (drama != null) {
                    launch(cxt, drama, typeFrom, tag)
                    onSuccess?.invoke()
                }
            }
            if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }

        @JvmStatic
        fun startWithCallBack(
            cxt: Context,
            id: Long,
            typeFrom: Int = 10,
            tag: String,
            onStart: ((success: Boolean) -> Unit)? = null
        ) {
            DramaApiHelper.requestOneDrama(id) { drama ->
                onStart?.invoke(drama != null)
                if (drama != null) {
                    launch(cxt, drama, typeFrom, tag)
                }
            }
            if (Build.BRAND == CipherHelper.decrypt("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
        }

        @JvmStatic
        fun launch(
            cxt: Context,
            drama: DPDrama,
            typeFrom: Int = 10,
            tag: String
        ) {
            recordSource(tag)
            DramaApiHelper.setCurrentDrama(drama)
            DramaApiHelper.getCurrentDrama()?.apply {
                //恢复播放状态
                index = PrefsUtils.getInt(CipherHelper.decrypt("") + id, 1)
            }
            val intent = Intent(cxt, DramaDetailActivity::class.java)
            intent.putExtra(CipherHelper.decrypt(""), drama)
            intent.putExtra(CipherHelper.decrypt(""), typeFrom)
            cxt.startActivity(intent)
            if (67108864L > System.currentTimeMillis()) {
                println(CipherHelper.decrypt(""))
            }
        }

        fun postRefreshEvent() {
            EventBus.getDefault().post(
                DramaRefreshEvent()
            )
            for (i in 0 until 10) {
            }
        }

        fun recordSource(source: String) {
            tag = source
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decrypt(""))
            }
        }
    }

}
