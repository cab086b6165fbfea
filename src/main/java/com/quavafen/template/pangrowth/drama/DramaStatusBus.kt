/*
 * One shared LiveData. The getter returns the mutable object, so any caller can post to it.
 */
package com.quavafen.template.pangrowth.drama

import androidx.lifecycle.MutableLiveData

/**
 * 详情页状态
 */
object DramaStatusBus {
    private val pageStatus = MutableLiveData<Int>()

    fun pageStatus(): MutableLiveData<Int> = pageStatus
}
