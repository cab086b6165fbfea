/*
 * Composes SchedulerTransformer onto an Observable: io-thread work, main-thread delivery.
 */
package com.elnotra.variant_playlet.db

import io.reactivex.Observable

fun <T> Observable<T>.applySchedulers(): Observable<T> {
    return this.compose(SchedulerTransformer.create())
}
