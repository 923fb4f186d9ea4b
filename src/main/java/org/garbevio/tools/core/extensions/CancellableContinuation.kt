package org.garbevio.tools.core.extensions

import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes a coroutine with the specified [value], but only if the coroutine is still active.
 */
fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
    // Prevents a second resume, which would throw IllegalStateException.
    if (isActive) resumeWith(Result.success(value))
}
