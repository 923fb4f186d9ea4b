/*
 * One-off outcomes that the recommendation flow sends out: go back, open app permissions for a
 * category, open network safety, or open the downloads finder.
 */
package org.garbevio.tools.features.recommendations.model

import org.garbevio.tools.core.model.CategoryToCheck

sealed class RecommendationSideEffect {

    data object Back : RecommendationSideEffect()

    data class OpenAppPermissionsScreen(
        val categoryToCheck: CategoryToCheck
    ) : RecommendationSideEffect()

    data object OpenNetworkSafetyScreen : RecommendationSideEffect()

    data object OpenDownloadsFinder : RecommendationSideEffect()
}
