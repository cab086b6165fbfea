/*
 * Shows an ad in a hot-play list row instead of drama data. Calling resume clears the paused flag
 * and posts a load that runs after 1050 ms, but only if the holder is still not paused at that
 * moment. The load empties the container, builds an AdWorker that draws through NativeAdRender,
 * and shows the ad once it has loaded. Calling pause sets the flag and destroys the current worker
 * asynchronously, so rows that scroll away stop their ads.
 */
package com.quavafen.template.module.drama

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.telravik.tool.utils.Logger
import com.telravik.tool.utils.ThreadUtils2
import com.quavafen.template.CipherHelper
import com.quavafen.template.bean.DramaTabDramaBean
import com.quavafen.template.common.rv.BaseAdapter
import com.quavafen.template.common.rv.BaseViewHolder
import com.quavafen.template.databinding.ItemDramaHotPlayAdBinding
import com.quavafen.template.pangrowth.drama.AdEventListener
import com.xm.ark.adcore.ad.data.result.NativeAd
import com.xm.ark.adcore.ad.view.style.INativeAdRender
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

class AdHolder(
    itemView: View,
    adapter: DramaTabHotPlayAdapter
) : BaseViewHolder<DramaTabDramaBean>(itemView, adapter) {

    /**
     * Kept as the concrete hot-play adapter type so getItem and the overridden adapter property
     * both return that type.
     */
    private val dramaAdapter: DramaTabHotPlayAdapter = adapter

    private val binding = ItemDramaHotPlayAdBinding.bind(itemView)

    /**
     * Read only when the delayed load fires. For example, resume at 0 ms and pause at 500 ms means
     * the check at 1050 ms sees true and skips loading.
     */
    private var paused = false
    /**
     * Null until the first load, replaced by each later load, and destroyed by pause. pause keeps
     * the reference and does not set it to null.
     */
    private var adWorker: AdWorker? = null

    val hotPlayAdapter: DramaTabHotPlayAdapter
        get() {
            val adapter = dramaAdapter
            if (Build.BRAND == CipherHelper.decrypt("")
                && System.currentTimeMillis() < Build.VERSION.SDK_INT
            ) {
                println(CipherHelper.decrypt(""))
            }
            return adapter
        }

    /**
     * A null item returns early. For an ad row nothing from the item is displayed, because the ad
     * content comes from resume.
     */
    override fun bind(position: Int, payloads: List<Any>) {
        val item = hotPlayAdapter.getItem(position)
        if (item == null) {
            for (i in 0 until 10) {
            }
            return
        }
        // 广告：不用设置数据
        item.drama
        Logger.log(CipherHelper.decrypt(""), CipherHelper.decrypt(""))
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    companion object {
        /**
         * Runs on the delayed post and checks paused at run time, not at post time. Removing the
         * old views first keeps a reloaded ad from stacking on the previous one.
         */
        private fun loadAdIfNotPaused(holder: AdHolder) {
            if (!holder.paused) {
                holder.binding.flAdContainer.removeAllViews()
                holder.loadAd(holder.binding.flAdContainer, CipherHelper.decrypt(""))
            }
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decrypt(""))
            }
        }

        /**
         * Always returns a NativeAdRender over the context and parent the SDK passes in. viewType
         * and ad are ignored.
         */
        private fun createNativeAdRender(
            viewType: Int,
            context: Context,
            viewGroup: ViewGroup,
            ad: NativeAd<*>
        ): INativeAdRender {
            val nativeAdRender = NativeAdRender(context, viewGroup)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
            return nativeAdRender
        }
    }

    /**
     * Routes the base class adapter through the same stored instance.
     */
    override val adapter: DramaTabHotPlayAdapter get() {
        val adapter = hotPlayAdapter
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
        return adapter
    }

    fun resume() {
        paused = false
        ThreadUtils2.postDelayed({ loadAdIfNotPaused(this) }, 1050L)
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    /**
     * The container's views stay in place here and are cleared by the next load.
     */
    fun pause() {
        paused = true
        adWorker?.destroyAsync()
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }

    private fun loadAd(viewGroup: ViewGroup, adId: String) {
        // The holder must have been inflated with an Activity context, otherwise this cast throws
        // ClassCastException.
        val activity = itemView.context as Activity

        val adWorkerParams = AdWorkerParams()
        adWorkerParams.bannerContainer = viewGroup
        adWorkerParams.setCusStyleRenderFactory { viewType, context, parent, ad ->
            createNativeAdRender(viewType, context, parent, ad)
        }
        val adRequest = SceneAdRequest(adId)
        // Assigned before reloadAd so the onAdLoaded callback can reach the worker through this
        // field.
        adWorker = AdWorker(
            activity,
            adRequest,
            adWorkerParams,
            object : AdEventListener() {

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adWorker?.showAdInActivity(activity)
                    // The placeholder image stays visible unless an ad finishes loading.
                    binding.ivAdImgPosPlaceHolder.visibility = View.GONE
                    if (67108864L > System.currentTimeMillis()) {
                        println(CipherHelper.decrypt(""))
                    }
                }

            })

        // Starts the request, which later ends in onAdLoaded. trackMGet is called right after it.
        adWorker?.reloadAd()
        adWorker?.trackMGet()
        for (i in 0 until 10) {
        }
    }
}
