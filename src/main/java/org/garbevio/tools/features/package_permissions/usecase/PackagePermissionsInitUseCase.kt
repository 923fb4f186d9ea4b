/*
 * Finds the installed apps that request any permission of the chosen category and moves the screen
 * from loading to the package list. It logs a load event, starts a timed progress job that reports
 * through reducer, scans the packages, logs a show event, and waits for the progress to end. It
 * then shows an interstitial, and only after that publishes the list. Every state change goes
 * through reducer as a copy of PackagePermissionsUiState.
 */
package org.garbevio.tools.features.package_permissions.usecase

import java.util.concurrent.TimeUnit
import org.garbevio.tools.core.ads.AdsManager
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.extensions.simulateProgress
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.remote_config.RemoteConfig
import org.garbevio.tools.core.utils.PackagesProvider
import org.garbevio.tools.core.ads.interstitial.InterstitialPlace
import org.garbevio.tools.features.package_permissions.mappers.toPackageToCheck
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsStep
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsUiState
import org.garbevio.tools.features.package_permissions.model.PermissionCategory

class PackagePermissionsInitUseCase(
    private val eventsManager: EventsManager,
    private val remoteConfig: RemoteConfig,
    private val packagesProvider: PackagesProvider,
    private val adsManager: AdsManager,
) {
    suspend operator fun invoke(
        actionType: PermissionCategory,
        reducer: (PackagePermissionsUiState.() -> PackagePermissionsUiState) -> Unit,
    ) {
        withIoContext {
            val loadEvent =
                when (actionType) {
                    PermissionCategory.Camera -> Event.AppsUsingCameraScreen.Load
                    PermissionCategory.Microphone -> Event.AppsUsingMicrophoneScreen.Load
                    PermissionCategory.Location -> Event.AppsUsingLocationScreen.Load
                    PermissionCategory.Contacts -> Event.AppsUsingContactsScreen.Load
                    PermissionCategory.Network -> Event.AppsUsingNetworkScreen.Load
                }
            eventsManager.addEvent(loadEvent)

            // Progress runs while packages load and is awaited before the interstitial.
            val fakeProgressJob =
                simulateProgress(
                    timeMillis = TimeUnit.SECONDS.toMillis(remoteConfig.featureLoadTimeSeconds),
                ) { progress -> reducer { copy(loadingProgress = progress) } }

            // Only the permission strings are kept, so each package can be matched by plain
            // membership checks.
            val handledPermissions = actionType.handledPermissions.map { it.permission }
            // A package is kept if it requests at least one handled permission. With handled [A,
            // B], a package that lists only B passes, and one that lists neither is dropped. The
            // same list is passed to toPackageToCheck.
            val packagesToCheck =
                packagesProvider
                    .getInstalledPackages(
                        includeIcons = true,
                    )
                    .filter { pack -> handledPermissions.any { permission -> permission in pack.permissions } }
                    .map { item -> item.toPackageToCheck(handledPermissions) }

            val showEvent =
                when (actionType) {
                    PermissionCategory.Camera -> Event.AppsUsingCameraScreen.Show
                    PermissionCategory.Microphone -> Event.AppsUsingMicrophoneScreen.Show
                    PermissionCategory.Location -> Event.AppsUsingLocationScreen.Show
                    PermissionCategory.Contacts -> Event.AppsUsingContactsScreen.Show
                    PermissionCategory.Network -> Event.AppsUsingNetworkScreen.Show
                }
            eventsManager.addEvent(showEvent)
            // This waits for the progress job even when the scan finished early, so the list never
            // appears before the full loading time. If the job has already completed, join returns
            // at once.
            fakeProgressJob.join()

            val interstitialPlace =
                when (actionType) {
                    PermissionCategory.Camera -> InterstitialPlace.PERMISSION_CAMERA_LOAD_SCREEN
                    PermissionCategory.Microphone -> InterstitialPlace.PERMISSION_MICROPHONE_LOAD_SCREEN
                    PermissionCategory.Location -> InterstitialPlace.PERMISSION_LOCATION_LOAD_SCREEN
                    PermissionCategory.Contacts -> InterstitialPlace.PERMISSION_CONTACTS_LOAD_SCREEN
                    PermissionCategory.Network -> InterstitialPlace.PERMISSION_NETWORK_LOAD_SCREEN
                }
            // The list step is set only after showInterstitial returns.
            adsManager.showInterstitial(interstitialPlace)
            // The step and the package list are set in one copy, so the state never holds the list
            // step together with a stale package list.
            reducer {
                copy(step = PackagePermissionsStep.PackageListScreen, packagesToCheck = packagesToCheck)
            }
        }
    }
}
