/*
 * Fills a hot-play drama row with its title, watch count, formatted like count and cover image. It
 * can also show a tag taken from mediaUrl, picked by the file extension: one extension loads a
 * Lottie animation from the URL, four others load a static image through ImageLoader, and any
 * other value hides the tag. The cover is loaded with Glide using center crop, full disk caching
 * and a cross-fade, and memory caching is skipped on API levels below 26.
 */
package com.quavafen.template.module.drama

import android.os.Build
import android.text.TextUtils
import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bytedance.sdk.dp.DPDrama
import com.quavafen.template.CipherHelper
import com.quavafen.template.R
import com.quavafen.template.bean.DramaTabDramaBean
import com.quavafen.template.common.rv.BaseAdapter
import com.quavafen.template.common.rv.BaseViewHolder
import com.quavafen.template.databinding.ItemDramaHotPlayBinding
import unnamed.ImageLoader

class DramaHolder(
    itemView: View,
    adapter: DramaTabHotPlayAdapter
) : BaseViewHolder<DramaTabDramaBean>(itemView, adapter) {

    private val dramaAdapter: DramaTabHotPlayAdapter = adapter

    private val binding = ItemDramaHotPlayBinding.bind(itemView)

    private var paused = false

    /**
     * A null item returns early, and the row keeps whatever it showed before.
     */
    override fun bind(position: Int, payloads: List<Any>) {
        val item = hotPlayAdapter.getItem(position)
        if (item == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println(CipherHelper.decrypt(""))
            }
            return
        }

        val drama = item.drama
        val dramaTitle = binding.dramaTitle
        dramaTitle.text = drama.title
        val watchCount = binding.watchCount
        // Shown as the value's plain toString, with no grouping or abbreviation.
        watchCount.text = item.watchCount.toString()
        val likeCount = binding.likeCount
        // The like count is inserted into the drama_hot_play_like_count format string.
        likeCount.text = String.format(context.getString(R.string.drama_hot_play_like_count), item.likeCount)

        // TextUtils.isEmpty is true for both null and "", so a missing URL hides the tag
        // container.
        if (TextUtils.isEmpty(item.mediaUrl)) {
            binding.tagContainer.visibility = View.GONE
        } else {
            binding.tagContainer.visibility = View.VISIBLE
            // let is needed because mediaUrl is nullable even after the emptiness check.
            item.mediaUrl?.let { loadMedia(it) }
        }

        loadCoverImage(drama)
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun show() {
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
    }

    fun hide() {
        if (Build.BRAND == CipherHelper.decrypt("")
            && System.currentTimeMillis() < Build.VERSION.SDK_INT
        ) {
            println(CipherHelper.decrypt(""))
        }
    }

    val hotPlayAdapter: DramaTabHotPlayAdapter
        get() {
            val adapter = dramaAdapter
            if (Math.floorDiv(12, 10) < 0) {
                println(CipherHelper.decrypt(""))
            }
            return adapter
        }

    override val adapter: DramaTabHotPlayAdapter get() {
        val adapter = hotPlayAdapter
        if (67108864L > System.currentTimeMillis()) {
            println(CipherHelper.decrypt(""))
        }
        return adapter
    }

    private fun loadMedia(mediaUrl: String) {
        val pos = mediaUrl.lastIndexOf('.')
        val ext = mediaUrl.substring(pos)
        if (CipherHelper.decrypt("") == ext) {
            // The composition loads asynchronously, and the listener plays it only when the load
            // succeeds.
            LottieCompositionFactory.fromUrl(
                context, mediaUrl
            ).addListener { playLottie(this, it) }
        } else if (CipherHelper.decrypt("") == ext || CipherHelper.decrypt("") == ext
            || CipherHelper.decrypt("") == ext || CipherHelper.decrypt("") == ext
        ) {
            ImageLoader.load(binding.tag, mediaUrl)
        } else {
            // Hides the container that bind had just made visible.
            binding.tagContainer.visibility = View.GONE
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println(CipherHelper.decrypt(""))
        }
    }

    private fun loadCoverImage(drama: DPDrama) {
        val requestBuilder = Glide.with(itemView)
            .load(drama.coverImage)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        val requestOptions = RequestOptions()
        // Sets the quality used when the image is encoded into Glide's disk cache.
        requestOptions.encodeQuality(80)
        var coverRequest = requestBuilder
            .apply(requestOptions)
            .transition(DrawableTransitionOptions.withCrossFade())
        // Below API 26 the memory cache is bypassed, and the image is served from disk or the
        // network instead.
        if (Build.VERSION.SDK_INT < 26) {
            coverRequest = coverRequest.skipMemoryCache(true)
        }
        coverRequest.into(binding.dramaCover)
        if (Math.floorDiv(12, 10) < 0) {
            println(CipherHelper.decrypt(""))
        }
    }

    companion object {
        /**
         * Takes the holder explicitly because it lives in the companion object. It sets the loaded
         * composition on the tag view, then starts playback.
         */
        private fun playLottie(holder: DramaHolder, composition: LottieComposition) {
            holder.binding.tagLottie.setComposition(composition)
            holder.binding.tagLottie.playAnimation()
            for (i in 0 until 10) {
            }
        }
    }
}
