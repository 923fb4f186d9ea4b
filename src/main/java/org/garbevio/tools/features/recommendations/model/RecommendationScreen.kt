/*
 * A recommendation page variant: its category group, and a composable drawing the state and
 * reporting events.
 */
package org.garbevio.tools.features.recommendations.model

import androidx.compose.runtime.Composable
import org.garbevio.tools.core.model.CategorySet

interface RecommendationScreen {

    val group: CategorySet

    @Composable
    fun Screen(uiState: RecommendationUiState, onUiEvent: (RecommendationUiEvent) -> Unit)
}
