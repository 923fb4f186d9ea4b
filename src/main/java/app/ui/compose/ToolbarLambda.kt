/*
 * Two-argument body with two modes chosen by kind. Kind 0 builds colors from color and the primary
 * value read through impl.m(d0.a0_2.a), and gets or creates an interaction source. It then calls
 * mh.e_2.a with a TextLambda label showing content. Any other kind reads a text style through
 * impl.m(g0.h1_2.a) and passes color, that style and a body built from state and content to
 * ff.a0_2.h.
 */
package app.ui.compose

import kotlin.jvm.internal.Lambda

class ToolbarLambda(
    val kind: Int,
    val color: Long,
    state: w.v0_2?,
    val content: Any?,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    val state: Any? = state

    /**
     * Both branches go to the same overload, which chooses the mode itself.
     */
    override operator fun invoke(p1: Any?, p2: Any?) {
        if (kind == 0) {
            invoke(p1 as i0.n_2, (p2 as Number).toInt())
        } else {
            invoke(p1 as i0.n_2, (p2 as Number).toInt())
        }
    }

    fun invoke(composer: i0.n_2, changed: Int) {
        when (kind) {
            0 -> {
                // Kind 0 skips on changed and 0xb == 2, while the other kind uses changed and 3 ==
                // 2. For example, changed 10 gives 10 here but 2 under mask 3, so only the other
                // kind can skip it.
                if ((changed and 0xb) == 2) {
                    val impl = composer as i0.s_2
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                val contentPadding = d0.u_2.a
                val contentColor = color
                val impl = composer as i0.s_2
                impl.U(182742216)
                val transparent = a1.s_2.f
                val primary = (impl.m(d0.a0_2.a) as d0.y_2).a()
                pg.a_2.s(impl)
                // Transparent fills the first and third color positions, contentColor the second,
                // and the value from primary and 0.38 the fourth.
                val disabledColor = a1.s_2.b(primary, 0.38f)
                val colors = d0.f0_2(transparent, contentColor, transparent, disabledColor)
                impl.t(false)

                com.ironsource.adapters.ironsource.a_2.r(state)
                val onClick = d0.v1_2(1)
                // content must be a String in kind 0 and a Function3 in the other kind. Any other
                // value throws ClassCastException.
                val text = content as String
                val label = q0.h_2.v(composer, -929149933, TextLambda(text))

                impl.U(288797557)
                val modifier = u0.l_2.b

                impl.U(-492369756)

                var interactionSource = impl.K()
                // A new v.n_2 is created and stored with impl.g0 only when impl.K() returns
                // i0.m_2.b. Otherwise the value it returned is used.
                if (interactionSource === i0.m_2.b) {
                    interactionSource = v.n_2()
                    impl.g0(interactionSource)
                }
                impl.t(false)
                // The onClick from d0.v1_2(1) is passed with enabled true, and the last two ints
                // are passed as given.
                mh.e_2.a(
                    onClick,
                    modifier,
                    true,
                    interactionSource as v.m_2,
                    null,
                    (impl.m(d0.u1_2.a) as d0.t1_2).a,
                    null,
                    colors,
                    d0.u_2.d,
                    label,
                    impl,
                    805306368,
                    0,
                )
                impl.t(false)
            }

            else -> {
                if ((changed and 3) == 2) {
                    val impl = composer as i0.s_2
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                val contentColor = color
                val typographyLocal = g0.h1_2.a
                val textStyle = ((composer as i0.s_2).m(typographyLocal) as g0.g1_2).m
                // state must be a non-null w.v0_2 here, even though the constructor accepts null.
                // It is wrapped with body in u.j0_2(8, padding, body).
                val padding = state as w.v0_2
                val body = content as Function3<*, *, *, *>
                ff.a0_2.h(
                    contentColor,
                    textStyle,
                    q0.h_2.v(composer, 1327513942, u.j0_2(8, padding, body)),
                    composer,
                    384,
                )
            }
        }
    }
}
