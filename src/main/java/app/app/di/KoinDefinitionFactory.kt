package app.di

import android.content.Context

import androidx.lifecycle.y0_2

import com.google.firebase.messaging.r_2

import storage.SettingsStore

import reflection.TypeNames

import org.garbevio.tools.broadcast_receivers.BatteryChargeReceiver
import org.garbevio.tools.broadcast_receivers.BatteryLowReceiver
import org.garbevio.tools.core.ads.interstitial.ApplovinInterstitialManager
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.data.ActionsRepository
import org.garbevio.tools.core.data.DeviceChargeLevelHistoryRepository
import org.garbevio.tools.core.data.DeviceInfoRepository
import org.garbevio.tools.core.data.EventRepository
import org.garbevio.tools.core.data.FirebaseRepository
import org.garbevio.tools.core.data.InstallReferrerRepository
import org.garbevio.tools.core.data.InstalledPackageRepository
import org.garbevio.tools.core.data.PreferencesRepository
import org.garbevio.tools.core.database.dao.DeviceChargeLevelHistoryDao
import org.garbevio.tools.core.database.dao.EventDao
import org.garbevio.tools.core.database.dao.InstalledPackageDao
import org.garbevio.tools.core.datastore.createApplicationDatastore
import org.garbevio.tools.core.navigation.ActivityHolder
import org.garbevio.tools.core.navigation.DeepLinks
import org.garbevio.tools.core.notifications.PushNotification
import org.garbevio.tools.core.remote_config.RemoteConfig
import org.garbevio.tools.core.utils.BatteryInfoProvider
import org.garbevio.tools.core.utils.BatteryWhiteListUtils
import org.garbevio.tools.core.utils.DeviceBriefInfoProvider
import org.garbevio.tools.core.utils.NetworkInfoProvider
import org.garbevio.tools.core.utils.PackagesProvider
import org.garbevio.tools.core.utils.PermissionRequestProvider
import org.garbevio.tools.core.utils.ResourceProvider
import org.garbevio.tools.core.utils.StorageInfoProvider
import org.garbevio.tools.core.utils.StorageProvider
import org.garbevio.tools.features.recommendations.RecommendationViewModel
import org.garbevio.tools.features.recommendations.usecase.RecommendationActionClickUseCase
import org.garbevio.tools.features.recommendations.usecase.RecommendationBackUseCase
import org.garbevio.tools.features.recommendations.usecase.RecommendationInitUseCase
import org.garbevio.tools.features.recommendations.usecase.RecommendationOnStoragePermissionAcceptUseCase
import org.garbevio.tools.features.recommendations.usecase.RecommendationOnStoragePermissionDismissUseCase
import org.garbevio.tools.features.startup.StartupViewModel
import org.garbevio.tools.features.startup.usecase.StartupBackUseCase
import org.garbevio.tools.features.startup.usecase.StartupDialogNeverSleepAcceptUseCase
import org.garbevio.tools.features.startup.usecase.StartupDialogNeverSleepDismissUseCase
import org.garbevio.tools.features.startup.usecase.StartupInitUseCase
import org.garbevio.tools.features.startup.usecase.StartupOnNetworkWarningExitClickUseCase
import org.garbevio.tools.features.startup.usecase.StartupOnNetworkWarningRetryClickUseCase
import org.garbevio.tools.features.startup.usecase.StartupOnNotificationPermissionAcceptUseCase
import org.garbevio.tools.features.startup.usecase.StartupOnNotificationPermissionDismissUseCase
import org.garbevio.tools.features.startup.usecase.StartupRequestPermissionsUseCase
import org.garbevio.tools.features.system_info.SystemInfoViewModel
import org.garbevio.tools.features.system_info.usecase.SystemInfoBackUseCase
import org.garbevio.tools.features.system_info.usecase.SystemInfoContinueUseCase
import org.garbevio.tools.features.system_info.usecase.SystemInfoInitUseCase
import org.garbevio.tools.features.tools.ToolsViewModel
import org.garbevio.tools.features.tools.usecase.ToolsScreenInitUseCase
import org.garbevio.tools.features.tools.usecase.ToolsToolItemClickUseCase

import functions.BinaryFunction

import arguments.DefinitionParams
import injection.DefinitionScope

