/*
 * Opens the search screen: start launches this activity from any Context with a plain explicit
 * intent, and onCreate only sets the activity_search layout.
 */
package com.quavafen.template.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.template.R

/**
 * 搜索页
 */
class SearchActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
    }
}
