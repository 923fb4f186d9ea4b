/*
 * Stores every argument of a d0.h2_2.a call and makes that call with the composer given as p1. p2
 * is not read.
 */
package app.ui.compose

import kotlin.jvm.internal.Lambda

class SurfaceLambda(
    val modifier: u0.o_2?,
    val enabled: Boolean,
    val shape: a1.n0_2?,
    val containerColor: Long,
    val contentColor: Long,
    val borderColor: Long,
    val elevation: Float,
    val changedFlags: Int,
    val extraFlags: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    override operator fun invoke(p1: Any?, p2: Any?) {
        d0.h2_2.a(
            modifier,
            enabled,
            shape,
            containerColor,
            contentColor,
            borderColor,
            elevation,
            p1 as i0.n_2,
            i0.u_2.m(changedFlags or 1),
            extraFlags,
        )
    }
}
