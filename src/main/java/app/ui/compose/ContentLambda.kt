/*
 * Three-argument content callback chosen by kind. Kinds 0 and 1 both render the item through
 * mh.e_2.c. Any other kind ignores the item and calls d0.h2_2.a with null and default values.
 * DEFAULT is a shared instance of kind 2.
 */
package app.ui.compose

import kotlin.jvm.internal.Lambda

class ContentLambda(val kind: Int) : Lambda<Unit>(3), (Any?, Any?, Any?) -> Unit {

    fun render(item: d0.a2_2?, composer: i0.n_2, changed: Int) {
        var flags = changed
        // When the 0xe bits of changed are empty, they are filled from impl.g(item): 4 if it
        // returns true, otherwise 2. For example, changed 0 with g false becomes 2.
        if ((flags and 0xe) == 0) {
            flags = flags or if ((composer as i0.s_2).g(item)) 4 else 2
        }
        // After masking with 0x5b, a result of 18 is the skip case. For example, 18 and 0x5b is
        // 18, so impl.P() replaces rendering when impl.B() is true.
        if ((flags and 0x5b) == 18) {
            val impl = composer as i0.s_2
            if (impl.B()) {
                impl.P()
                return
            }
        }
        // Only the 0xe bits of flags are forwarded. The final 6 is passed as given.
        mh.e_2.c(item, null, null, composer, flags and 0xe, 6)
    }

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> render(p1 as d0.a2_2?, p2 as i0.n_2, (p3 as Number).toInt())
            1 -> render(p1 as d0.a2_2?, p2 as i0.n_2, (p3 as Number).toInt())
            else -> {
                com.ironsource.adapters.ironsource.a_2.r(p1)
                val composer = p2 as i0.n_2
                var flags = (p3 as Number).toInt()
                if ((flags and 0xe) == 0) {
                    flags = flags or if ((composer as i0.s_2).g(null)) 4 else 2
                }
                if ((flags and 0x5b) == 18) {
                    val impl = composer as i0.s_2
                    if (impl.B()) {
                        impl.P()
                        return
                    }
                }
                d0.h2_2.a(null, false, null, 0L, 0L, 0L, 0.0f, composer, flags and 0xe, 254)
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT = ContentLambda(2)
    }
}
