package app.di

import android.content.Context
import org.garbevio.tools.broadcast_receivers.BootReceiver
import org.garbevio.tools.broadcast_receivers.PackageInstallReceiver
import org.garbevio.tools.broadcast_receivers.PackageRemoveReceiver
import org.garbevio.tools.core.ads.AdsManager
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.data.ActionsRepository
import org.garbevio.tools.core.data.DeviceInfoRepository
import org.garbevio.tools.core.data.PreferencesRepository
import org.garbevio.tools.core.remote_config.RemoteConfig
import org.garbevio.tools.core.utils.BatteryWhiteListUtils
import org.garbevio.tools.core.utils.DeviceBriefInfoProvider
import org.garbevio.tools.core.utils.NetworkInfoProvider
import org.garbevio.tools.core.utils.PackagesProvider
import org.garbevio.tools.core.utils.PermissionRequestProvider
import org.garbevio.tools.core.utils.SystemPropertiesProvider
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderBackUseCase
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderContinueUseCase
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderDeleteUseCase
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderInitUseCase
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderSkipUseCase
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderToggleAllUseCase
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderToggleFileUseCase
import org.garbevio.tools.features.home.usecase.HomeActionClickUseCase
import org.garbevio.tools.features.home.usecase.HomeActionTypeClickUseCase
import org.garbevio.tools.features.home.usecase.HomeAllCompletedDialogClickExitUseCase
import org.garbevio.tools.features.home.usecase.HomeAllCompletedDialogDismissUseCase
import org.garbevio.tools.features.home.usecase.HomeDetailsBackClickUseCase
import org.garbevio.tools.features.home.usecase.HomeDialogNeverSleepAcceptUseCase
import org.garbevio.tools.features.home.usecase.HomeDialogNeverSleepDismissUseCase
import org.garbevio.tools.features.home.usecase.HomeInitUseCase
import org.garbevio.tools.features.home.usecase.HomeOnNotificationPermissionAllowUseCase
import org.garbevio.tools.features.home.usecase.HomeOnNotificationPermissionDismissUseCase
import org.garbevio.tools.features.home.usecase.HomeOnStoragePermissionAcceptUseCase
import org.garbevio.tools.features.home.usecase.HomeOnStoragePermissionDismissUseCase
import org.garbevio.tools.features.home.usecase.HomeReportUserProfile
import org.garbevio.tools.features.home.usecase.HomeStartActionUseCase
import org.garbevio.tools.features.network_safety.usecase.NetworkSafetyBackUseCase
import org.garbevio.tools.features.network_safety.usecase.NetworkSafetyContinueUseCase
import org.garbevio.tools.features.network_safety.usecase.NetworkSafetyInitUseCase
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsAddToAllowedUseCase
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsBackUseCase

/**
 * Factory and single definitions; each one builds its instance from dependencies resolved in the given scope.
 */
object ModuleDefinitions {

    /**
     * Needs a Context resolvable from the scope. The second lambda argument is ignored here and in
     * every definition below, so a value passed in it never reaches a constructor. Every lookup
     * passes null as its first and third arguments and differs only by class, so a constructor
     * parameter's declared type alone decides which binding it gets.
     */
    val systemPropertiesProvider: (hh.a_2, eh.a_2) -> SystemPropertiesProvider =
        { scope, _ ->
            SystemPropertiesProvider(scope.a(null, Context::class, null))
        }

    val downloadsFinderBack:
            (hh.a_2, eh.a_2) -> DownloadsFinderBackUseCase =
        { scope, _ ->
            DownloadsFinderBackUseCase(
                eventManager = scope.a(null, EventsManager::class, null)
            )
        }

    /**
     * Needs the same four bindings as downloadsFinderSkip and downloadsFinderDelete, so all three
     * depend on the same set being present.
     */
    val downloadsFinderContinue:
            (hh.a_2, eh.a_2) -> DownloadsFinderContinueUseCase =
        { scope, _ ->
            DownloadsFinderContinueUseCase(
                remoteConfig = scope.a(null, RemoteConfig::class, null),
                eventManager = scope.a(null, EventsManager::class, null),
                actionsRepository = scope.a(null, ActionsRepository::class, null),
                adsManager = scope.a(null, AdsManager::class, null)
            )
        }

