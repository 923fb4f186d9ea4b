/*
 * Turns a category picked on the home screen into the navigation side effect the UI should
 * perform. The invoke operator switches to an IO context and picks a HomeSideEffect for the
 * category. It hands the caller's callback a lambda that builds that effect instead of returning
 * the effect. All five app-usage categories lead to one permissions screen, which is given the
 * category itself.
 */
package org.garbevio.tools.features.home.usecase

import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.model.CategoryToCheck
import org.garbevio.tools.features.home.model.HomeSideEffect

class HomeStartActionUseCase {

    /**
     * The callback gets a factory, not a built effect, so the caller chooses whether and when to
     * build it.
     */
    suspend operator fun invoke(
        check: CategoryToCheck,
        uiCallback: (() -> HomeSideEffect) -> Unit,
    ) {
        withIoContext {
            when (check) {
                CategoryToCheck.SystemInfo -> {
                    uiCallback { HomeSideEffect.OpenDeviceInfoScreen }
                }

                // Passing check tells the shared permissions screen which category it is showing,
                // for example AppsUsingCamera.
                CategoryToCheck.AppsUsingCamera -> {
                    uiCallback { HomeSideEffect.OpenAppPermissionsScreen(check) }
                }

                CategoryToCheck.AppsUsingMicrophone -> {
                    uiCallback { HomeSideEffect.OpenAppPermissionsScreen(check) }
                }

                CategoryToCheck.AppsUsingLocation -> {
                    uiCallback { HomeSideEffect.OpenAppPermissionsScreen(check) }
                }

                CategoryToCheck.AppsUsingContacts -> {
                    uiCallback { HomeSideEffect.OpenAppPermissionsScreen(check) }
                }

                CategoryToCheck.AppsUsingNetwork -> {
                    uiCallback { HomeSideEffect.OpenAppPermissionsScreen(check) }
                }

                CategoryToCheck.NetworkSafety -> {
                    uiCallback { HomeSideEffect.OpenNetworkSecurityScreen }
                }

                CategoryToCheck.DownloadsFinder -> {
                    uiCallback { HomeSideEffect.OpenDownloadsScanner }
                }
            }
        }
    }
}
