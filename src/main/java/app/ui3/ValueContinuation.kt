/*
 * Holds the result and label for resuming `k_2.v`, which is re-entered with this object on each
 * resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui3

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Continuation state for the suspending call kotlin.jvm.internal.k_2.v.
class ValueContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField
    var floatRef: Ref.FloatRef? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit while keeping the lower bits, so label 1 becomes Int.MIN_VALUE + 1
        // before `k_2.v` receives this object.
        this.label = label or Integer.MIN_VALUE
        return kotlin.jvm.internal.k_2.v(null, 0f, null, this)
    }
}
