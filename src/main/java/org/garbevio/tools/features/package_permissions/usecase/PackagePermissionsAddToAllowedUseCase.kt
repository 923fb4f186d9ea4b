/*
 * Runs the "mark as allowed" action for a permission category. It logs an analytics event, moves
 * the UI state to the add-to-allowed step and starts a simulated progress bar. While the bar runs,
 * it collects the installed packages that hold any permission of the relevant categories. It waits
 * for the progress to finish, shows an interstitial ad, and then switches the state to the finish
 * screen with the collected packages. All UI changes go through the `reducer` callback as
 * copy-transforms of `PackagePermissionsUiState`.
 */
package org.garbevio.tools.features.package_permissions.usecase

import java.util.concurrent.TimeUnit

import org.garbevio.tools.core.ads.AdsManager
import org.garbevio.tools.core.ads.interstitial.InterstitialPlace
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.analytics.model.Event
import org.garbevio.tools.core.data.ActionsRepository
import org.garbevio.tools.core.extensions.getAllItemsBelow
import org.garbevio.tools.core.extensions.getAllItemsFrom
import org.garbevio.tools.core.extensions.simulateProgress
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.remote_config.RemoteConfig
import org.garbevio.tools.core.utils.PackagesProvider
import org.garbevio.tools.features.package_permissions.mappers.toPackageToCheck
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsStep
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsUiState
import org.garbevio.tools.features.package_permissions.model.PermissionCategory

class PackagePermissionsAddToAllowedUseCase(
    private val eventsManager: EventsManager,
    private val remoteConfig: RemoteConfig,
    private val packagesProvider: PackagesProvider,
    private val actionsRepository: ActionsRepository,
    private val adsManager: AdsManager,
) {
    /**
     * The whole body runs inside `withIoContext`, and `reducer` may be called from that context,
     * both directly and from the progress callback.
     */
    suspend operator fun invoke(
        isFromRecommendation: Boolean,
        isOpenedFromDeepLink: Boolean,
        category: PermissionCategory,
        reducer: (PackagePermissionsUiState.() -> PackagePermissionsUiState) -> Unit,
    ) = withIoContext {
        // The `when` has no `else` branch, so adding a `PermissionCategory` entry will not compile
        // until it gets an event here. Camera uses `ClickMarkAllowed` while the others use
        // `MarkAllowed`.
        val event = when (category) {
            PermissionCategory.Camera -> Event.AppsUsingCameraScreen.ClickMarkAllowed
            PermissionCategory.Microphone -> Event.AppsUsingMicrophoneScreen.MarkAllowed
            PermissionCategory.Location -> Event.AppsUsingLocationScreen.MarkAllowed
            PermissionCategory.Contacts -> Event.AppsUsingContactsScreen.MarkAllowed
            PermissionCategory.Network -> Event.AppsUsingNetworkScreen.MarkAllowed
        }

        // A launch from a recommendation or a deep link calls `sendEvent`. Any other launch calls
        // `addEvent` and then refreshes the actions state through the repository.
        if (isFromRecommendation || isOpenedFromDeepLink) {
            eventsManager.sendEvent(event)
        } else {
            eventsManager.addEvent(event)
            actionsRepository.updateActionsState()
        }

        // Progress is reset to 0 before the simulation starts, so the bar does not begin from a
        // value left over from an earlier run.
        reducer {
            copy(
                loadingProgress = 0,
                step = PackagePermissionsStep.AddToAllowedScreen,
            )
        }

        // For example, a remote value of 3 seconds becomes 3000 ms of simulated progress. Each
        // update is pushed into the state through `reducer`.
        val progressJob = simulateProgress(
            timeMillis = TimeUnit.SECONDS.toMillis(remoteConfig.featureLoadTimeSeconds),
            onProgress = { newProgress ->
                reducer {
                    copy(loadingProgress = newProgress)
                }
            }
        )

        // Categories from the selected one on; falls back to those below it when none follow
        val categoriesToProcess = PermissionCategory.entries
            .getAllItemsFrom(item = category)
            .ifEmpty {
                PermissionCategory.entries
                    .getAllItemsBelow(item = category)
            }
        // The permissions of every category in the slice are flattened into one list. For example,
        // a slice holding Contacts contributes both contacts permissions.
        val handledPermissions = categoriesToProcess.flatMap { it.handledPermissions }.map { it.permission }
        val installedPackages = packagesProvider.getInstalledPackages(includeIcons = true)
        // A package is kept if at least one of its declared permissions is in the list. Packages
        // that match none are dropped.
        val allowedPackages = installedPackages.filter { packageInfo ->
            packageInfo.permissions.any { it in handledPermissions }
        }
        val packagesToProcess = allowedPackages.map { it.toPackageToCheck(handledPermissions) }

        // The package scan runs while the progress animation plays, and this join makes the finish
        // step wait at least the configured load time.
        progressJob.join()

        // The ad is shown after the progress completes and before the state switches to the finish
        // screen.
        adsManager.showInterstitial(InterstitialPlace.PERMISSION_ADD_TO_ALLOWED)

        reducer {
            copy(
                step = PackagePermissionsStep.FinishScreen,
                packagesToCheck = packagesToProcess,
            )
        }
    }
}
