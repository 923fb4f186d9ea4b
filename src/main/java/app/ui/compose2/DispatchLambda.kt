/*
 * Packs many unrelated one-argument callbacks into one class. Each instance holds a target and a
 * selector fixed at construction, and invoke(Any?) switches on the selector, casting the target
 * and argument to the types that branch expects. Selectors 18 and 19 go on to the String overload,
 * and 10 to 12 to the Throwable overload; both switch on the selector again. Depending on the case
 * a branch returns Unit, a Boolean or a computed value, so a caller must know which selector it
 * built. A target of the wrong type fails at the first cast with a ClassCastException.
 */
package app.ui.compose2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.b4_2
import androidx.recyclerview.widget.RecyclerView
import i0.t1_2
import i3.g1_2
import i3.u1_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import p1.m1_2
import q1.r1_2
import q1.v1_2
import r7.l1_2

/**
 * Single-argument callback whose behaviour is chosen by [selector].
 */
class DispatchLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * In invoke(Any?), values 0 to 28 have their own branches, and any other value takes the final
     * RecyclerView branch.
     */
    @JvmField
    val selector: Int

    /**
     * The type it must have depends on the selector.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, selector: Int) : super(1) {
        this.selector = selector
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(variableName: String) {
        // Selector 18 reads the observer holder from wa.a_2 and every other value reads it from
        // wa.b_2; apart from that the two loops are the same.
        when (selector) {
            18 -> {
                val holder: t1_2 = (target as wa.a_2).a
                // Copy the observers under the lock, notify outside of it
                val observers = synchronized(holder.a) {
                    me.r_2.Z3(holder.a as Iterable<*>)
                }
                for (observer in observers) {
                    (observer as Function1<Any?, Any?>).invoke(variableName)
                }
            }
            else -> {
                val holder: t1_2 = (target as wa.b_2).a
                val observers = synchronized(holder.a) {
                    me.r_2.Z3(holder.a as Iterable<*>)
                }
                for (observer in observers) {
                    (observer as Function1<Any?, Any?>).invoke(variableName)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (selector) {
            0 -> {
                // Selector 0 is a predicate over map entries. It disposes the value and returns
                // true when the key's index from o.i is negative or at least g, and returns false
                // for indexes in [0, g); e.g. with g = 3, index 3 is disposed.
                val entry = arg as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value as n1.a1_2
                val subcompositions = target as n1.c0_2
                val index = subcompositions.o.i(key)
                if (index < 0 || index >= subcompositions.g) {
                    value.dispose()
                    true
                } else false
            }
            1 -> {
                val owner = arg as p1.b_2
                // Only owners for which q() is true add anything; each entry of c().i is passed on
                // with its value as an Int, together with t().
                if (owner.q()) {
                    if (owner.c().b) {
                        owner.n()
                    }
                    val lines: HashMap<*, *> = owner.c().i
                    val calculator = target as p1.a_2
                    for (entry in lines.entries) {
                        p1.a_2.a(calculator, entry.key as n1.a_2, (entry.value as Number).toInt(), owner.t())
                    }
                    // The loop adds the lines found at each coordinator level until it reaches
                    // calculator.a.t(); the !! throws if an m link is null before that point.
                    var coordinator: p1.d1_2 = owner.t().m!!
                    // Walk up the coordinator chain to the root
                    while (coordinator != calculator.a.t()) {
                        for (line in calculator.c(coordinator).keys as Set<n1.a_2>) {
                            p1.a_2.a(calculator, line, calculator.d(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.m!!
                    }
                }
                Unit
            }
            2 -> {
                (target as k0.i_2).b(arg as u0.m_2)
                true
            }
            3 -> {
                val canvas = arg as a1.q_2
                val coordinator = target as p1.d1_2
                // When coordinator.k.B() is false nothing is drawn and B is set to true; otherwise
                // drawing runs through the snapshot observer and B is cleared.
                if (coordinator.k.B()) {
                    val snapshotObserver: m1_2 = (p1.g_2.z(coordinator.k) as q1.x_2).snapshotObserver
                    snapshotObserver.a(coordinator, p1.f_2.n, t.s0_2(9, coordinator, canvas))
                    coordinator.B = false
                } else {
                    coordinator.B = true
                }
                Unit
            }
            4 -> e.c_2(target as r1_2, 5)
            5 -> {
                // compareAndSet lets only the call that flips v1_2.b from false to true reach
                // o(Unit); later calls do nothing while the flag stays true.
                if (v1_2.b.compareAndSet(false, true)) {
                    (target as lf.h_2).o(Unit)
                }
                Unit
            }
            6 -> {
                t1.u_2.d(arg as t1.w_2, (target as t1.h_2).a)
                Unit
            }
            7 -> {
                val request = arg as a2.q0_2
                val resolver = target as a2.t_2
                // A copy of the request with its first field set to null is resolved, and the
                // value of the result is returned.
                val copy = a2.q0_2(null, request.b, request.c, request.d, request.e)
                resolver.a(copy).value
            }
            8 -> {
                com.ironsource.adapters.ironsource.a_2.r(arg)
                throw NullPointerException()
            }
            9 -> {
                (target as androidx.compose.ui.node.a_2).S(arg as i2.b_2)
                Unit
            }
            10, 11, 12 -> {
                invoke(arg as Throwable?)
                Unit
            }
            13 -> {
                val transition: r.v0_2
                // Returns the fixed r.u0_2.a when b is 4; any other value gets a transition built
                // from s.f_2.o with the shown arguments. Selector 14 does the same with 5.
                when (((target as h9.a_2) as c0.b_2).b) {
                    4 -> {
                        h9.d_2.e
                        transition = r.u0_2.a
                    }
                    else -> transition = androidx.compose.animation.a_2.b(s.f_2.o(700, 0, null, 6), 2)
                }
                transition
            }
            14 -> {
                val transition: r.x0_2
                when (((target as h9.b_2) as c0.b_2).b) {
                    5 -> {
                        h9.d_2.e
                        transition = r.w0_2.a
                    }
                    else -> transition = androidx.compose.animation.a_2.c(s.f_2.o(700, 0, null, 6), 2)
                }
                transition
            }
            15 -> e.c_2(target as x3.i0_2, 7)
            16 -> {
                val builder = arg as x3.h_2
                val argument = target as x3.f_2
                val options = argument.b
                // options.d is applied only when options.c is set, while b and a.a are always
                // written.
                if (options.c) {
                    builder.a(options.d)
                }
                val current = argument.b
                builder.b(current.a)
                builder.a.a = current.b
                Unit
            }
            17 -> {
                val variable = arg as xb.s_2
                val controller = target as ta.c_2
                // For the variable's key, each name listed in f is removed from e, and every
                // Function0 registered under that name in g is called; an unknown key or name is
                // skipped.
                val names = controller.f.get(variable.a()) as Set<*>?
                if (names != null) {
                    for (name in names as Set<String>) {
                        controller.e.remove(name)
                        val callbacks = controller.g.get(name) as na.o0_2?
                        if (callbacks != null) {
                            val iterator = na.n0_2(callbacks)
                            while (iterator.hasNext()) {
                                (iterator.next() as Function0<*>).invoke()
                            }
                        }
                    }
                }
                Unit
            }
            18, 19 -> {
                invoke(arg as String)
                Unit
            }
            20 -> {
                (target as jb.g0_2).c.removeCallbacksAndMessages(arg as Map<*, *>)
                Unit
            }
            21 -> {
                val bitmap = arg as Bitmap
                val drawable = target as hc.m_2
                drawable.d = bitmap
                drawable.g = true
                drawable.invalidateSelf()
                Unit
            }
            22 -> {
                val longValue = (arg as Number).toLong()
                val grid: vb.o_2 = target as pb.m_2
                // The value fits in an Int only when bits 31 and up are all zero or all one;
                // otherwise it saturates by sign. E.g. 3_000_000_000 shifts to 1 and gives
                // Int.MAX_VALUE, while -5 shifts to -1 and stays -5.
                val high = longValue shr 31
                // Clamp to the Int range
                grid.setColumnCount(
                    if (high != 0L && high != -1L) (if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE)
                    else longValue.toInt()
                )
                Unit
            }
            23 -> {
                val enabled = arg as Boolean
                (target as pb.u_2).setOnInterceptTouchEventListener(if (enabled) pb.f0_2(1) else null)
                Unit
            }
            24 -> {
                (target as oc.h_2).setEllipsis(arg as CharSequence)
                Unit
            }
            25 -> {
                (target as TextView).setText(arg as CharSequence, TextView.BufferType.NORMAL)
                Unit
            }
            26 -> {
                target as ab.a_2
                Unit
            }
            27 -> {
                val model = arg as rb.j_2
                val presenter = target as rb.i_2
                val previous = presenter.g
                val detailed = model.a
                val root: ViewGroup = presenter.b
                // On the first model, or when the a flag changes, both views are dropped so the
                // code below builds only the one the new mode needs.
                if (previous == null || previous.a != detailed) {
                    val counterView = presenter.d
                    if (counterView != null) {
                        root.removeView(counterView)
                    }
                    presenter.d = null
                    val detailsView = presenter.f
                    if (detailsView != null) {
                        root.removeView(detailsView)
                    }
                    presenter.f = null
                }
                val secondaryCount = model.c
                val primaryCount = model.b
                if (detailed) {
                    if (presenter.f == null) {
                        val context: Context = root.context
                        val detailsView = rb.b_2(context, rb.h_2(presenter, 0), rb.h_2(presenter, 1))
                        root.addView(detailsView, ViewGroup.LayoutParams(-1, -1))
                        presenter.f = detailsView
                    }
                    val detailsView = presenter.f
                    if (detailsView != null) {
                        var text: String = model.e
                        val primaryText: String = model.d
                        // Both counts positive joins d and e with a blank line between them; a
                        // secondary count of zero or less shows d alone; otherwise e alone. E.g. b
                        // = 0 and c = 2 shows e.
                        if (primaryCount > 0 && secondaryCount > 0) {
                            text = i0.o_2.j(primaryText, "\n\n", text)
                        } else if (secondaryCount <= 0) {
                            text = primaryText
                        }
                        detailsView.d.setText(text)
                    }
                } else {
                    val length = model.b().length
                    var background = 2131231083
                    // The counter frame is built once and kept in presenter.d while model.b() is
                    // non-empty; an empty string removes it.
                    if (length > 0) {
                        if (presenter.d == null) {
                            val context: Context = root.context
                            val counter = androidx.appcompat.widget.e1_2(context, null)
                            counter.setBackgroundResource(2131231083)
                            counter.setTextSize(12.0f)
                            counter.setTextColor(Color.BLACK)
                            counter.setGravity(Gravity.CENTER)
                            counter.setElevation(counter.resources.getDimension(2131165359))
                            counter.setOnClickListener(com.applovin.mediation.nativeAds.a_2(presenter, 4))
                            val displayMetrics: DisplayMetrics = root.context.resources.displayMetrics
                            val size = l1_2.r0(24, displayMetrics)
                            val params = ViewGroup.MarginLayoutParams(size, size)
                            val margin = l1_2.r0(8, displayMetrics)
                            params.topMargin = margin
                            params.leftMargin = margin
                            params.rightMargin = margin
                            params.bottomMargin = margin
                            val frame = oc.i_2(root.context, null, 0)
                            frame.addView(counter, params)
                            root.addView(frame, -1, -1)
                            presenter.d = frame
                        }
                    } else {
                        val counterView = presenter.d
                        if (counterView != null) {
                            root.removeView(counterView)
                        }
                        presenter.d = null
                    }
                    val container: ViewGroup? = presenter.d
                    // presenter.d holds the frame whose first child is the counter; when d is null
                    // the safe calls skip the update.
                    val childAt: View? = container?.getChildAt(0)
                    val counter = childAt as? androidx.appcompat.widget.e1_2
                    if (counter != null) {
                        counter.setText(model.b())
                        // Both counts positive picks one background, only a positive secondary
                        // count picks another, and any other case keeps the default set above.
                        if (secondaryCount > 0 && primaryCount > 0) {
                            background = 2131231667
                        } else if (secondaryCount > 0) {
                            background = 2131231666
                        }
                        counter.setBackgroundResource(background)
                    }
                }
                // The stored model is what the next call compares its a flag against.
                presenter.g = model
                Unit
            }
            28 -> {
                val event = arg as jb.h_2
                val binder: b4_2 = (target as rb.k_2).c
                // Any earlier subscription is closed first. The new observer is called once with
                // the current d and e right after being added, and the rb.c_2 kept in e is what
                // the next event will close.
                val subscription = binder.e as na.c_2?
                subscription?.close()
                val model = (binder.a as rb.e_2).a(event.a, event.b)
                val observer = binder.f as Function2<Any?, Any?, Any?>
                model.a.add(observer)
                observer.invoke(model.d, model.e)
                binder.e = rb.c_2(model, observer, 0)
                Unit
            }
            else -> {
                val view = arg as RecyclerView
                view.setRecycledViewPool(target as androidx.recyclerview.widget.t1_2)
                Unit
            }
        }
    }

    fun invoke(cause: Throwable?) {
        when (selector) {
            10 -> {
                // A non-null cause is passed to g first; the lazy i is closed only if it is
                // already initialized, so it is never created just to be closed.
                if (cause != null) {
                    (target as i3.w0_2).g.u(g1_2(cause))
                }
                val owner = target as i3.w0_2
                if (owner.i.isInitialized()) {
                    (owner.i.value as u1_2).close()
                }
            }
            // Selector 11: normal completion requires b to be done and throws
            // IllegalArgumentException if it is not; a cancellation calls cancel(true) on b; any
            // other failure passes the throwable's cause to j, or the throwable itself when it has
            // no cause.
            11 -> if (cause == null) {
                require((target as androidx.work.o_2).b.isDone)
            } else if (cause is CancellationException) {
                (target as androidx.work.o_2).b.cancel(true)
            } else {
                val future: d5.j_2 = (target as androidx.work.o_2).b
                val rootCause = cause.cause
                future.j(rootCause ?: cause)
            }
            else -> (target as z6.k_2).cancel(false)
        }
    }
}
