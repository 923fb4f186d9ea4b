/*
 * Adapts a two-argument lambda call into a call to ff.a0_2.c, passing the captured fields and the
 * first argument.
 */
package app.compose

import kotlin.jvm.internal.Lambda

class BoundInvoker(
    @JvmField val flag: Boolean,
    @JvmField val callback: ye.a_2<*>,
    @JvmField val value1: Int,
    @JvmField val value2: Int,
) : Lambda<Any?>(2),
    ye.e_2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as i0.n_2
        (p2 as Number).toInt()
        // Bit 1 is always set, so 4 becomes 5.
        val flags = value1 or 1
        ff.a0_2.c(flag, callback, composer, flags, value2)
        return Unit
    }
}
