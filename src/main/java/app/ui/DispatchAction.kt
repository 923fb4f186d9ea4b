package app.ui

import app.ui.g0_2
import kotlin.jvm.internal.Lambda

class DispatchAction(
    val target: g0_2,
    val kind: Int,
) : Lambda<Unit>(0), () -> Unit {
    // kind selects which call is forwarded to the target
    override operator fun invoke() {
        // Any kind other than 1 falls back to c(), the same as kind 0.
        when (kind) {
            0 -> target.c()
            1 -> target.b()
            else -> target.c()
        }
    }
}
