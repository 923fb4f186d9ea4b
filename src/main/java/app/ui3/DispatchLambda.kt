/*
 * Packs many unrelated two-argument function bodies into one class: `kind` picks the body, and
 * `receiver` and `content` hold the two captured values, cast to whatever type that kind expects.
 * The two-argument `invoke` is the single entry point. Kinds 0, 1, 16, 17 and any unlisted value
 * run there directly. Kinds 3 and 5 go to `measure` with the constraints taken from the second
 * argument. The rest go to the composer overload with the second argument as an Int flags value.
 * Kind 3 in `measure` builds a new kind-2 instance, so its content later runs through the composer
 * overload's kind 2 branch.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui3

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Several lambdas share this class; [kind] selects which body runs.
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val content: Any?,
) : Lambda<Any?>(2), ye.e_2<Any?, Any?, Any?> {

    /**
     * Only kinds 3 and 5 reach here from the two-argument `invoke`, but any kind other than 3
     * takes the else branch.
     */
    fun measure(scope: n1.d1_2, constraints: Long): n1.h0_2 {
        when (this.kind) {
            3 -> {
                // Wraps `content` in a kind-2 instance carrying the scope built from these
                // constraints, hands it to `scope.G`, and lets the `receiver` policy produce the
                // result from the returned measurables.
                val columnScope = w.u_2(scope, constraints)
                val columnContent = DispatchLambda(2, this.content as ye.f_2<Any?, Any?, Any?, Any?>, columnScope)
                val measurables = scope.G(Unit, q0.c_2(-1945019079, columnContent, true))
                return (this.receiver as n1.g0_2).a(scope, measurables, constraints)
            }
            else -> {
                // The item provider is built from `receiver` and `scope`, and `content` gets it
                // together with the constraints rewrapped as `i2.a_2`; its return value is the
                // measure result.
                val itemProvider = androidx.compose.foundation.lazy.layout.j0_2(
                    this.receiver as androidx.compose.foundation.lazy.layout.d0_2,
                    scope,
                )
                return (this.content as ye.e_2<Any?, Any?, Any?>).invoke(itemProvider, i2.a_2(constraints)) as n1.h0_2
            }
        }
    }

    /**
     * Handles the composer-based kinds; `changed` is the Int flags value passed by the
     * two-argument `invoke`.
     */
    fun invoke(composer: i0.n_2, changed: Int) {
        val emptyModifier: u0.l_2 = u0.l_2.b
        when (this.kind) {
            2 -> {
                // Skip check repeated in most branches: when `changed and 0xb` equals 2 (for
                // example `changed` 2 or 6, but not 3) and `B()` returns true, it calls `P()` and
                // returns without running the body.
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as i0.s_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                (this.receiver as ye.f_2<Any?, Any?, Any?, Any?>).invoke(this.content as w.u_2, composer, 0)
                return
            }
            4 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as i0.s_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                val itemProvider = this.receiver as androidx.compose.foundation.lazy.layout.d0_2
                val itemsHolder = itemProvider.b.invoke() as x.n_2
                val interval = this.content as androidx.compose.foundation.lazy.layout.c0_2
                // `interval.c` caches the item's position. If it is past the end (cached 5 with
                // count 3) or the key stored there no longer equals `interval.a`, the index is
                // looked up again by key. It is written back only when found, so a -1 result
                // leaves the old cache in place.
                var index = interval.c
                val items = itemsHolder as x.o_2
                val count = items.c()
                val key = interval.a
                if (index >= count || items.d(index) != key) {
                    index = items.d.a(key)
                    if (index != -1) {
                        interval.c = index
                    }
                }
                val present = index != -1
                val composerImpl = composer as i0.s_2
                // The group is keyed on `present`, so switching between found and missing replaces
                // the item's content rather than reusing it.
                composerImpl.W(present)
                val groupChanged = composerImpl.h(present)
                if (present) {
                    androidx.compose.foundation.lazy.layout.a0_2.f(items, itemProvider.a, index, interval.a, composerImpl, 0)
                } else {
                    composerImpl.q(groupChanged)
                }
                composerImpl.w()
                i0.u_2.a(key, p.v_2(interval, 13), composerImpl)
                return
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as i0.s_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                val scope = this.receiver as androidx.compose.foundation.lazy.layout.z0_2
                // The holder is stored in `scope.b` before `content` runs, so the content sees the
                // value for this composition.
                val holder: r0.j_2 = q0.h_2.e0(composer)
                scope.b.setValue(holder)
                (this.content as ye.f_2<Any?, Any?, Any?, Any?>).invoke(scope, composer, 8)
                return
            }
            7 -> {
                // Kinds 7, 8 and 9 test `changed and 3` rather than `and 0xb`.
                if ((changed and 3) == 2) {
                    val composerImpl = composer as i0.s_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                val composerImpl = composer as i0.s_2
                composerImpl.m(q1.y0_2.a)
                // The string is read from the resources of the Context fetched through the
                // composer, so it follows the current configuration.
                val text = (composerImpl.m(q1.y0_2.b) as Context).resources.getString(2131886415)
                val paddedModifier: u0.o_2 = androidx.compose.foundation.layout.a_2.s(
                    this.receiver as u0.o_2, g0.a_2.a, 0.0f, g0.a_2.b, 10,
                )
                composerImpl.U(-874813489)
                val textChanged = composerImpl.g(text)
                var semantics = composerImpl.K()
                // The semantics block is cached in the composer slot and rebuilt only when the
                // text changed or the slot still holds the `i0.m_2.b` marker; the new block is
                // written back with `g0`.
                if (textChanged || semantics === i0.m_2.b) {
                    semantics = t.i1_2(text, 1)
                    composerImpl.g0(semantics)
                }
                val semanticsBlock = semantics as ye.c_2<Any?, Any?>
                composerImpl.t(false)
                val boxModifier = paddedModifier.d(t1.m_2.a(emptyModifier, false, semanticsBlock))
                val boxContent = this.content as ye.e_2<Any?, Any?, Any?>
                composerImpl.U(733328855)
                val measurePolicy: n1.g0_2 = w.o_2.c(u0.a_2.b, true, composerImpl)
                composerImpl.U(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap: i0.s1_2 = composerImpl.p()
                val nodeFactory: p1.j_2 = p1.k_2.b
                val skippableContent: q0.c_2 = androidx.compose.ui.layout.a_2.h(boxModifier)
                if (composerImpl.a !is i0.e_2) {
                    jf.c0_2.d0()
                    throw NullPointerException()
                }
                composerImpl.X()
                // When `O` is true a new node is created from `nodeFactory`; otherwise `j0()` is
                // called instead.
                if (composerImpl.O) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                ff.a0_2.z0(composerImpl, measurePolicy, p1.k_2.e)
                ff.a0_2.z0(composerImpl, localMap, p1.k_2.d)
                val setCompositeKeyHash: p1.i_2 = p1.k_2.f
                // The composite key hash is written when `O` is true or when the slot value
                // differs from the current hash.
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    p7.w_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                skippableContent.invoke(i0.n2_2(composerImpl), composerImpl, 0)
                composerImpl.U(2058660585)
                boxContent.invoke(composerImpl, 0)
                // These four closings pair in reverse order with `U(2058660585)`, `X()`,
                // `U(-1323940314)` and `U(733328855)` above; dropping or reordering one leaves the
                // groups unbalanced.
                composerImpl.t(false)
                composerImpl.t(true)
                composerImpl.t(false)
                composerImpl.t(false)
                return
            }
            8 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as i0.s_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // Same layout sequence as kind 7, but with a row measure policy built from
                // `w.k_2.e` and `u0.a_2.k`, and `receiver` applied to the modifier as a `w.v0_2`.
                val rowModifier: u0.o_2 = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.a_2.f(emptyModifier, g0.m_2.b, g0.m_2.c),
                    this.receiver as w.v0_2,
                )
                val arrangement: w.e_2 = w.k_2.e
                val alignment: u0.f_2 = u0.a_2.k
                val rowContent = this.content as ye.f_2<Any?, Any?, Any?, Any?>
                val composerImpl = composer as i0.s_2
                composerImpl.U(693286680)
                val measurePolicy: n1.g0_2 = w.e1_2.a(arrangement, alignment, composerImpl)
                composerImpl.U(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap: i0.s1_2 = composerImpl.p()
                val nodeFactory: p1.j_2 = p1.k_2.b
                val skippableContent: q0.c_2 = androidx.compose.ui.layout.a_2.h(rowModifier)
                if (composerImpl.a !is i0.e_2) {
                    jf.c0_2.d0()
                    throw NullPointerException()
                }
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.j0()
                }
                ff.a0_2.z0(composerImpl, measurePolicy, p1.k_2.e)
                ff.a0_2.z0(composerImpl, localMap, p1.k_2.d)
                val setCompositeKeyHash: p1.i_2 = p1.k_2.f
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    p7.w_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                skippableContent.invoke(i0.n2_2(composerImpl), composerImpl, 0)
                composerImpl.U(2058660585)
                // Row content receives `w.g1_2.a` as its scope and 6 as its flags, then the same
                // four closing calls follow.
                rowContent.invoke(w.g1_2.a, composerImpl, 6)
                composerImpl.t(false)
                composerImpl.t(true)
                composerImpl.t(false)
                composerImpl.t(false)
                return
            }
            9 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as i0.s_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                g0.e1_2.a((this.receiver as g0.g1_2).j, this.content as ye.e_2<Any?, Any?, Any?>, composer, 0)
                return
            }
            10 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as i0.s_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                com.ironsource.adapters.ironsource.a_2.r(this.receiver)
                throw NullPointerException()
            }
            11 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as i0.s_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // Reads the Boolean in `receiver.f` and composes `content` only while it is true,
                // keying the group on that value as kind 4 does.
                val visible = (this.receiver as n1.t_2).f.getValue() as Boolean
                val visibleContent = this.content as ye.e_2<Any?, Any?, Any?>
                val composerImpl = composer as i0.s_2
                composerImpl.W(visible)
                val groupChanged = composerImpl.h(visible)
                if (visible) {
                    visibleContent.invoke(composerImpl, 0)
                } else {
                    composerImpl.q(groupChanged)
                }
                composerImpl.w()
                return
            }
            12 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as i0.s_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                b7.b_2.C(this.receiver as String, this.content as String, composer)
                return
            }
            13 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as i0.s_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // `receiver` and `content` are captured in a `t.s0_2` of kind 12 and passed to
                // `d0.l1_2.a`; the nulls and zeros fill its remaining parameters.
                d0.l1_2.a(
                    h2.b_2.a,
                    t.s0_2(12, this.receiver as i0.i1_2, this.content as Array<Any?>),
                    null, null, null, null, 0L, 0L, null,
                    composer, 6, 508,
                )
                return
            }
            // Passes `content` as an `x3.l_2` to the function stored in `receiver.m`, with 8 as
            // flags.
            14 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as i0.s_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                (this.receiver as y3.m_2).m.invoke(this.content as x3.l_2, composer, 8)
                return
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as i0.s_2
                    if (composerImpl.B()) {
                        composerImpl.P()
                        return
                    }
                }
                // Kind 15 and any other unlisted kind: the entry's `c` is cast to `y3.h_2` and its
                // `l` function is called with the scope in `content`, the entry itself, and 72 as
                // flags.
                val entry = this.receiver as x3.l_2
                val destination = entry.c as y3.h_2
                val scope = this.content as r.p_2
                destination.l.invoke(scope, entry, composer, 72)
                return
            }
        }
    }

    /**
     * Composer kinds return Unit; kinds 3 and 5 return the measure result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // Passes the change to `l1.e_2.a` with `receiver`, calls `change.a()`, then
                // records the second argument's offset in the LongRef held in `content`.
                val change = p1 as k1.s_2
                val offset = (p2 as z0.c_2).a
                l1.e_2.a(this.receiver as l1.d_2, change)
                change.a()
                (this.content as Ref.LongRef).element = offset
                Unit
            }
            1 -> {
                // Stores the previous value plus `content.a` applied to the delta: with a stored
                // 10 and an input of 14, `a` gets 4, and if it returned 3 the ref becomes 13.
                val value = (p1 as Number).toFloat()
                val previous = this.receiver as Ref.FloatRef
                val last = previous.element
                previous.element = (this.content as u.l1_2).a(value - last) + last
                Unit
            }
            // The second argument's `a` field is the packed Long constraints value that `measure`
            // expects.
            3, 5 -> measure(p1 as n1.d1_2, (p2 as i2.a_2).a)
            2, 4, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 -> {
                invoke(p1 as i0.n_2, (p2 as Number).toInt())
                Unit
            }
            16 -> {
                // A null second argument does nothing. Otherwise the enum's ordinal picks a widget
                // class name for `info.g`, and HEADER additionally calls `info.h(true)`.
                val info = p2 as a3.l_2?
                if (info != null) {
                    val type = this.content as fd.p0_2
                    // Ordinal 4 yields EditText, ordinals 0 and 7 yield an empty string, and any
                    // ordinal above 8 throws.
                    val className = when (type.ordinal) {
                        0, 7 -> ""
                        1 -> "android.widget.Button"
                        2 -> "android.widget.ImageView"
                        3, 5 -> "android.widget.TextView"
                        4 -> "android.widget.EditText"
                        6 -> "android.widget.TabWidget"
                        8 -> "android.widget.Spinner"
                        else -> throw androidx.fragment.app.z_2()
                    }
                    info.g(className)
                    if (fd.p0_2.HEADER == type) {
                        info.h(true)
                    }
                }
                Unit
            }
            17 -> {
                val view = p1 as View
                val event = p2 as MotionEvent
                // Touches are ignored unless the view is enabled, clickable and has click
                // listeners. ACTION_DOWN (0) starts the `receiver` animation, and ACTION_UP (1) or
                // ACTION_CANCEL (3) starts the `content` animation. Other actions, such as
                // ACTION_MOVE (2), start none, and a null animation is skipped.
                if (view.isEnabled && view.isClickable && view.hasOnClickListeners()) {
                    val action = event.action
                    if (action != 0) {
                        if (action == 1 || action == 3) {
                            val animation = this.content as Animation?
                            if (animation != null) {
                                view.startAnimation(animation)
                            }
                        }
                    } else {
                        val animation = this.receiver as Animation?
                        if (animation != null) {
                            view.startAnimation(animation)
                        }
                    }
                }
                Unit
            }
            else -> {
                // Default two-argument case: the items derived from `div` are passed with the view
                // and `content` to `binder.a`.
                val itemView = p1 as View
                val div = p2 as fd.j0_2
                val binder = this.receiver as nb.e_2
                val items = xd.b0_2.j1(div)
                binder.a(itemView, this.content as jb.n_2, items)
                Unit
            }
        }
    }
}
