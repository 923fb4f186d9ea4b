/*
 * Pairs use case, provider and broadcast receiver types with lambdas of the shape (Scope,
 * ParametersHolder) -> T, which matches a Koin definition. Each lambda is created once, when the
 * object is first accessed. It resolves nothing until it is called, so a missing binding shows up
 * only when an instance is requested. During a call, the scope lookups run in the order the
 * arguments are written, and the constructor runs only after all of them return. Some definitions
 * ask the scope for a type that another lambda here can build, such as HomeStartActionUseCase or
 * HomeReportUserProfile, so dependencies can chain through the same scope.
 */
package app.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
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
import org.garbevio.tools.core.utils.StorageProvider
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
     * passes only a class, with no qualifier or parameters, so a constructor
     * parameter's declared type alone decides which binding it gets.
     */
    val systemPropertiesProvider: (Scope, ParametersHolder) -> SystemPropertiesProvider =
        { scope, _ ->
            SystemPropertiesProvider(scope.get(Context::class))
        }

    /**
     * Resolves only EventsManager. If that class has no binding, Koin's get throws and the use
     * case is never constructed.
     */
    val downloadsFinderBack:
            (Scope, ParametersHolder) -> DownloadsFinderBackUseCase =
        { scope, _ ->
            DownloadsFinderBackUseCase(
                eventsManager = scope.get(EventsManager::class)
            )
        }

    /**
     * The four lookups run in the written order: RemoteConfig, EventsManager, ActionsRepository,
     * AdsManager. If the third one fails, the first two are already resolved and the exception
     * propagates before the constructor is reached.
     */
    val downloadsFinderContinue:
            (Scope, ParametersHolder) -> DownloadsFinderContinueUseCase =
        { scope, _ ->
            DownloadsFinderContinueUseCase(
                remoteConfig = scope.get(RemoteConfig::class),
                eventsManager = scope.get(EventsManager::class),
                actionsRepository = scope.get(ActionsRepository::class),
                adsManager = scope.get(AdsManager::class)
            )
        }

    /**
     * Takes the same four types as downloadsFinderContinue but resolves AdsManager before
     * ActionsRepository. Kotlin evaluates named arguments in call-site order, not in the
     * constructor's parameter order, so this difference matters only if resolving one of them has
     * side effects.
     */
    val downloadsFinderDelete:
            (Scope, ParametersHolder) -> DownloadsFinderDeleteUseCase =
        { scope, _ ->
            DownloadsFinderDeleteUseCase(
                remoteConfig = scope.get(RemoteConfig::class),
                eventsManager = scope.get(EventsManager::class),
                adsManager = scope.get(AdsManager::class),
                actionsRepository = scope.get(ActionsRepository::class)
            )
        }

    /**
     * Unlike the other downloads-finder definitions that take dependencies, this one needs
     * StorageProvider and asks for neither ActionsRepository nor AdsManager.
     */
    val downloadsFinderInit:
            (Scope, ParametersHolder) -> DownloadsFinderInitUseCase =
        { scope, _ ->
            DownloadsFinderInitUseCase(
                remoteConfig = scope.get(RemoteConfig::class),
                eventsManager = scope.get(EventsManager::class),
                storageProvider = scope.get(StorageProvider::class)
            )
        }

    /**
     * Uses the same dependency set and the same lookup order as downloadsFinderContinue. The two
     * are written out separately, so a change to one is not reflected in the other.
     */
    val downloadsFinderSkip:
            (Scope, ParametersHolder) -> DownloadsFinderSkipUseCase =
        { scope, _ ->
            DownloadsFinderSkipUseCase(
                remoteConfig = scope.get(RemoteConfig::class),
                eventsManager = scope.get(EventsManager::class),
                actionsRepository = scope.get(ActionsRepository::class),
                adsManager = scope.get(AdsManager::class)
            )
        }

    /**
     * Calls the no-argument constructor and never reads the scope, so a call cannot fail on a
     * missing binding. Each call produces a fresh object.
     */
    val downloadsFinderToggleAll:
            (Scope, ParametersHolder) -> DownloadsFinderToggleAllUseCase =
        { scope, _ ->
            DownloadsFinderToggleAllUseCase(
            )
        }

    /**
     * The scope parameter is named but not used. Each call constructs a new BootReceiver, and
     * nothing is passed into it.
     */
    val bootReceiver:
            (Scope, ParametersHolder) -> BootReceiver =
        { scope, _ ->
            BootReceiver()
        }

    /**
     * Like downloadsFinderToggleAll, this needs nothing from the scope.
     */
    val downloadsFinderToggleFile:
            (Scope, ParametersHolder) -> DownloadsFinderToggleFileUseCase =
        { scope, _ ->
            DownloadsFinderToggleFileUseCase()
        }

    /**
     * Needs PermissionRequestProvider, PreferencesRepository and BatteryWhiteListUtils besides
     * EventsManager. homeActionTypeClick uses this same set plus HomeStartActionUseCase, so all
     * four bindings must exist for either definition to work.
     */
    val homeActionClick:
            (Scope, ParametersHolder) -> HomeActionClickUseCase =
        { scope, _ ->
            HomeActionClickUseCase(
                eventsManager = scope.get(EventsManager::class),
                permissionRequestProvider = scope.get(PermissionRequestProvider::class),
                preferencesRepository = scope.get(PreferencesRepository::class),
                batteryWhiteListUtils = scope.get(BatteryWhiteListUtils::class)
            )
        }

    /**
     * HomeStartActionUseCase is resolved from the scope rather than built inline, so it receives
     * whatever binding is registered for that class. Lookup order is EventsManager,
     * PermissionRequestProvider, HomeStartActionUseCase, PreferencesRepository,
     * BatteryWhiteListUtils.
     */
    val homeActionTypeClick:
            (Scope, ParametersHolder) -> HomeActionTypeClickUseCase =
        { scope, _ ->
            HomeActionTypeClickUseCase(
                eventsManager = scope.get(EventsManager::class),
                permissionRequestProvider = scope.get(PermissionRequestProvider::class),
                startActionUseCase = scope.get(HomeStartActionUseCase::class),
                preferencesRepository = scope.get(PreferencesRepository::class),
                batteryWhiteListUtils = scope.get(BatteryWhiteListUtils::class)
            )
        }

    /**
     * Needs exactly EventsManager and ActionsRepository, the same pair as
     * homeAllCompletedDialogDismiss.
     */
    val homeAllCompletedDialogClickExit:
            (Scope, ParametersHolder) -> HomeAllCompletedDialogClickExitUseCase =
        { scope, _ ->
            HomeAllCompletedDialogClickExitUseCase(
                eventsManager = scope.get(EventsManager::class),
                actionsRepository = scope.get(ActionsRepository::class)
            )
        }

    /**
     * Makes the same two lookups in the same order as homeAllCompletedDialogClickExit. Only the
     * constructed type differs.
     */
    val homeAllCompletedDialogDismiss:
            (Scope, ParametersHolder) -> HomeAllCompletedDialogDismissUseCase =
        { scope, _ ->
            HomeAllCompletedDialogDismissUseCase(
                eventsManager = scope.get(EventsManager::class),
                actionsRepository = scope.get(ActionsRepository::class)
            )
        }

    /**
     * Makes no scope lookups, so it succeeds even when no other binding exists.
     */
    val homeDetailsBackClick:
            (Scope, ParametersHolder) -> HomeDetailsBackClickUseCase =
        { scope, _ ->
            HomeDetailsBackClickUseCase()
        }

    /**
     * Makes three lookups. HomeStartActionUseCase is taken from the scope, as in
     * homeActionTypeClick, instead of being constructed here.
     */
    val homeDialogNeverSleepAccept:
            (Scope, ParametersHolder) -> HomeDialogNeverSleepAcceptUseCase =
        { scope, _ ->
            HomeDialogNeverSleepAcceptUseCase(
                eventsManager = scope.get(EventsManager::class),
                startActionUseCase = scope.get(HomeStartActionUseCase::class),
                batteryWhiteListUtils = scope.get(BatteryWhiteListUtils::class)
            )
        }

    /**
     * Identical to homeDialogNeverSleepAccept except that BatteryWhiteListUtils is not requested.
     */
    val homeDialogNeverSleepDismiss:
            (Scope, ParametersHolder) -> HomeDialogNeverSleepDismissUseCase =
        { scope, _ ->
            HomeDialogNeverSleepDismissUseCase(
                eventsManager = scope.get(EventsManager::class),
                startActionUseCase = scope.get(HomeStartActionUseCase::class),
            )
        }

    /**
     * Makes six lookups. HomeReportUserProfile comes from the scope. If that class is bound to
     * homeReportUserProfile, resolving it asks in turn for Context and DeviceInfoRepository, so a
     * call here can fail on either of those even though neither appears in this list.
     */
    val homeInit:
            (Scope, ParametersHolder) -> HomeInitUseCase =
        { scope, _ ->
            HomeInitUseCase(
                preferencesRepository = scope.get(PreferencesRepository::class),
                eventsManager = scope.get(EventsManager::class),
                deviceBriefInfoProvider = scope.get(DeviceBriefInfoProvider::class),
                actionsRepository = scope.get(ActionsRepository::class),
                permissionRequestProvider = scope.get(PermissionRequestProvider::class),
                reportUserProfile = scope.get(HomeReportUserProfile::class)
            )
        }

    /**
     * Resolves the same five types, in the same order, as homeActionTypeClick. Keeping the two in
     * step only matters if a shared dependency's binding changes.
     */
    val homeOnNotificationPermissionAllow:
            (Scope, ParametersHolder) -> HomeOnNotificationPermissionAllowUseCase =
        { scope, _ ->
            HomeOnNotificationPermissionAllowUseCase(
                eventsManager = scope.get(EventsManager::class),
                permissionRequestProvider = scope.get(PermissionRequestProvider::class),
                startActionUseCase = scope.get(HomeStartActionUseCase::class),
                preferencesRepository = scope.get(PreferencesRepository::class),
                batteryWhiteListUtils = scope.get(BatteryWhiteListUtils::class)
            )
        }

    /**
     * Makes three lookups. Unlike homeOnNotificationPermissionAllow, it needs neither
     * PermissionRequestProvider nor PreferencesRepository.
     */
    val homeOnNotificationPermissionDismiss:
            (Scope, ParametersHolder) -> HomeOnNotificationPermissionDismissUseCase =
        { scope, _ ->
            HomeOnNotificationPermissionDismissUseCase(
                eventsManager = scope.get(EventsManager::class),
                startActionUseCase = scope.get(HomeStartActionUseCase::class),
                batteryWhiteListUtils = scope.get(BatteryWhiteListUtils::class)
            )
        }

    /**
     * Makes four lookups. It differs from homeOnNotificationPermissionAllow only by leaving out
     * PreferencesRepository.
     */
    val homeOnStoragePermissionAccept:
            (Scope, ParametersHolder) -> HomeOnStoragePermissionAcceptUseCase =
        { scope, _ ->
            HomeOnStoragePermissionAcceptUseCase(
                eventsManager = scope.get(EventsManager::class),
                permissionRequestProvider = scope.get(PermissionRequestProvider::class),
                startActionUseCase = scope.get(HomeStartActionUseCase::class),
                batteryWhiteListUtils = scope.get(BatteryWhiteListUtils::class)
            )
        }

    /**
     * Makes no lookups, unlike homeOnStoragePermissionAccept, which needs four bindings.
     */
    val homeOnStoragePermissionDismiss:
            (Scope, ParametersHolder) -> HomeOnStoragePermissionDismissUseCase =
        { scope, _ ->
            HomeOnStoragePermissionDismissUseCase()
        }

    /**
     * The same Context binding that systemPropertiesProvider uses is passed here under the name
     * context.
     */
    val homeReportUserProfile:
            (Scope, ParametersHolder) -> HomeReportUserProfile =
        { scope, _ ->
            HomeReportUserProfile(
                context = scope.get(Context::class),
                deviceInfoRepository = scope.get(DeviceInfoRepository::class)
            )
        }

    /**
     * Built with no dependencies. The Home definitions above reach this type only through
     * scope.get(HomeStartActionUseCase::class), so whether they share one instance or each get a
     * new one depends on how this lambda is registered, not on anything in this object.
     */
    val homeStartAction:
            (Scope, ParametersHolder) -> HomeStartActionUseCase =
        { scope, _ ->
            HomeStartActionUseCase()
        }

    /**
     * Needs only EventsManager, like downloadsFinderBack and packagePermissionsBack.
     */
    val networkSafetyBack:
            (Scope, ParametersHolder) -> NetworkSafetyBackUseCase =
        { scope, _ ->
            NetworkSafetyBackUseCase(
                eventsManager = scope.get(EventsManager::class)
            )
        }

    /**
     * Makes three lookups and needs no RemoteConfig, unlike networkSafetyInit.
     */
    val networkSafetyContinue:
            (Scope, ParametersHolder) -> NetworkSafetyContinueUseCase =
        { scope, _ ->
            NetworkSafetyContinueUseCase(
                eventsManager = scope.get(EventsManager::class),
                actionsRepository = scope.get(ActionsRepository::class),
                adsManager = scope.get(AdsManager::class)
            )
        }

    /**
     * The only definition here that asks for NetworkInfoProvider. RemoteConfig is resolved second,
     * after EventsManager.
     */
    val networkSafetyInit:
            (Scope, ParametersHolder) -> NetworkSafetyInitUseCase =
        { scope, _ ->
            NetworkSafetyInitUseCase(
                eventsManager = scope.get(EventsManager::class),
                remoteConfig = scope.get(RemoteConfig::class),
                networkInfoProvider = scope.get(NetworkInfoProvider::class),
                adsManager = scope.get(AdsManager::class)
            )
        }

    /**
     * Makes no scope lookups. Each call returns a newly constructed PackageInstallReceiver with
     * nothing injected.
     */
    val packageInstallReceiver:
            (Scope, ParametersHolder) -> PackageInstallReceiver =
        { scope, _ ->
            PackageInstallReceiver()
        }

    /**
     * Five lookups run in order: EventsManager, RemoteConfig, PackagesProvider, ActionsRepository,
     * AdsManager. For example, if ActionsRepository is unbound, the first three are already
     * resolved when the fourth get throws, and the constructor never runs.
     */
    val packagePermissionsAddToAllowed:
            (Scope, ParametersHolder) -> PackagePermissionsAddToAllowedUseCase =
        { scope, _ ->
            PackagePermissionsAddToAllowedUseCase(
                eventsManager = scope.get(EventsManager::class),
                remoteConfig = scope.get(RemoteConfig::class),
                packagesProvider = scope.get(PackagesProvider::class),
                actionsRepository = scope.get(ActionsRepository::class),
                adsManager = scope.get(AdsManager::class)
            )
        }

    /**
     * Needs only EventsManager. A missing binding fails the whole call before construction.
     */
    val packagePermissionsBack:
            (Scope, ParametersHolder) -> PackagePermissionsBackUseCase =
        { scope, _ ->
            PackagePermissionsBackUseCase(
                eventsManager = scope.get(EventsManager::class)
            )
        }

    /**
     * Like packageInstallReceiver, this makes no lookups. Each call constructs a new
     * PackageRemoveReceiver.
     */
    val packageRemoveReceiver:
            (Scope, ParametersHolder) -> PackageRemoveReceiver =
        { scope, _ ->
            PackageRemoveReceiver()
        }
}