    /**
     * The arguments are named, so listing adsManager before actionsRepository, the reverse of
     * downloadsFinderContinue, swaps nothing. Keep them named if the constructor's parameters are
     * reordered.
     */
    val downloadsFinderDelete:
            (hh.a_2, eh.a_2) -> DownloadsFinderDeleteUseCase =
        { scope, _ ->
            DownloadsFinderDeleteUseCase(
                remoteConfig = scope.a(null, RemoteConfig::class, null),
                eventManager = scope.a(null, EventsManager::class, null),
                adsManager = scope.a(null, AdsManager::class, null),
                actionsRepository = scope.a(null, ActionsRepository::class, null)
            )
        }

    val downloadsFinderInit:
            (hh.a_2, eh.a_2) -> DownloadsFinderInitUseCase =
        { scope, _ ->
            DownloadsFinderInitUseCase(
                remoteConfig = scope.a(null, RemoteConfig::class, null),
                eventManager = scope.a(null, EventsManager::class, null)
            )
        }

    val downloadsFinderSkip:
            (hh.a_2, eh.a_2) -> DownloadsFinderSkipUseCase =
        { scope, _ ->
            DownloadsFinderSkipUseCase(
                remoteConfig = scope.a(null, RemoteConfig::class, null),
                eventManager = scope.a(null, EventsManager::class, null),
                actionsRepository = scope.a(null, ActionsRepository::class, null),
                adsManager = scope.a(null, AdsManager::class, null)
            )
        }

    /**
     * Nothing is resolved from the scope, so this can be built even when no other binding is
     * present. The same holds for the toggle-file, details-back, storage-permission-dismiss and
     * start-action definitions.
     */
    val downloadsFinderToggleAll:
            (hh.a_2, eh.a_2) -> DownloadsFinderToggleAllUseCase =
        { scope, _ ->
            DownloadsFinderToggleAllUseCase(
            )
        }

    /**
     * Takes nothing from the scope. Like the install and remove receivers, this definition adds no
     * dependency on any other binding.
     */
    val bootReceiver:
            (hh.a_2, eh.a_2) -> BootReceiver =
        { scope, _ ->
            BootReceiver()
        }

    val downloadsFinderToggleFile:
            (hh.a_2, eh.a_2) -> DownloadsFinderToggleFileUseCase =
        { scope, _ ->
            DownloadsFinderToggleFileUseCase()
        }

    /**
     * Differs from homeActionTypeClick only in not resolving HomeStartActionUseCase. Adding that
     * parameter would need the same lookup line added here.
     */
    val homeActionClick:
            (hh.a_2, eh.a_2) -> HomeActionClickUseCase =
        { scope, _ ->
            HomeActionClickUseCase(
                eventsManager = scope.a(null, EventsManager::class, null),
                permissionRequestProvider = scope.a(null, PermissionRequestProvider::class, null),
                preferencesRepository = scope.a(null, PreferencesRepository::class, null),
                batteryWhiteListUtils = scope.a(null, BatteryWhiteListUtils::class, null)
            )
        }

    /**
     * Of these five lookups only HomeStartActionUseCase is another use case, and it resolves
     * nothing itself, so the chain stays one level deep.
     */
    val homeActionTypeClick:
            (hh.a_2, eh.a_2) -> HomeActionTypeClickUseCase =
        { scope, _ ->
            HomeActionTypeClickUseCase(
                eventsManager = scope.a(null, EventsManager::class, null),
                permissionRequestProvider = scope.a(null, PermissionRequestProvider::class, null),
                homeStartActionUseCase = scope.a(null, HomeStartActionUseCase::class, null),
                preferencesRepository = scope.a(null, PreferencesRepository::class, null),
                batteryWhiteListUtils = scope.a(null, BatteryWhiteListUtils::class, null)
            )
        }