/** Builds one of the dependency definitions, chosen by [factoryIndex]. */
class KoinDefinitionFactory(val factoryIndex: Int) : BinaryFunction<DefinitionScope, DefinitionParams, Any> {
    /**
     * Kotlin evaluates arguments left to right, so a failed lookup stops construction before later
     * dependencies are resolved. Each result is cast to its constructor parameter type, so a scope
     * entry of another type fails here with a ClassCastException. Only index 2 reads params; every
     * other branch ignores them.
     */
    override fun invoke(scope: DefinitionScope, params: DefinitionParams): Any = when (factoryIndex) {
        0 -> RecommendationViewModel(
            (scope.get(null, RecommendationInitUseCase::class, null) as RecommendationInitUseCase),
            (scope.get(null, RecommendationBackUseCase::class, null) as RecommendationBackUseCase),
            (scope.get(null, RecommendationActionClickUseCase::class, null) as RecommendationActionClickUseCase),
            (scope.get(null, RecommendationOnStoragePermissionAcceptUseCase::class, null) as RecommendationOnStoragePermissionAcceptUseCase),
            (scope.get(null, RecommendationOnStoragePermissionDismissUseCase::class, null) as RecommendationOnStoragePermissionDismissUseCase),
            (scope.get(null, (y0_2::class), null) as y0_2)
        )
        // Nine use cases are resolved before the view model exists; if any one is missing from the
        // scope, no StartupViewModel is built.
        1 -> StartupViewModel(
            (scope.get(null, StartupInitUseCase::class, null) as StartupInitUseCase),
            (scope.get(null, StartupBackUseCase::class, null) as StartupBackUseCase),
            (scope.get(null, StartupRequestPermissionsUseCase::class, null) as StartupRequestPermissionsUseCase),
            (scope.get(null, StartupOnNotificationPermissionAcceptUseCase::class, null) as StartupOnNotificationPermissionAcceptUseCase),
            (scope.get(null, StartupOnNotificationPermissionDismissUseCase::class, null) as StartupOnNotificationPermissionDismissUseCase),
            (scope.get(null, StartupOnNetworkWarningRetryClickUseCase::class, null) as StartupOnNetworkWarningRetryClickUseCase),
            (scope.get(null, StartupOnNetworkWarningExitClickUseCase::class, null) as StartupOnNetworkWarningExitClickUseCase),
            (scope.get(null, StartupDialogNeverSleepAcceptUseCase::class, null) as StartupDialogNeverSleepAcceptUseCase),
            (scope.get(null, StartupDialogNeverSleepDismissUseCase::class, null) as StartupDialogNeverSleepDismissUseCase)
        )
        // Both flags are looked up by type from the passed parameters.
        2 -> SystemInfoViewModel(
            (params.getOrNull(Boolean::class) ?: throw r_2("No value found for type '${TypeNames.fullName(Boolean::class)}'", 6)) as Boolean,
            (params.getOrNull(Boolean::class) ?: throw r_2("No value found for type '${TypeNames.fullName(Boolean::class)}'", 6)) as Boolean,
            (scope.get(null, SystemInfoInitUseCase::class, null) as SystemInfoInitUseCase),
            (scope.get(null, SystemInfoBackUseCase::class, null) as SystemInfoBackUseCase),
            (scope.get(null, SystemInfoContinueUseCase::class, null) as SystemInfoContinueUseCase)
        )
        // For index 2, both Boolean lookups run before any use case is resolved. If no Boolean is
        // among the parameters, r_2 is thrown with the full type name and code 6.
        3 -> ToolsViewModel(
            (scope.get(null, ToolsScreenInitUseCase::class, null) as ToolsScreenInitUseCase),
            (scope.get(null, ToolsToolItemClickUseCase::class, null) as ToolsToolItemClickUseCase)
        )
        // Only the Context comes from the scope. The datastore is whatever
        // createApplicationDatastore returns, and it is handed back as Any.
        4 -> createApplicationDatastore((scope.get(null, (Context::class), null) as Context))
        // This pulls in ActivityHolder, which needs DeepLinks, which needs EventsManager,
        // EventRepository and EventDao. Requesting the manager therefore needs that whole chain to
        // be resolvable.
        5 -> ApplovinInterstitialManager(
            (scope.get(null, RemoteConfig::class, null) as RemoteConfig),
            (scope.get(null, EventsManager::class, null) as EventsManager),
            (scope.get(null, ActivityHolder::class, null) as ActivityHolder)
        )
        // EventsManager is reached from ActionsRepository, FirebaseRepository, DeepLinks,
        // PushNotification and the interstitial manager. It and EventRepository must not depend on
        // any of those, or the lookups would form a cycle.
        6 -> EventsManager((scope.get(null, (EventRepository::class), null) as EventRepository))
        7 -> ActionsRepository((scope.get(null, (EventsManager::class), null) as EventsManager))
        8 -> DeviceChargeLevelHistoryRepository((scope.get(null, (DeviceChargeLevelHistoryDao::class), null) as DeviceChargeLevelHistoryDao))
        9 -> DeviceInfoRepository(
            (scope.get(null, (Context::class), null) as Context),
            (scope.get(null, RemoteConfig::class, null) as RemoteConfig)
        )
        10 -> EventRepository((scope.get(null, (EventDao::class), null) as EventDao))
        11 -> FirebaseRepository(
            (scope.get(null, EventsManager::class, null) as EventsManager),
            (scope.get(null, PreferencesRepository::class, null) as PreferencesRepository)
        )
        12 -> InstallReferrerRepository(
            (scope.get(null, (Context::class), null) as Context),
            (scope.get(null, PreferencesRepository::class, null) as PreferencesRepository)
        )
        13 -> InstalledPackageRepository(
            (scope.get(null, (PackagesProvider::class), null) as PackagesProvider),
            (scope.get(null, InstalledPackageDao::class, null) as InstalledPackageDao)
        )
        // FirebaseRepository and InstallReferrerRepository both resolve this, so SettingsStore
        // must be resolvable whenever either of them is requested.
        14 -> PreferencesRepository((scope.get(null, SettingsStore::class, null) as SettingsStore))
        // The receivers, RemoteConfig and StorageInfoProvider make no scope lookups, so they can
        // be built no matter which other definitions are present.
        15 -> BatteryChargeReceiver()
        // DeepLinks must never ask for ActivityHolder, because BatteryWhiteListUtils,
        // PermissionRequestProvider and the interstitial manager all reach DeepLinks through this
        // holder.
        16 -> ActivityHolder((scope.get(null, (DeepLinks::class), null) as DeepLinks))
        17 -> DeepLinks(
            (scope.get(null, (Context::class), null) as Context),
            (scope.get(null, (EventsManager::class), null) as EventsManager)
        )
        18 -> PushNotification(
            (scope.get(null, (Context::class), null) as Context),
            (scope.get(null, (DeepLinks::class), null) as DeepLinks),
            (scope.get(null, (EventsManager::class), null) as EventsManager)
        )
        19 -> RemoteConfig()
        // Battery info goes through the charge-history repository, which needs
        // DeviceChargeLevelHistoryDao, so that DAO must be resolvable here too.
        20 -> BatteryInfoProvider(
            (scope.get(null, (Context::class), null) as Context),
            (scope.get(null, (DeviceChargeLevelHistoryRepository::class), null) as DeviceChargeLevelHistoryRepository)
        )
        21 -> BatteryWhiteListUtils(
            (scope.get(null, (Context::class), null) as Context),
            (scope.get(null, (ActivityHolder::class), null) as ActivityHolder)
        )
        22 -> DeviceBriefInfoProvider((scope.get(null, (Context::class), null) as Context))
        23 -> NetworkInfoProvider((scope.get(null, (Context::class), null) as Context))
        24 -> PackagesProvider((scope.get(null, (Context::class), null) as Context))
        25 -> PermissionRequestProvider(
            (scope.get(null, (Context::class), null) as Context),
            (scope.get(null, (ActivityHolder::class), null) as ActivityHolder)
        )
        26 -> BatteryLowReceiver()
        27 -> ResourceProvider((scope.get(null, (Context::class), null) as Context))
        // Index 29 has no branch of its own. It and every unlisted index, negative or larger, fall
        // through to the else and build a StorageProvider rather than failing.
        28 -> StorageInfoProvider()
        else -> StorageProvider()
    }

