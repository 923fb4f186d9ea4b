package org.garbevio.tools.features.network_safety

import androidx.compose.runtime.Composable
import b7.b_2
import g0.g0_2
import org.garbevio.tools.features.network_safety.model.NetworkSafetyUiState

/**
 * These lambdas live in an object, so each is created once and reused on every recomposition.
 */
object ComposableSingletonsNetworkSafetyScreenKt {

    // Icon without a content description, default modifier and tint
    internal val lambda_1: @Composable () -> Unit = {
        g0_2.c(b_2.u(), null)
    }

    // Screen content with the default state and a no-op event handler
    internal val lambda_2: @Composable () -> Unit = {
        NetworkSafetyScreenContent(NetworkSafetyUiState(), {})
    }
}