    val homeAllCompletedDialogClickExit:
            (hh.a_2, eh.a_2) -> HomeAllCompletedDialogClickExitUseCase =
        { scope, _ ->
            HomeAllCompletedDialogClickExitUseCase(
                eventManager = scope.a(null, EventsManager::class, null),
                actionsRepository = scope.a(null, ActionsRepository::class, null)
            )
        }

    val homeAllCompletedDialogDismiss:
            (hh.a_2, eh.a_2) -> HomeAllCompletedDialogDismissUseCase =
        { scope, _ ->
            HomeAllCompletedDialogDismissUseCase(
                eventManager = scope.a(null, EventsManager::class, null),
                actionsRepository = scope.a(null, ActionsRepository::class, null)
            )
        }

    val homeDetailsBackClick:
            (hh.a_2, eh.a_2) -> HomeDetailsBackClickUseCase =
        { scope, _ ->
            HomeDetailsBackClickUseCase()
        }

    val homeDialogNeverSleepAccept:
            (hh.a_2, eh.a_2) -> HomeDialogNeverSleepAcceptUseCase =
        { scope, _ ->
            HomeDialogNeverSleepAcceptUseCase(
                eventsManager = scope.a(null, EventsManager::class, null),
                homeStartActionUseCase = scope.a(null, HomeStartActionUseCase::class, null),
                batteryWhiteListUtils = scope.a(null, BatteryWhiteListUtils::class, null)
            )
        }

    /**
     * Resolves two dependencies, not the three of the accept handler, because
     * BatteryWhiteListUtils is not looked up here.
     */
    val homeDialogNeverSleepDismiss:
            (hh.a_2, eh.a_2) -> HomeDialogNeverSleepDismissUseCase =
        { scope, _ ->
            HomeDialogNeverSleepDismissUseCase(
                eventManager = scope.a(null, EventsManager::class, null),
                homeStartActionUseCase = scope.a(null, HomeStartActionUseCase::class, null),
            )
        }

    /**
     * Resolving this also builds HomeReportUserProfile, which looks up Context and
     * DeviceInfoRepository. That makes six direct lookups plus two nested ones, eight in all, and
     * each must be resolvable for this instance to be built.
     */
    val homeInit:
            (hh.a_2, eh.a_2) -> HomeInitUseCase =
        { scope, _ ->
            HomeInitUseCase(
                preferencesRepository = scope.a(null, PreferencesRepository::class, null),
                eventManager = scope.a(null, EventsManager::class, null),
                deviceInfoProvider = scope.a(null, DeviceBriefInfoProvider::class, null),
                actionsRepository = scope.a(null, ActionsRepository::class, null),
                permissionRequestProvider = scope.a(null, PermissionRequestProvider::class, null),
                reportUserProfile = scope.a(null, HomeReportUserProfile::class, null)
            )
        }

    val homeOnNotificationPermissionAllow:
            (hh.a_2, eh.a_2) -> HomeOnNotificationPermissionAllowUseCase =
        { scope, _ ->
            HomeOnNotificationPermissionAllowUseCase(
                eventsManager = scope.a(null, EventsManager::class, null),
                permissionRequestProvider = scope.a(null, PermissionRequestProvider::class, null),
                homeStartActionUseCase = scope.a(null, HomeStartActionUseCase::class, null),
                preferencesRepository = scope.a(null, PreferencesRepository::class, null),
                batteryWhiteListUtils = scope.a(null, BatteryWhiteListUtils::class, null)
            )
        }

    /**
     * Unlike the allow handler above, this resolves neither PermissionRequestProvider nor
     * PreferencesRepository.
     */
    val homeOnNotificationPermissionDismiss:
            (hh.a_2, eh.a_2) -> HomeOnNotificationPermissionDismissUseCase =
        { scope, _ ->
            HomeOnNotificationPermissionDismissUseCase(
                eventsManager = scope.a(null, EventsManager::class, null),
                homeStartActionUseCase = scope.a(null, HomeStartActionUseCase::class, null),
                batteryWhiteListUtils = scope.a(null, BatteryWhiteListUtils::class, null)
            )
        }

