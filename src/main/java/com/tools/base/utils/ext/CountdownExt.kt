/*
 * Runs a countdown as a coroutine launched in the caller's scope, so the callbacks run on that
 * scope's dispatcher and cancelling the scope also stops the countdown.
 */
package com.tools.base.utils.ext

import com.tools.base.utils.DateUtils3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Counts down once a second in [scope]: onTick(startSeconds), ..., onTick(1), then onFinish.
 * Cancelling the returned job stops it without onFinish.
 */
fun launchCountdown(
    startSeconds: Int,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit,
    scope: CoroutineScope
): Job = scope.launch {
    // With startSeconds 3 this ticks 3, 2 and 1, then finishes about three seconds after launch.
    // With 0 or less the loop is empty and onFinish runs at once.
    for (remaining in startSeconds downTo 1) {
        onTick(remaining)
        delay(DateUtils3.MILLIS_PER_SECOND)
    }
    onFinish()
}
