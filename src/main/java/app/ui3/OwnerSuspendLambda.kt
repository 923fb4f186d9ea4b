/*
 * Runs a two-argument suspending body that awaits `owner.a` once. Each `invoke` builds a fresh
 * instance through `create` and starts it with a successful Unit result. `label` records whether
 * the single suspension point has been passed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui3

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class OwnerSuspendLambda(@JvmField val owner: u.g1_2, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), ye.e_2<Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 after reaching `owner.a`; any other value throws on entry.
     */
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspendedMarker = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                b5.f_2.z1(result.value)
                // `label` is set to 1 before calling `owner.a`, so a resume after suspension lands
                // in the second branch instead of calling again.
                label = 1
                if (owner.a(this) === coroutineSuspendedMarker) {
                    return coroutineSuspendedMarker
                }
            }
            1 -> b5.f_2.z1(result.value)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OwnerSuspendLambda(owner, completion as Continuation<Any?>)
    }

    /**
     * Only `owner` is carried into the new instance; the cast first argument is otherwise unused.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as jf.b0_2, p2 as Continuation<*>) as OwnerSuspendLambda).invokeSuspend(Result.success(Unit))
    }
}
