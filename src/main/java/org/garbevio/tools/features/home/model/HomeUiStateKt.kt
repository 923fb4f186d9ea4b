/*
 * Builds sample HomeUiState values for previews, the detail one copied from the brief one.
 */
@file:JvmName("HomeUiStateKt")

package org.garbevio.tools.features.home.model

import org.garbevio.tools.core.model.CategoryGroupInfoKt

val homePreviewBriefUiState = HomeUiState(
    deviceHealthPercent = 20,
    deviceName = "Poco X3",
    androidVersion = "13",
    actions = CategoryGroupInfoKt.getPreviewGroupsInfo()
)

/**
 * Indexing [1] needs at least two preview groups; fewer throws IndexOutOfBoundsException.
 */
val homePreviewDetailUiState = homePreviewBriefUiState.copy(
    viewMode = HomeActionsViewMode.Detail(CategoryGroupInfoKt.getPreviewGroupsInfo()[1].categorySet)
)
