/*
 * Starts an animation from the receiver's current offset toward the value from value.c(state), and
 * skips the run when that value is NaN. Each frame goes to an AnimationLambda of kind 0, which
 * writes to item.
 */
package app.ui.compose

import kotlin.jvm.internal.Ref

class AnimateSuspendLambda(
    val receiver: d0.t_2,
    val targetValue: Float,
) : suspend (d0.o_2, d0.q1_2, Any?) -> Unit {

    override suspend fun invoke(item: d0.o_2, value: d0.q1_2, state: Any?) {
        val target = value.c(state)
        if (!java.lang.Float.isNaN(target)) {
            // previous starts at the start value and is then overwritten with each frame's first
            // value.
            val previous = Ref.FloatRef()
            // a missing current offset starts the animation from zero
            val start = if (java.lang.Float.isNaN(receiver.i.h())) 0.0f else receiver.i.h()
            previous.element = start

            s.f_2.c(
                start,
                target,
                targetValue,
                receiver.c,
                AnimationLambda(0, item, previous)
            )
        }
    }
}
