package com.elnotra.variant_playlet.activity

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.utils.StatusBarUtils
import com.telravik.tool.utils.ThreadUtils2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.uec3
import com.elnotra.variant_playlet.R
import com.elnotra.variant_playlet.data.VideoInfo
import com.elnotra.variant_playlet.databinding.ActivityVideoPlayBinding
import com.elnotra.variant_playlet.db.CollectionDb
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show

@Route(path = "/playlet/videoInfoActivity")
class VideoPlayActivity : AbstractActivity<ActivityVideoPlayBinding>() {
    @Autowired
    @JvmField
    var videoPath: String? = null
    @Autowired
    @JvmField
    var videoInfo: VideoInfo? = null

    var player: ExoPlayer? = null
    /**
     * player stays null until initView assigns it, so these null-safe calls also cover teardown
     * before that.
     */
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
        StatusBarUtils.setStatusBarMode(this, true)
        // Only exactly 1 swaps in the collected icon; any other value, or a null videoInfo, keeps
        // the layout's default.
        if (videoInfo?.isFavorite == 1) {
            binding.ivCollection.background = ContextCompat.getDrawable(this, R.mipmap.icon_collect)
        }
        player = ExoPlayer.Builder(this).Ϫ()
        player?.repeatMode = Player.REPEAT_MODE_ALL
        binding.videoView.player = player
        player?.ካ(object : Player.u310a {
            override fun Ռ(z: Boolean) {
                super.Ռ(z)
                // The collection row follows the callback's flag: true shows it, false hides it.
                if (z) {
                    show(binding.llCollection)
                } else {
                    hide(binding.llCollection)
                }
            }
        })
        binding.ivCollection.setOnClickListener {
            // Icon changes go through runOnUiThread so views are touched only on the UI thread,
            // whichever thread this block runs on.
            CollectionDb.async {
               videoInfo?.run {
                   // Any value other than 1 counts as not collected and becomes 1; the changed
                   // object is then saved with insert.
                   if (isFavorite == 1) {
                       isFavorite = 0
                       this@async.insert(this)
                       ThreadUtils2.runOnUiThread {
                           binding.ivCollection.background = ContextCompat.getDrawable(this@VideoPlayActivity, R.mipmap.icon_un_collect)
                       }
                   } else {
                       isFavorite = 1
                       this@async.insert(this)
                       ThreadUtils2.runOnUiThread {
                           binding.ivCollection.background = ContextCompat.getDrawable(this@VideoPlayActivity, R.mipmap.icon_collect)
                       }
                   }
               }
            }
        }
    }

    override fun startPlayback() {
        // With no videoPath nothing is played.
        videoPath?.let {
            val mediaItem = uec3.ފ(it)
            player?.ᑁ(mediaItem)
            player?.play()
        }
    }
}
