/*
 * Holds several small callbacks, and kind chooses which one runs. Kind 0 takes two numbers for
 * each frame. Every other kind is a body that takes a composer and a changed-flags int, and the
 * two-argument invoke casts its arguments into that overload. Kind 1 emits a layout node with
 * optional leading content and required trailing content. Kind 2 and the final kind emit the
 * content in first, and the final kind first passes second to an outside call.
 */
package app.ui.compose

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class AnimationLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override operator fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Kind 0 writes p1 to state.i and p2 to state.j of item's field a. It also stores p1
            // in the FloatRef passed in as second, so the caller's ref keeps the latest value.
            0 -> {
                val floatValue = (p1 as Number).toFloat()
                val floatValue1 = (p2 as Number).toFloat()
                val state = (first as d0.o_2).a
                state.i.i(floatValue)
                state.j.i(floatValue1)
                (second as Ref.FloatRef).element = floatValue
            }

            else -> invoke(p1 as i0.n_2, (p2 as Number).toInt())
        }
    }

    fun invoke(composer: i0.n_2, changed: Int) {
        when (kind) {
            1 -> {
                // This is the skip check. With changed = 2, 2 and 0xb is 2, so when impl.B() is
                // true, impl.P() runs and nothing is emitted. With changed = 3, 3 and 0xb is 3, so
                // the content is always emitted.
                if ((changed and 0xb) == 2) {
                    val impl = composer as i0.s_2
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                // leading is a nullable cast, but trailing below is not, so first may hold null
                // while second must hold a function.
                val leading = first as ((i0.n_2, Int) -> Unit)?
                // less start padding when there is no leading content
                val startPadding = if (leading == null) d0.l1_2.d else d0.l1_2.c
                val modifier = androidx.compose.foundation.layout.a_2.p(u0.l_2.b, startPadding, 0.0f, d0.l1_2.d, 0.0f, 10)
                val alignment = u0.a_2.k
                val trailing = second as (i0.n_2, Int) -> Unit
                val impl = composer as i0.s_2
                impl.U(693286680)
                val measurePolicy = w.e1_2.a(w.k_2.a, alignment, impl)
                impl.U(-1323940314)
                val keyHash = impl.P
                val localMap = impl.p()
                val factory = p1.k_2.b
                val skippableUpdate = androidx.compose.ui.layout.a_2.h(modifier)
                // If impl.a is any other type, jf.c0_2.d0() runs and a NullPointerException is
                // thrown before anything is emitted.
                if (impl.a !is i0.e_2) {
                    jf.c0_2.d0()
                    throw NullPointerException()
                }
                impl.X()
                // When impl.O is true, the node is created through impl.o(factory). Otherwise
                // impl.j0() is called.
                if (impl.O) {
                    impl.o(factory)
                } else {
                    impl.j0()
                }
                ff.a0_2.z0(impl, measurePolicy, p1.k_2.e)
                ff.a0_2.z0(impl, localMap, p1.k_2.d)
                val setKeyHash = p1.k_2.f
                // keyHash was read from impl.P before the node started. p7.w_2.s runs only when
                // impl.O is true or impl.K() no longer equals keyHash.
                if (impl.O || impl.K() != keyHash) {
                    p7.w_2.s(keyHash, impl, keyHash, setKeyHash)
                }
                skippableUpdate.invoke(i0.n2_2(impl), impl, 0)
                impl.U(2058660585)
                impl.U(-1435223698)
                // When leading is present, it is emitted first, followed by the element from
                // a_2.w(d0.l1_2.c). This pairs with the smaller start padding chosen above. The
                // trailing content always comes last.
                if (leading != null) {
                    leading.invoke(impl, 0)
                    androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.a_2.w(d0.l1_2.c), impl)
                }
                impl.t(false)
                trailing.invoke(impl, 0)
                impl.t(false)
                impl.t(true)
                impl.t(false)
                impl.t(false)
            }

            // Kind 2 calls the three-argument content in first with null, the composer and 0. It
            // never reads second.
            2 -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as i0.s_2
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                val content = first as (Any?, Any?, Any?) -> Any?
                content.invoke(null, composer, 0)
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    val impl = composer as i0.s_2
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                // The final kind emits the same way as kind 2, but it first hands second to a_2.r.
                val content = first as (Any?, Any?, Any?) -> Any?
                com.ironsource.adapters.ironsource.a_2.r(second)
                content.invoke(null, composer, 0)
            }
        }
    }
}
