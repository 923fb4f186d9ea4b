/*
 * Runs after an attempted app deletion. It logs a completion event for the current category,
 * checks which listed packages are still installed, and prunes the list to match. If any listed
 * package is gone, it first switches the UI to the delete screen, drives a timed progress value
 * and waits for it to finish, shows an interstitial for the category, and then restores the step
 * that was active before. All UI changes go through the reducer callback, which takes copy-based
 * transforms of the state. The final pruning runs whether or not anything was removed.
 */
package org.garbevio.tools.features.package_permissions.usecase

import java.util.concurrent.TimeUnit

import org.garbevio.tools.core.ads.AdsManager
import org.garbevio.tools.core.ads.interstitial.InterstitialPlace
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.simulateProgress
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.remote_config.RemoteConfig
import org.garbevio.tools.core.utils.PackagesProvider
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsStep
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsUiState
import org.garbevio.tools.features.package_permissions.model.PermissionCategory

class PackagePermissionsDeleteAppResultUseCase(
    private val remoteConfig: RemoteConfig,
    private val eventsManager: EventsManager,
    private val packagesProvider: PackagesProvider,
    private val adsManager: AdsManager,
) {
    suspend operator fun invoke(
        state: PackagePermissionsUiState,
        reducer: (reducer: PackagePermissionsUiState.() -> PackagePermissionsUiState) -> Unit,
    ) = withIoContext {
        eventsManager.addEvent(
            when (state.actionType) {
                PermissionCategory.Camera -> Event.AppsUsingCameraScreen.DeleteCompleted
                PermissionCategory.Microphone -> Event.AppsUsingMicrophoneScreen.DeleteCompleted
                PermissionCategory.Location -> Event.AppsUsingLocationScreen.DeleteCompleted
                PermissionCategory.Contacts -> Event.AppsUsingContactsScreen.DeleteCompleted
                PermissionCategory.Network -> Event.AppsUsingNetworkScreen.DeleteCompleted
            },
        )

        // These are the package names installed right now. Any package in the state snapshot whose
        // name is missing from this list counts as deleted.
        val newPackagesNames = packagesProvider.getInstalledPackages()
            .map { it.packageName }

        val newPackagesToCheck = state.packagesToCheck
            .filter { newPackagesNames.contains(it.packageName) }

        // Some packages were removed: show the delete screen with fake progress and an ad, then restore the step
        if (newPackagesToCheck.size != state.packagesToCheck.size) {
            // The current step is captured before the reducer below switches to the delete screen,
            // so it can be restored after the ad.
            val prevStep = state.step

            reducer {
                copy(
                    loadingProgress = 0,
                    step = PackagePermissionsStep.DeleteAppScreen,
                )
            }

            // The duration comes from remote config in seconds, so a value of 3 becomes 3000 ms.
            // The join call suspends until the progress job ends, so the interstitial is shown
            // only afterwards.
            simulateProgress(
                timeMillis = TimeUnit.SECONDS.toMillis(remoteConfig.featureLoadTimeSeconds)
            ) { timeProgress ->
                reducer { copy(loadingProgress = timeProgress) }
            }.join()

            adsManager.showInterstitial(
                place = when (state.actionType) {
                    PermissionCategory.Camera -> InterstitialPlace.PERMISSION_CAMERA_DELETE_APP
                    PermissionCategory.Microphone -> InterstitialPlace.PERMISSION_MICROPHONE_DELETE_APP
                    PermissionCategory.Location -> InterstitialPlace.PERMISSION_LOCATION_DELETE_APP
                    PermissionCategory.Contacts -> InterstitialPlace.PERMISSION_CONTACTS_DELETE_APP
                    PermissionCategory.Network -> InterstitialPlace.PERMISSION_NETWORK_DELETE_APP
                },
            )

            // This returns the user to the step they were on before the delete screen.
            reducer {
                copy(step = prevStep)
            }
        }

        // This is based on the state passed into this call. For example, if three packages were
        // listed and one was uninstalled, two remain; if none were removed, the list keeps the
        // same entries.
        reducer {
            copy(packagesToCheck = newPackagesToCheck)
        }
    }
}
