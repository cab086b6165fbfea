/*
 * All hooks are empty defaults; the false back result lets the host fall through to its normal
 * back handling.
 */
package com.obraren.module_push.notify

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * 由宿主 FragmentActivity 承载的页面：宿主把自己交给 setActivity，再转交 onCreate 与返回键
 */
abstract class BaseHuyiActivity {

    open fun setActivity(activity: FragmentActivity?) {
    }

    open fun onCreate(savedInstanceState: Bundle?) {
    }

    /** 返回 true 表示页面已处理返回键 */
    open fun onBackPressed(): Boolean = false
}
