/*
 * Coroutine helpers: a job reporting fake progress from 1 to 100 in even steps, and a shorthand
 * for running a block on Dispatchers.IO.
 */
package org.garbevio.tools.core.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CoroutineScope.simulateProgress(
    timeMillis: Long,
    onProgress: (Int) -> Unit
): Job {
    return launch {
        // Integer division: 250 ms gives 2 ms steps, and anything under 100 ms gives 0, so all
        // steps run at once.
        val stepDelay = timeMillis / 100
        repeat(times = 100) {
            delay(stepDelay)
            onProgress(it + 1)
        }
    }
}

suspend inline fun <T> withIoContext(noinline block: suspend CoroutineScope.() -> T): T {
    return withContext(
        context = Dispatchers.IO,
        block = block
    )
}
