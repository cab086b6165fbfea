package com.quavafen.template.module.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.template.R

/**
 * 首页：承载各个 tab
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        instance = this
        showTab(currentTab)
    }

    override fun onDestroy() {
        if (instance === this) instance = null
        super.onDestroy()
    }

    private fun showTab(tab: Int) {
        currentTab = tab
    }

    companion object {
        private var instance: MainActivity? = null
        private var currentTab = 0

        @JvmStatic
        fun selectTab(tab: Int) {
            currentTab = tab
            instance?.showTab(tab)
        }
    }
}
