package org.garbevio.tools.features.recommendations.usecase

import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.features.recommendations.model.RecommendationUiState

class RecommendationOnStoragePermissionDismissUseCase {
    suspend operator fun invoke(reducer: (RecommendationUiState.() -> RecommendationUiState) -> Unit) =
        withIoContext {
            // Dismissal only closes the dialog; the screen and completed sub-actions stay unchanged.
            reducer { copy(isNeedRequestStoragePermission = false) }
        }
}
