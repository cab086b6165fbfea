/*
 * Adapts an RxJava Observer to one callback: each value is passed on, while an error becomes a
 * null argument and its throwable is dropped.
 */
package com.elnotra.variant_playlet.db

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

internal class CallbackObserver<T>(private val callback: (T?) -> Unit) : Observer<T> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: T) {
        callback(t)
    }

    override fun onError(e: Throwable) {
        callback(null)
    }

    override fun onComplete() {
    }

}