    /**
     * Each property's index must match its branch in invoke. Inserting or removing a branch shifts
     * every later index, and a mismatch silently builds the wrong type, with StorageProvider as
     * the catch-all. Every property holds its own factory instance, built once with the companion.
     */
    companion object {
        val recommendationViewModel: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(0)
        val startupViewModel: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(1)
        /**
         * This is the only definition whose callers must pass parameters; it needs the Boolean
         * values that the index 2 branch reads.
         */
        val systemInfoViewModel: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(2)
        val toolsViewModel: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(3)
        val applicationDatastore: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(4)
        val applovinInterstitialManager: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(5)
        val eventsManager: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(6)
        val actionsRepository: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(7)
        val deviceChargeLevelHistoryRepository: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(8)
        val deviceInfoRepository: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(9)
        val eventRepository: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(10)
        val firebaseRepository: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(11)
        val installReferrerRepository: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(12)
        val installedPackageRepository: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(13)
        val preferencesRepository: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(14)
        val batteryChargeReceiver: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(15)
        val activityHolder: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(16)
        val deepLinks: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(17)
        val pushNotification: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(18)
        val remoteConfig: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(19)
        val batteryInfoProvider: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(20)
        val batteryWhiteListUtils: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(21)
        val deviceBriefInfoProvider: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(22)
        val networkInfoProvider: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(23)
        val packagesProvider: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(24)
        val permissionRequestProvider: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(25)
        val batteryLowReceiver: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(26)
        val resourceProvider: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(27)
        val storageInfoProvider: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(28)
        /**
         * 29 relies on the else branch, so a new branch numbered 29 would take over this property.
         */
        val storageProvider: BinaryFunction<DefinitionScope, DefinitionParams, Any> = KoinDefinitionFactory(29)
    }
}
