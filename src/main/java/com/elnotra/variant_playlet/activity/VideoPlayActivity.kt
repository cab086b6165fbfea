/*
 * Plays one video from a path in a looping ExoPlayer and lets the user toggle a favorite flag on
 * the passed VideoInfo, saving it through CollectionDb. initView builds the player, links it to
 * the view and wires the favorite button, which is shown only while the video is playing. initData
 * loads videoPath into that player; if player is still null, the ?. calls do nothing. onPause
 * pauses playback and onDestroy releases the player.
 */
package com.elnotra.variant_playlet.activity

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.utils.StatusBarUtils
import com.telravik.tool.utils.ThreadUtils2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.MediaItem
import com.elnotra.variant_playlet.R
import com.elnotra.variant_playlet.data.VideoInfo
import com.elnotra.variant_playlet.databinding.ActivityVideoPlayBinding
import com.elnotra.variant_playlet.db.CollectionDb
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show

@Route(path = "/playlet/videoInfoActivity")
class VideoPlayActivity : AbstractActivity<ActivityVideoPlayBinding>() {
    // Filled by the committed VideoPlayActivity$$ARouter$$Autowired (keys mVideoPath, mVideoInfo), so no
    // @Autowired here makes arouter-compiler generate a second copy.
    @JvmField
    var videoPath: String? = null
    @JvmField
    var videoInfo: VideoInfo? = null

    /**
     * Null until initView runs; after onDestroy it is released but not cleared.
     */
    var player: ExoPlayer? = null
    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityVideoPlayBinding {
        return ActivityVideoPlayBinding.inflate(inflater)
    }

    override fun initView() {
        StatusBarUtils.setLightStatusBar(this, true)
        // Only the favorite state sets an icon here; otherwise the layout's own background stays.
        if (videoInfo?.isFavorite == 1) {
            binding.ivCollection.background = ContextCompat.getDrawable(this, R.mipmap.icon_collect)
        }
        player = ExoPlayer.Builder(this).build()
        // REPEAT_MODE_ALL makes the single item loop.
        player?.repeatMode = Player.REPEAT_MODE_ALL
        binding.videoView.player = player
        player?.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // Pausing, buffering or ending playback hides the favorite row.
                if (isPlaying) {
                    show(binding.llCollection)
                } else {
                    hide(binding.llCollection)
                }
            }
        })
        binding.ivCollection.setOnClickListener {
            // The toggle runs inside CollectionDb.runAsync, and each icon change is posted back
            // with runOnUiThread so views are touched only on the UI thread.
            CollectionDb.runAsync {
               videoInfo?.run {
                   // For example, isFavorite 1 becomes 0, the row is inserted again with 0, and
                   // the icon switches to icon_un_collect. Nothing happens when videoInfo is null.
                   if (isFavorite == 1) {
                       isFavorite = 0
                       it.insert(this)
                       ThreadUtils2.runOnUiThread {
                           binding.ivCollection.background = ContextCompat.getDrawable(this@VideoPlayActivity, R.mipmap.icon_un_collect)
                       }
                   } else {
                       isFavorite = 1
                       it.insert(this)
                       ThreadUtils2.runOnUiThread {
                           binding.ivCollection.background = ContextCompat.getDrawable(this@VideoPlayActivity, R.mipmap.icon_collect)
                       }
                   }
               }
            }
        }
    }

    override fun initData() {
        // A null videoPath leaves the player without media.
        videoPath?.let {
            val mediaItem = MediaItem.fromUri(it)
            player?.setMediaItem(mediaItem)
            player?.prepare()
            player?.play()
        }
    }
}
