/*
 * A single-screen activity with no state: onCreate builds its view binding, sets it as the content
 * and wires one tap handler.
 */
package com.fenlevo.lib_widget.wallpaper

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tools.base.databinding.ActivityWallpaperAnimBinding

/**
 * 点击壁纸上的图标后打开的提示页，点击任意处关闭
 */
class WallPaperAnimActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityWallpaperAnimBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // finish is the only action, so a tap anywhere in rootContainer ends the activity.
        binding.rootContainer.setOnClickListener { finish() }
    }
}
