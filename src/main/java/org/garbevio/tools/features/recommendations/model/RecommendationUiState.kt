/*
 * Holds what a recommendation screen displays. By default it picks a random screen and builds the
 * category group info from that screen's group, marked AVAILABLE with 0 as its third value, and
 * does not ask for storage permission.
 */
package org.garbevio.tools.features.recommendations.model

import org.garbevio.tools.core.model.CategoryGroupInfo
import org.garbevio.tools.core.model.CategoryGroupInfoStatus

data class RecommendationUiState(
    val screen: RecommendationScreen = ScanRecommendation.random(),
    val categoryGroupInfo: CategoryGroupInfo = CategoryGroupInfo(
        screen.group,
        CategoryGroupInfoStatus.AVAILABLE,
        0
    ),
    val isNeedRequestStoragePermission: Boolean = false
)
