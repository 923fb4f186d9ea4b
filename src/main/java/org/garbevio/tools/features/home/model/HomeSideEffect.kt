/*
 * Sealed set of home screen actions: exit the app or open one of five screens; only
 * OpenAppPermissionsScreen carries data, its CategoryToCheck.
 */
package org.garbevio.tools.features.home.model

import org.garbevio.tools.core.model.CategoryToCheck

sealed class HomeSideEffect {

    data object ExitApp : HomeSideEffect()
    data object OpenRecommendationScreen : HomeSideEffect()

    data class OpenAppPermissionsScreen(val categoryToCheck: CategoryToCheck) : HomeSideEffect()

    data object OpenNetworkSecurityScreen : HomeSideEffect()

    data object OpenDownloadsScanner : HomeSideEffect()

    data object OpenDeviceInfoScreen : HomeSideEffect()
}
