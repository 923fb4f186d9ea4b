/*
 * Places the first placeable at x 0 and y firstOffsetY, then the second at secondOffsetX and
 * secondOffsetY, both through n1.q0_2.g on the same scope.
 */
package app.ui.compose

import kotlin.jvm.internal.Lambda

class PlacementLambda(
    val firstPlaceable: n1.r0_2,
    val firstOffsetY: Int,
    val secondPlaceable: n1.r0_2,
    val secondOffsetX: Int,
    val secondOffsetY: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    override operator fun invoke(scope: Any?) {
        val placementScope = scope as n1.q0_2
        n1.q0_2.g(placementScope, firstPlaceable, 0, firstOffsetY)
        n1.q0_2.g(placementScope, secondPlaceable, secondOffsetX, secondOffsetY)
    }
}
