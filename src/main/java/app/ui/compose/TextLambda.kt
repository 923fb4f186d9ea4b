/*
 * Emits text through d0.r2_2.b, supplying only the text and the composer. Every other argument is
 * null, 0 or false, and 131070 is passed as the last value.
 */
package app.ui.compose

import kotlin.jvm.internal.Lambda

class TextLambda(
    val text: String,
) : Lambda<Unit>(3), (Any?, Any?, Any?) -> Unit {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as i0.n_2
        // When p3 and 0x51 equals 16 and B() is true, P() is called instead of emitting text. For
        // example, p3 16 gives 16 and qualifies, while p3 17 gives 17 and does not.
        if (((p3 as Number).toInt() and 0x51) == 16 && (composer as i0.s_2).B()) {
            (composer as i0.s_2).P()
        } else {
            d0.r2_2.b(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070,
            )
        }
    }
}