    val homeOnStoragePermissionAccept:
            (hh.a_2, eh.a_2) -> HomeOnStoragePermissionAcceptUseCase =
        { scope, _ ->
            HomeOnStoragePermissionAcceptUseCase(
                eventsManager = scope.a(null, EventsManager::class, null),
                permissionRequestProvider = scope.a(null, PermissionRequestProvider::class, null),
                homeStartActionUseCase = scope.a(null, HomeStartActionUseCase::class, null),
                batteryWhiteListUtils = scope.a(null, BatteryWhiteListUtils::class, null)
            )
        }

    val homeOnStoragePermissionDismiss:
            (hh.a_2, eh.a_2) -> HomeOnStoragePermissionDismissUseCase =
        { scope, _ ->
            HomeOnStoragePermissionDismissUseCase()
        }

    /**
     * The same Context binding that systemPropertiesProvider uses is passed here under the name
     * appContext.
     */
    val homeReportUserProfile:
            (hh.a_2, eh.a_2) -> HomeReportUserProfile =
        { scope, _ ->
            HomeReportUserProfile(
                appContext = scope.a(null, Context::class, null),
                deviceInfoRepository = scope.a(null, DeviceInfoRepository::class, null)
            )
        }

    /**
     * Six definitions above resolve this one: action-type click, both never-sleep handlers, both
     * notification-permission handlers and the storage-permission accept. Its constructor takes
     * nothing, so it is a leaf and cannot form a cycle with them. The lambdas only run when
     * invoked, so declaring this after its users does not matter.
     */
    val homeStartAction:
            (hh.a_2, eh.a_2) -> HomeStartActionUseCase =
        { scope, _ ->
            HomeStartActionUseCase()
        }

    val networkSafetyBack:
            (hh.a_2, eh.a_2) -> NetworkSafetyBackUseCase =
        { scope, _ ->
            NetworkSafetyBackUseCase(
                eventManager = scope.a(null, EventsManager::class, null)
            )
        }

    val networkSafetyContinue:
            (hh.a_2, eh.a_2) -> NetworkSafetyContinueUseCase =
        { scope, _ ->
            NetworkSafetyContinueUseCase(
                eventManager = scope.a(null, EventsManager::class, null),
                actionsRepository = scope.a(null, ActionsRepository::class, null),
                adsManager = scope.a(null, AdsManager::class, null)
            )
        }

    /**
     * This is the only definition that resolves NetworkInfoProvider. Without that binding, only
     * this use case stops being buildable.
     */
    val networkSafetyInit:
            (hh.a_2, eh.a_2) -> NetworkSafetyInitUseCase =
        { scope, _ ->
            NetworkSafetyInitUseCase(
                eventManager = scope.a(null, EventsManager::class, null),
                remoteConfig = scope.a(null, RemoteConfig::class, null),
                networkInfoProvider = scope.a(null, NetworkInfoProvider::class, null),
                adsManager = scope.a(null, AdsManager::class, null)
            )
        }

    val packageInstallReceiver:
            (hh.a_2, eh.a_2) -> PackageInstallReceiver =
        { scope, _ ->
            PackageInstallReceiver()
        }

    /**
     * This is the only definition that resolves PackagesProvider, and with five lookups it is the
     * widest of the package-permission use cases.
     */
    val packagePermissionsAddToAllowed:
            (hh.a_2, eh.a_2) -> PackagePermissionsAddToAllowedUseCase =
        { scope, _ ->
            PackagePermissionsAddToAllowedUseCase(
                eventManager = scope.a(null, EventsManager::class, null),
                remoteConfig = scope.a(null, RemoteConfig::class, null),
                packagesProvider = scope.a(null, PackagesProvider::class, null),
                actionsRepository = scope.a(null, ActionsRepository::class, null),
                adsManager = scope.a(null, AdsManager::class, null)
            )
        }

    val packagePermissionsBack:
            (hh.a_2, eh.a_2) -> PackagePermissionsBackUseCase =
        { scope, _ ->
            PackagePermissionsBackUseCase(
                eventManager = scope.a(null, EventsManager::class, null)
            )
        }

    val packageRemoveReceiver:
            (hh.a_2, eh.a_2) -> PackageRemoveReceiver =
        { scope, _ ->
            PackageRemoveReceiver()
        }
}
