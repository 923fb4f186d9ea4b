/*
 * One lambda class serves many behaviours: matrixRow picks a branch, and that branch casts the
 * three captured values to the types it needs. The one-argument invoke at the end is the entry
 * point. It casts its input, then handles the row directly or hands it to a helper. Rows 0, 1, 13
 * and 19 go to the scope-taking invoke. Rows 5 to 9 go to drawItems, rows 20 and 21 to
 * applyLayoutState, and rows 23, 25, 28 and any unlisted row to dispatchProperty. A matrixRow that
 * does not match the captured types fails with a ClassCastException on the first cast.
 */
package app.compose

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs

// A single lambda class whose behaviour is chosen by matrixRow;
// arg1, arg2 and arg3 are the captured values.
@Suppress("UNCHECKED_CAST")
class SwitchLambda(
    @JvmField val matrixRow: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
) : Lambda<Any?>(1), ye.c_2<Any?, Any?> {

    /**
     * Row 20 sets the orientation of a pb.s_2, and any other row (21 in practice) sets the wrap
     * direction of a pb.d0_2. Either way the value is 1 when r7.l1_2.Z0 returns false and 0 when
     * it returns true.
     */
    fun applyLayoutState(value: fd.h4_2) {
        when (matrixRow) {
            20 -> {
                (arg1 as pb.s_2).setOrientation(
                    if (!r7.l1_2.Z0(arg2 as fd.j4_2, arg3 as xc.g_2)) 1 else 0
                )
            }
            else -> {
                (arg1 as pb.d0_2).setWrapDirection(
                    if (!r7.l1_2.Z0(arg2 as fd.j4_2, arg3 as xc.g_2)) 1 else 0
                )
            }
        }
    }

    /**
     * Reached for rows 23, 25 and 28, and through the else branch for any row that invoke does not
     * list. Every branch reads its expressions through the resolver captured in arg2.
     */
    fun dispatchProperty(value: Any?) {
        when (matrixRow) {
            23 -> {
                val source = arg1 as fd.i4_2
                val resolver = arg2 as xc.g_2
                // Combine the three boolean expressions into bit flags.
                var flags = if (source.c.a(resolver) as Boolean) 1 else 0
                if (source.d.a(resolver) as Boolean) {
                    flags = flags or 2
                }
                val result = if (source.b.a(resolver) as Boolean) flags or 4 else flags
                (arg3 as ye.c_2<Any?, Any?>).invoke(result)
            }
            25 -> {
                val source = arg1 as fd.qc_2
                val resolver = arg2 as xc.g_2
                val longValue = (source.l.a(resolver) as Number).toLong()
                // Clamp the long value to the Int range.
                var clamped = Int.MIN_VALUE
                // Shifting right by 31 leaves 0 or -1 only when the value fits in an Int. For
                // example, 3_000_000_000 shifts to 1 and clamps to Int.MAX_VALUE, -5 shifts to -1
                // and stays -5, and -3_000_000_000 shifts to -2 and keeps Int.MIN_VALUE.
                val high = longValue shr 31
                if (high != 0L && high != -1L) {
                    if (longValue > 0L) {
                        clamped = Int.MAX_VALUE
                    }
                } else {
                    clamped = longValue.toInt()
                }
                val target = arg3 as pb.w_2
                // Both calls get the same clamped value. The first pairs it with the unit read
                // from m, and the second with the double read from s.
                r7.l1_2.F(target, clamped, source.m.a(resolver) as fd.yd_2)
                r7.l1_2.I(target, (source.s.a(resolver) as Number).toDouble(), clamped)
            }
            28 -> {
                val tabs = arg1 as fd.gf_2
                val titleStyle = tabs.y
                val titlePadding = titleStyle.q
                val lineHeightExpression = titleStyle.p
                // When p is null the height falls back to h times 1.3, truncated by toLong. For
                // example, 16 gives 20.8, which becomes 20.
                val lineHeight = if (lineHeightExpression != null) {
                    (lineHeightExpression.a(arg2 as xc.g_2) as Number).toLong()
                } else {
                    ((titleStyle.h.a(arg2 as xc.g_2) as Number).toFloat() * 1.3f).toLong()
                }
                val resolver = arg2 as xc.g_2
                // Sum the line height with the vertical paddings to get the total height.
                val withTitleTop = (titlePadding.f.a(resolver) as Number).toLong() + lineHeight
                val withTitleBottom = (titlePadding.a.a(resolver) as Number).toLong() + withTitleTop
                val outerPadding = tabs.z
                val withOuterTop = (outerPadding.f.a(resolver) as Number).toLong() + withTitleBottom
                // The total is the line height plus the top and bottom padding of both the title
                // and the outer padding. For example, 20 + 4 + 4 + 8 + 8 = 44, which K1 then
                // converts with the view's display metrics.
                val totalHeight = (outerPadding.a.a(resolver) as Number).toLong() + withOuterTop
                val view: View = arg3 as vc.e0
                val displayMetrics = view.resources.displayMetrics
                val layoutParams = view.layoutParams
                // Writes into the existing layout params object rather than assigning a new one.
                // If the view has no layout params, this line throws a NullPointerException.
                layoutParams.height = r7.l1_2.K1(totalHeight, displayMetrics)
            }
            else -> {
                val titleStyle = arg1 as fd.ff_2
                val resolver = arg2 as xc.g_2
                // The else branch handles every other row and uses the same Int clamp as row 25 on
                // the value read from h.
                val longValue = (titleStyle.h.a(resolver) as Number).toLong()
                // Clamp the long value to the Int range.
                var clamped = Int.MIN_VALUE
                val high = longValue shr 31
                if (high != 0L && high != -1L) {
                    if (longValue > 0L) {
                        clamped = Int.MAX_VALUE
                    }
                } else {
                    clamped = longValue.toInt()
                }
                val textView = arg3 as vc.i0_2
                val unitExpression = titleStyle.i
                r7.l1_2.F(textView, clamped, unitExpression.a(resolver) as fd.yd_2)
                r7.l1_2.I(textView, (titleStyle.o.a(resolver) as Number).toDouble(), clamped)
                val lineHeightExpression = titleStyle.p
                // The line height is passed as null when p is absent, and the unit comes from i,
                // the same unit the size call uses.
                r7.l1_2.J(
                    textView,
                    if (lineHeightExpression != null) lineHeightExpression.a(resolver) as Long? else null,
                    unitExpression.a(resolver) as fd.yd_2
                )
            }
        }
    }

    /**
     * Places children inside a placement scope. Row 9 and any other unlisted row reach the else
     * branch, which loops over the measured children.
     */
    fun drawItems(placementScope: n1.q0_2) {
        when (matrixRow) {
            5 -> {
                val node = arg1 as w.p0_2
                // When r is true, placement goes through q0_2.g and also passes the scope.
                // Otherwise q0_2.c receives only the placeable and the two offsets. In both cases
                // p and q are converted through density.B.
                if (node.r) {
                    val placeable = arg2 as n1.r0_2
                    val density: i2.b_2 = arg3 as n1.i0_2
                    n1.q0_2.g(placementScope, placeable, density.B(node.p), density.B(node.q))
                } else {
                    val placeable = arg2 as n1.r0_2
                    val density: i2.b_2 = arg3 as n1.i0_2
                    val xPosition = density.B(node.p)
                    val yPosition = density.B(node.q)
                    n1.q0_2.c(placeable, xPosition, yPosition, 0.0f)
                }
            }
            6 -> {
                arg1 as w.q0_2
                throw NullPointerException()
            }
            7 -> {
                val node = arg1 as w.u0_2
                if (node.t) {
                    val placeable = arg2 as n1.r0_2
                    val density: i2.b_2 = arg3 as n1.i0_2
                    n1.q0_2.g(placementScope, placeable, density.B(node.p), density.B(node.q))
                } else {
                    val placeable = arg2 as n1.r0_2
                    val density: i2.b_2 = arg3 as n1.i0_2
                    val xPosition = density.B(node.p)
                    val yPosition = density.B(node.q)
                    n1.q0_2.c(placeable, xPosition, yPosition, 0.0f)
                }
            }
            8 -> {
                val placeable = arg1 as n1.r0_2
                val measureScope = arg2 as n1.i0_2
                val node = arg3 as w.z0_2
                // Only the x offset depends on the layout direction; the y offset comes straight
                // from d().
                val xPosition = measureScope.B(node.p.b(measureScope.layoutDirection))
                val yPosition = measureScope.B(node.p.d())
                n1.q0_2.c(placeable, xPosition, yPosition, 0.0f)
            }
            else -> {
                val measurePolicy = arg1 as w.c1_2
                val measureResult = arg2 as w.a1_2
                val layoutDirection: i2.k_2 = (arg3 as n1.i0_2).layoutDirection
                // Visits indices b until c. The main-axis array is indexed relative to b, so with
                // b = 2 and c = 5 it reads mainPositions[0] to mainPositions[2].
                for (index in measureResult.b until measureResult.c) {
                    val placeable = measurePolicy.f[index]!!
                    val parentData = (measurePolicy.e[index] as n1.f0_2).a() as? w.d1_2
                    // A child's own alignment in its parent data takes precedence over the
                    // policy's default d.
                    val alignment: mh.e_2 = parentData?.c ?: measurePolicy.d
                    val crossAxisSize = measurePolicy.a(placeable)
                    // The cross-axis room left for alignment is the line size a minus the child's
                    // own size. For example, 100 - 40 = 60.
                    val remaining = measureResult.a - crossAxisSize
                    val orientation = measurePolicy.a
                    // With orientation 1, alignment always uses left-to-right direction. Otherwise
                    // it uses the scope's layout direction.
                    val crossPosition = alignment.i(
                        remaining,
                        if (orientation == 1) i2.k_2.Ltr else layoutDirection,
                        placeable,
                        measureResult.d
                    )
                    val firstIndex = measureResult.b
                    val mainPositions = measureResult.e
                    // Orientation 1 puts the main-axis position on x and the cross position on y.
                    // Any other orientation swaps them.
                    if (orientation == 1) {
                        n1.q0_2.c(placeable, mainPositions[index - firstIndex], crossPosition, 0.0f)
                    } else {
                        n1.q0_2.c(placeable, crossPosition, mainPositions[index - firstIndex], 0.0f)
                    }
                }
            }
        }
    }

    // Registers the captured values and returns the result that undoes the registration.
    fun invoke(scope: i0.r0_2): i0.q0_2 = when (matrixRow) {
        0 -> {
            val dispatcher = arg1 as d.g0_2
            val owner = arg2 as androidx.lifecycle.y_2
            val callback = arg3 as e.i_2
            dispatcher.a(owner, callback)
            // The callback is registered with dispatcher.a before the returned e.c_2 wraps it.
            e.c_2(callback, 1)
        }
        1 -> {
            val list = arg1 as s0.v_2
            val listener = arg3 as r.w_2
            r.k_2(list, arg2, listener)
        }
        13 -> {
            val registry = arg1 as r0.j_2
            // A key that is already in b throws before anything changes. The key is removed from a
            // before the entry is stored in b, so it is never present in both maps.
            if (registry.b.containsKey(arg2)) {
                throw IllegalArgumentException("Key " + arg2 + " was used multiple times ")
            }
            registry.a.remove(arg2)
            val entries = registry.b
            val entry = arg3 as r0.i_2
            entries.put(arg2, entry)
            r.k_2(entry, registry, arg2)
        }
        else -> {
            val list = arg1 as s0.v_2
            val backStackEntry = arg2 as x3.l_2
            // The back stack entry is added to the list first, and only then is the result built
            // from the navigator, the entry and the list.
            list.add(backStackEntry)
            val navigator = arg3 as y3.n_2
            r.k_2(navigator, backStackEntry, list)
        }
    }

    /**
     * Rows that only act for their side effects return Unit. Rows 10 and 14 return true, row 3
     * returns an a1.s0_2, row 15 returns a traversal action, and row 18 returns an entry or null.
     */
    override fun invoke(input: Any?): Any? = when (matrixRow) {
        0, 1, 13, 19 -> {
            invoke(input as i0.r0_2)
        }
        2 -> {
            val scope = input as a1.z_2
            val firstState = arg1 as i0.p3_2?
            val firstValue = if (firstState != null) (firstState.value as Number).toFloat() else 1.0f
            val layerScope = scope as a1.k0_2
            layerScope.a(firstValue)
            val secondState = arg2 as i0.p3_2?
            layerScope.e(if (secondState != null) (secondState.value as Number).toFloat() else 1.0f)
            layerScope.g(if (secondState != null) (secondState.value as Number).toFloat() else 1.0f)
            val thirdState = arg3 as i0.p3_2?
            layerScope.n(if (thirdState != null) (thirdState.value as a1.s0_2).a else a1.s0_2.b)
            Unit
        }
        3 -> {
            // Ordinal 0 prefers arg2's data and falls back to arg3's. Ordinal 1 uses arg1
            // directly. Ordinal 2 prefers arg3's data and falls back to arg2's. Any other ordinal
            // throws.
            val ordinal = (input as r.m0_2).ordinal
            val origin: a1.s0_2? = if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw androidx.fragment.app.z_2()
                    }
                    val thirdData = (arg3 as r.x0_2).c.d
                    if (thirdData != null) {
                        a1.s0_2(thirdData.b)
                    } else {
                        val secondData = (arg2 as r.v0_2).b.d
                        if (secondData != null) a1.s0_2(secondData.b) else null
                    }
                } else {
                    arg1 as a1.s0_2?
                }
            } else {
                val secondData = (arg2 as r.v0_2).b.d
                if (secondData != null) {
                    a1.s0_2(secondData.b)
                } else {
                    val thirdData = (arg3 as r.x0_2).c.d
                    if (thirdData != null) a1.s0_2(thirdData.b) else null
                }
            }
            // Whatever the source, the result is a new a1.s0_2 holding either the chosen field a
            // or the default a1.s0_2.b.
            a1.s0_2(if (origin != null) origin.a else a1.s0_2.b)
        }
        4 -> {
            val delta = (input as Number).toFloat()
            // When arg1.r is false the delta is negated before it reaches arg2.a, and the returned
            // amount is negated back. This keeps consumed in the caller's sign.
            var sign = 1.0f
            if (!(arg1 as u.s_2).r) {
                sign = -1.0f
            }
            val consumed = (arg2 as u.l1_2).a(sign * delta) * sign
            // Partial consumption triggers the report. For example, a delta of 10 with only 6
            // consumed passes the message "(6.0 < 10.0)" to arg3.
            if (abs(consumed) < abs(delta)) {
                (arg3 as jf.e1_2).a(
                    jf.c0_2.d(
                        "Scroll animation cancelled because scroll was not consumed (" +
                            consumed + " < " + delta + ")",
                        null
                    )
                )
            }
            Unit
        }
        5, 6, 7, 8, 9 -> {
            drawItems(input as n1.q0_2)
            Unit
        }
        10 -> {
            val index = (input as Number).toInt()
            val itemProvider = (arg1 as ye.a_2<*>).invoke() as x.n_2
            // Valid indices are 0 up to but not including the provider's count c(). With a count
            // of 5, index 5 or -1 throws before any call is started.
            if (index < 0 || index >= (itemProvider as x.o_2).c()) {
                throw IllegalArgumentException(
                    "Can't scroll to index " + index + ", it is out of bounds [0, " +
                        (itemProvider as x.o_2).c() + ")"
                )
            }
            xd.b0_2.f1(
                arg2 as jf.b0_2,
                null,
                0,
                androidx.compose.foundation.lazy.layout.w0_2(arg3 as x.c_2, index, null),
                3
            )
            true
        }
        11 -> {
            val receiver = input as t1.w_2
            val text = arg1 as String
            t1.s_2.e.a(receiver, text)
            val state = arg2 as d0.x0_2
            // The extra action is added only while the state's current value is Open.
            if (state.a.f.value as d0.y0_2 == d0.y0_2.Open) {
                val action = d0.s_2(1, state, arg3 as jf.b0_2)
                (receiver as t1.k_2).e(t1.j_2.r, t1.a_2(null, action))
            }
            Unit
        }
        14 -> {
            val target = input as w0.f_2
            val accepted = arg1 as Ref.BooleanRef
            // The flag accumulates with OR, so after visiting several targets it stays true once
            // any target has accepted. Only accepting targets are added to the drag-and-drop
            // manager's set b.
            val previous = accepted.element
            val accepts = target.w0(arg2 as w0.b_2)
            val parent = arg3 as w0.f_2
            if (accepts) {
                ((p1.g_2.A(parent) as q1.x_2).dragAndDropManager as q1.s1_2).b.add(target)
            }
            accepted.element = previous or accepts
            true
        }
        15 -> {
            val node = input as p1.t1_2
            if (node is w0.d_2) {
                // A node stops the traversal only when it is a w0.d_2, is registered in the
                // manager's set, and passes the hit test at the event's x and y. That node is then
                // stored in arg1.
                if (((p1.g_2.A(arg2 as w0.f_2) as q1.x_2).dragAndDropManager as q1.s1_2).b.contains(node)) {
                    val event = arg3 as w0.b_2
                    if (q0.h_2.i(node, q0.h_2.c(event.a.x, event.a.y))) {
                        (arg1 as Ref.ObjectRef<Any?>).element = node
                        p1.s1_2.CancelTraversal
                    } else {
                        p1.s1_2.ContinueTraversal
                    }
                } else {
                    p1.s1_2.ContinueTraversal
                }
            } else {
                p1.s1_2.ContinueTraversal
            }
        }
        16 -> {
            val drawScope = input as c1.g_2
            val holder = arg1 as k2.g_2
            val layoutNode = arg2 as androidx.compose.ui.node.a_2
            val view: View = arg3 as k2.g_2
            val canvasHolder = drawScope.Z().a()
            // Flag w is true only while the view is being drawn and is reset right after. A GONE
            // view is skipped entirely, and w stays untouched.
            if (holder.view.visibility != View.GONE) {
                holder.w = true
                val container = layoutNode.k as? q1.x_2
                if (container != null) {
                    val canvas = a1.e_2.a(canvasHolder)
                    container.androidViewsHandler
                    view.draw(canvas)
                }
                holder.w = false
            }
            Unit
        }
        17 -> {
            val cause = input as Throwable
            (arg1 as ye.c_2<Any?, Any?>).invoke(cause)
            val holder = arg2 as b5.i_2
            (holder.c as lf.h_2).v(cause)
            // Hand every remaining element to the callback together with the cause.
            do {
                var element = (holder.c as lf.h_2).r()
                // An lf.k_2 result counts as no element, so the loop ends either on null or on
                // that marker.
                if (element is lf.k_2) {
                    element = null
                }
                val handled = if (element != null) {
                    (arg3 as ye.e_2<Any?, Any?, Any?>).invoke(element, cause)
                    Unit
                } else {
                    null
                }
            } while (handled != null)
            Unit
        }
        18 -> {
            val entry = input as x3.l_2
            val destination = entry.c as? x3.c0_2
            var result: Any? = null
            // The result stays null when the entry's destination is not an x3.c0_2 or when the
            // navigator returns null.
            if (destination != null) {
                val navigator = arg1 as x3.w0_2
                val arguments = entry.a()
                val navOptions = arg2 as x3.l0_2?
                com.ironsource.adapters.ironsource.a_2.r(arg3)
                val navigated = navigator.c(destination, arguments, navOptions)
                if (navigated != null) {
                    // When the navigator returns the same destination, the original entry is
                    // reused. Otherwise a new object is built from the new destination and the
                    // arguments it derives.
                    result = if (navigated == destination) {
                        entry
                    } else {
                        val navigatorState = navigator.b()
                        val newArguments = navigated.d(entry.a())
                        val stateHolder = navigatorState.h
                        a2.l0_2.d(stateHolder.a, navigated, newArguments, stateHolder.k(), stateHolder.p)
                    }
                }
            }
            result
        }
        20, 21 -> {
            applyLayoutState(input as fd.h4_2)
            Unit
        }
        22 -> {
            val size = input as fd.s5_2
            val callback = arg1 as ye.c_2<Any?, Any?>
            val displayMetrics = (arg2 as ViewGroup).resources.displayMetrics
            callback.invoke(r7.l1_2.U1(size, displayMetrics, arg3 as xc.g_2))
            Unit
        }
        23, 25, 28 -> {
            dispatchProperty(input)
            Unit
        }
        24 -> {
            val view = input as View
            (arg1 as mb.s0_2).c.bindView(
                view,
                arg2 as fd.d5_2,
                arg3 as jb.n_2
            )
            Unit
        }
        26 -> {
            val longValue = (input as Number).toLong()
            r7.l1_2.J(
                arg1 as pb.r_2,
                longValue,
                (arg2 as fd.kg_2).t.a(arg3 as xc.g_2) as fd.yd_2
            )
            Unit
        }
        27 -> {
            val disabled = input as Boolean
            val divTabsAdapter = (arg1 as pb.b0_2).divTabsAdapter
            if (divTabsAdapter != null) {
                arg2 as ob.g_2
                // lastIndex is the size of o minus 1. For three tabs that is 2, so pages is built
                // from 0, 2 and a step of 1.
                val lastIndex = (arg3 as fd.gf_2).o.size - 1
                // Disabled yields an empty set. The set is passed only when the adapter exists, so
                // nothing happens while divTabsAdapter is null.
                val pages = if (disabled) LinkedHashSet<Any?>() else me.r_2.d4(ef.g_2(0, lastIndex, 1))
                divTabsAdapter.d.setDisabledScrollPages(pages)
            }
            Unit
        }
        else -> {
            dispatchProperty(input)
            Unit
        }
    }
}
