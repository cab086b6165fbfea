/*
 * RxJava transformer that runs subscription and disposal on the io scheduler and delivers
 * emissions on the Android main thread.
 */
package com.elnotra.variant_playlet.db

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class SchedulerTransformer<T> private constructor() : ObservableTransformer<T, T> {

    companion object {
        /**
         * The constructor is private, so instances come only from create, which is exposed as a
         * static method to Java.
         */
        @JvmStatic
        fun <T> create() = SchedulerTransformer<T>()
    }

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        return upstream.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
