/*
 * User actions that a recommendation screen reports: back, tapping an action card for a category,
 * and accepting or dismissing the storage permission dialog.
 */
package org.garbevio.tools.features.recommendations.model

import org.garbevio.tools.core.model.CategoryToCheck

sealed class RecommendationUiEvent {

    data object Back : RecommendationUiEvent()

    data class ActionCardClick(
        val action: CategoryToCheck
    ) : RecommendationUiEvent()

    data object StoragePermissionDialogAccept : RecommendationUiEvent()

    data object StoragePermissionDialogDismiss : RecommendationUiEvent()
}
