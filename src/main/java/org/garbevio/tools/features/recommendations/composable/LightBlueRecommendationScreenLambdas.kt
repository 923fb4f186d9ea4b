/*
 * Object with two lambdas built on first access: one draws the close drawable, the other
 * LightBlueRecommendationScreen for a fixed Network state.
 */
package org.garbevio.tools.features.recommendations.composable

import g0.g0_2
import i0.n_2
import i0.s_2
import org.garbevio.tools.R
import org.garbevio.tools.features.recommendations.model.LightBlueScreen
import org.garbevio.tools.features.recommendations.model.RecommendationUiState
import q0.c_2
import q0.h_2
import ye.e_2

internal object `ComposableSingletons$LightBlueRecommendationScreenKt` {
    /**
     * Each call checks bits 0, 1 and 3 of changed. Only a masked value of exactly 2, such as
     * changed = 2, lets B() decide whether to skip.
     */
    internal val `lambda-1`: e_2 = c_2(
        -1141668828,
        { composer: n_2, changed: Int ->
            // Nothing changed and the composer may skip: jump to the end of the group
            if ((changed and 0xb) == 2 && (composer as s_2).B()) {
                (composer as s_2).P()
            } else {
                g0_2.b(h_2.c0(R.drawable.close, composer), null, null, a1.s_2.g, composer, 3128, 4)
            }
        },
        false,
    )

    internal val `lambda-2`: e_2 = c_2(
        -1019095211,
        { composer: n_2, changed: Int ->
            if ((changed and 0xb) == 2 && (composer as s_2).B()) {
                (composer as s_2).P()
            } else {
                // The empty callback means events raised by the screen have no effect here.
                LightBlueRecommendationScreen(
                    RecommendationUiState(LightBlueScreen.Network),
                    {},
                    composer,
                    54,
                )
            }
        },
        false,
    )
}
