/*
 * Routes one of several callbacks through a single class: the constructor's f picks the behaviour,
 * and g and h carry the two captured values that the chosen case casts to its own types. The
 * generic Function1.invoke is the entry point. It casts the input for the active case and either
 * handles it inline or passes it to one of the String, Throwable or Int overloads, which switch on
 * f again. Each case needs g, h and the input to have the exact types it casts to, or a
 * ClassCastException is thrown. Case 0 is built by h_2.b as a cancellation handler.
 */
package androidx.room

import android.graphics.Bitmap
import android.os.CancellationSignal
import app.ui2.ej
import app.ui2.j0_2
import app.ui2.pc_2
import app.ui2.s5_2
import app.ui2.u8_2
import i0.k1_2
import jf.e1_2
import mb.y1_2
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Several one-argument callbacks combined in one class; [f] selects the callback,
 * [g] and [h] hold the values it captured.
 */
@Suppress("UNCHECKED_CAST")
class f_2(
    @JvmField val f: Int,
    @JvmField val g: Any?,
    @JvmField val h: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Reached from cases 7 and 13. Case 7 forwards the new value only when the key held in the
     * ObjectRef is non-null. Any other case passes the value, with h, to the c function of g.
     */
    fun invoke(newValue: String) {
        val capturedB = h
        val capturedA = g
        when (f) {
            7 -> {
                val key = (capturedA as Ref.ObjectRef<Any?>).element
                if (key != null) {
                    (capturedB as jb.n_2).v(key as String, newValue)
                }
            }
            else -> {
                (capturedA as yb.m_2).c.invoke(newValue, capturedB as yb.b_2)
            }
        }
    }

    /**
     * Reached from cases 0, 16, 18 and 19. Only case 16 looks at the throwable. The other cases
     * run their cleanup whether it is null or not.
     */
    fun invoke(throwable: Throwable?) {
        val capturedB = h
        val capturedA = g
        when (f) {
            0 -> {
                // The signal may be null, so it is cancelled only when present. The second
                // captured value is then always called with a(null).
                val signal = capturedA as CancellationSignal?
                signal?.cancel()
                (capturedB as e1_2).a(null)
            }
            16 -> {
                // A null throwable leaves case 16 with nothing to do.
                if (throwable != null) {
                    (capturedA as ld.e_2).l.r(wd.b_2.e)
                }
            }
            18 -> {
                (capturedA as kf.d_2).c.removeCallbacks(capturedB as Runnable)
            }
            else -> {
                (capturedA as qf.d_2).f(capturedB)
            }
        }
    }

    /**
     * Reached from cases 10 and 11. Case 10 writes the primitive into an IntRef, and case 11 boxes
     * it into an ObjectRef. Both then run the Function0 held in h, so it sees the value already
     * stored.
     */
    fun invoke(value: Int) {
        val capturedB = h
        val capturedA = g
        when (f) {
            10 -> {
                (capturedA as Ref.IntRef).element = value
                (capturedB as Function0<*>).invoke()
            }
            else -> {
                (capturedA as Ref.ObjectRef<Any?>).element = value
                (capturedB as Function0<*>).invoke()
            }
        }
    }

    /**
     * Returns Unit for every case except 2, which always returns true, and 9, which returns
     * whether the variable's evaluated value equals the string in h.
     */
    override fun invoke(input: Any?): Any? {
        when (f) {
            0 -> {
                invoke(input as Throwable?)
                return Unit
            }
            1 -> {
                val changed = input as xb.s_2
                val newValue = changed.b()
                val current = g as Ref.ObjectRef<Any?>
                // Writing and notifying only on a change keeps repeated equal values from calling
                // h again.
                if (current.element != newValue) {
                    current.element = newValue
                    (h as wa.e_2).a(newValue)
                }
                return Unit
            }
            2 -> {
                val div = input as j0_2
                if (div is fd.f0_2) {
                    (g as ArrayDeque<Any?>).addLast(div.b.w.a(h as xc.g_2))
                }
                return true
            }
            3 -> {
                val bitmap = input as Bitmap
                (g as Function1<Bitmap, Any?>).invoke(bitmap)
                ((h as pb.e0) as vb.q_2).setTag(2131361940, null)
                return Unit
            }
            4 -> {
                (g as Function1<s5_2, Any?>).invoke(h as s5_2)
                return Unit
            }
            5 -> {
                val type = input as u8_2
                val edit = h as pb.q_2
                // Maps each enum ordinal from 0 to 5 to a fixed input-type value. Any other
                // ordinal throws.
                val inputType = when (type.ordinal) {
                    0 -> 1
                    1 -> 131073
                    2 -> 3
                    3 -> 8194
                    4 -> 33
                    5 -> 17
                    else -> throw androidx.fragment.app.z_2()
                }
                edit.setInputType(inputType)
                // Horizontal scrolling is turned off only for multi-line text, so only that type
                // wraps.
                edit.setHorizontallyScrolling(type != u8_2.MULTI_LINE_TEXT)
                return Unit
            }
            6 -> {
                val str = input as gb.f_2?
                (g as Ref.ObjectRef<Any?>).element = str
                if (str != null) {
                    val text = h as pb.q_2
                    text.setText(str.j())
                    text.setSelection(str.d)
                }
                return Unit
            }
            7 -> {
                invoke(input as String)
                return Unit
            }
            8 -> {
                val state = input as ej
                val adapter = g as y1_2
                val item = h as IndexedValue<*>
                val visibilityMap = adapter.n
                // An item with no entry in the map counts as hidden, so its first non-GONE state
                // inserts it.
                val visible = visibilityMap.get(item.value) as Boolean? ?: false
                val nowVisible = state != ej.GONE
                val nodes = adapter.l
                if (!visible && nowVisible) {
                    // Insert before the first item that comes later in the original order.
                    var index = 0
                    val it = nodes.iterator()
                    while (true) {
                        if (!it.hasNext()) {
                            index = -1
                            break
                        }
                        // Counts the items whose original index is not greater than the item's
                        // own. Example: with original indices 0, 2 and 5 shown and an item of
                        // index 3, the loop passes 0 and 2, stops at 5 and inserts at position 2.
                        // If no later item exists, -1 makes it append.
                        if ((it.next() as IndexedValue<*>).index > item.index) {
                            break
                        }
                        index++
                    }
                    val position = if (index != -1) index else nodes.size
                    nodes.add(position, item)
                    adapter.notifyItemInserted(position)
                } else if (visible && !nowVisible) {
                    // This relies on the item still being in the list whenever the map says it is
                    // visible.
                    val index = nodes.indexOf(item)
                    nodes.removeAt(index)
                    adapter.notifyItemRemoved(index)
                }
                // The state is recorded on every call, including ones that cause no insert or
                // removal.
                visibilityMap.put(item.value, nowVisible)
                return Unit
            }
            9 -> {
                val variable = input as pc_2
                return variable.b.a(g as xc.g_2) == (h as String)
            }
            10 -> {
                invoke((input as Number).toInt())
                return Unit
            }
            11 -> {
                invoke((input as Number).toInt())
                return Unit
            }
            12 -> {
                val newIndex = (input as Number).toLong()
                (g as ob.g_2).j = newIndex
                val divTabsAdapter = (h as pb.b0_2).divTabsAdapter
                if (divTabsAdapter != null) {
                    val pager = divTabsAdapter.x
                    if (pager != null) {
                        // Clamp the long index into the int range.
                        val high = newIndex shr 31
                        // A shift of 31 leaves 0 or -1 only when the value fits in an Int.
                        // Example: 3,000,000,000 shifts to 1, so it becomes Int.MAX_VALUE, while
                        // -5 shifts to -1 and stays -5.
                        val index = if (high != 0L && high != -1L) {
                            if (newIndex > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                        } else {
                            newIndex.toInt()
                        }
                        val viewPager = pager.a
                        // Skips the call when the pager already shows that page, which avoids a
                        // redundant animated scroll.
                        if (viewPager.currentItem != index) {
                            viewPager.setCurrentItem(index, true)
                        }
                    }
                }
                return Unit
            }
            13 -> {
                invoke(input as String)
                return Unit
            }
            14 -> {
                val statements = input as MutableList<Any?>
                // Appends one entry built from the list in h. The g value is not used in this
                // case.
                statements.add(cd.q_2(h as List<*>, cd.o_2.g))
                return Unit
            }
            15 -> {
                val changeList = input as v1.z_2
                (g as k1_2).value = changeList
                (h as Function1<v1.z_2, Any?>).invoke(changeList)
                return Unit
            }
            16 -> {
                invoke(input as Throwable?)
                return Unit
            }
            17 -> {
                val headers = input as xd.n_2
                headers.f(g as xd.m_2)
                headers.f((h as yd.e_2).c())
                return Unit
            }
            18 -> {
                invoke(input as Throwable?)
                return Unit
            }
            19 -> {
                invoke(input as Throwable?)
                return Unit
            }
            else -> {
                input as IOException
                val composition = g as bg.i_2
                val lottieAnimationView = h as com.airbnb.lottie.s_2
                // d() is called while holding the composition's monitor, so it cannot run
                // alongside other code that synchronizes on that object.
                synchronized(composition) {
                    lottieAnimationView.d()
                }
                return Unit
            }
        }
    }
}
