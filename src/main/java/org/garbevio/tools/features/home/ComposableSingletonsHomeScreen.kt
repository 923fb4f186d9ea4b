/*
 * Holds three composable lambdas created once as object-level values, so every use shares the same
 * instance: a back-arrow icon, and two previews that render the home brief and details content
 * from fixed preview states. Each lambda is built when the object is first accessed.
 */
package org.garbevio.tools.features.home

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import org.garbevio.tools.features.home.model.homePreviewBriefUiState
import org.garbevio.tools.features.home.model.homePreviewDetailUiState

object ComposableSingletonsHomeScreen {

    internal val lambda1 = composableLambdaInstance(
        29376716,
        false,
        @Composable {
            // Passing null as the content description leaves the arrow without a spoken label for
            // accessibility services.
            Icon(
                Icons.Filled.ArrowBack,
                null
            )
        }
    )

    // Brief content preview with a no-op event handler
    internal val lambda2 = composableLambdaInstance(
        1562195649,
        false,
        @Composable {
            HomeScreenBriefContent(
                homePreviewBriefUiState
            ) { }
        }
    )

    // Details content preview with a no-op event handler
    internal val lambda3 = composableLambdaInstance(
        -1797739847,
        false,
        @Composable {
            HomeScreenDetailsContent(
                homePreviewDetailUiState
            ) { }
        }
    )
}
