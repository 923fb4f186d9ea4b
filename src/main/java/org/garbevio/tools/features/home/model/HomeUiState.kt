/*
 * Holds one immutable snapshot of home-screen state; every field has a default, so HomeUiState()
 * is a valid empty state and updates go through copy.
 */
package org.garbevio.tools.features.home.model

import org.garbevio.tools.core.model.CategoryGroupInfo
import org.garbevio.tools.core.model.CategoryToCheck

data class HomeUiState(

    val deviceHealthPercent: Int = 0,
    val deviceName: String = "",
    val androidVersion: String = "",
    val actions: List<CategoryGroupInfo> = listOf(),
    val viewMode: HomeActionsViewMode = HomeActionsViewMode.Brief,
    val isNeedShowAllCompletedDialog: Boolean = false,
    val isNeedRequestNotificationsPermission: Boolean = false,
    val isNeedRequestStoragePermission: Boolean = false,
    val isNeedShowNeverSleepDialog: Boolean = false,
    val lastClickedAction: CategoryToCheck?= null
)
