package app.di

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import androidx.datastore.core.DataStore
import org.garbevio.tools.ProtoAppPreferences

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

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Builds one of the dependency definitions, chosen by [factoryIndex]. */
class KoinDefinitionFactory(val factoryIndex: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Kotlin evaluates arguments left to right, so a failed lookup stops construction before later
     * dependencies are resolved. Each result is cast to its constructor parameter type, so a scope
     * entry of another type fails here with a ClassCastException. Only index 2 reads params; every
     * other branch ignores them.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (factoryIndex) {
        0 -> RecommendationViewModel(
            (scope.get(RecommendationInitUseCase::class) as RecommendationInitUseCase),
            (scope.get(RecommendationBackUseCase::class) as RecommendationBackUseCase),
            (scope.get(RecommendationActionClickUseCase::class) as RecommendationActionClickUseCase),
            (scope.get(RecommendationOnStoragePermissionAcceptUseCase::class) as RecommendationOnStoragePermissionAcceptUseCase),
            (scope.get(RecommendationOnStoragePermissionDismissUseCase::class) as RecommendationOnStoragePermissionDismissUseCase),
            (scope.get(SavedStateHandle::class) as SavedStateHandle)
        )
        // Nine use cases are resolved before the view model exists; if any one is missing from the
        // scope, no StartupViewModel is built.
        1 -> StartupViewModel(
            (scope.get(StartupInitUseCase::class) as StartupInitUseCase),
            (scope.get(StartupBackUseCase::class) as StartupBackUseCase),
            (scope.get(StartupRequestPermissionsUseCase::class) as StartupRequestPermissionsUseCase),
            (scope.get(StartupOnNotificationPermissionAcceptUseCase::class) as StartupOnNotificationPermissionAcceptUseCase),
            (scope.get(StartupOnNotificationPermissionDismissUseCase::class) as StartupOnNotificationPermissionDismissUseCase),
            (scope.get(StartupOnNetworkWarningRetryClickUseCase::class) as StartupOnNetworkWarningRetryClickUseCase),
            (scope.get(StartupOnNetworkWarningExitClickUseCase::class) as StartupOnNetworkWarningExitClickUseCase),
            (scope.get(StartupDialogNeverSleepAcceptUseCase::class) as StartupDialogNeverSleepAcceptUseCase),
            (scope.get(StartupDialogNeverSleepDismissUseCase::class) as StartupDialogNeverSleepDismissUseCase)
        )
        // Both flags are looked up by type from the passed parameters.
        2 -> SystemInfoViewModel(
            params.get<Boolean>(),
            params.get<Boolean>(),
            (scope.get(SystemInfoInitUseCase::class) as SystemInfoInitUseCase),
            (scope.get(SystemInfoBackUseCase::class) as SystemInfoBackUseCase),
            (scope.get(SystemInfoContinueUseCase::class) as SystemInfoContinueUseCase)
        )
        // For index 2, both Boolean lookups run before any use case is resolved. If no Boolean is
        // among the parameters, DefinitionParameterException is thrown with the full type name.
        3 -> ToolsViewModel(
            (scope.get(ToolsScreenInitUseCase::class) as ToolsScreenInitUseCase),
            (scope.get(ToolsToolItemClickUseCase::class) as ToolsToolItemClickUseCase)
        )
        // Only the Context comes from the scope. The datastore is whatever
        // createApplicationDatastore returns, and it is handed back as Any.
        4 -> createApplicationDatastore((scope.get(Context::class) as Context))
        // This pulls in ActivityHolder, which needs DeepLinks, which needs EventsManager,
        // EventRepository and EventDao. Requesting the manager therefore needs that whole chain to
        // be resolvable.
        5 -> ApplovinInterstitialManager(
            (scope.get(RemoteConfig::class) as RemoteConfig),
            (scope.get(EventsManager::class) as EventsManager),
            (scope.get(ActivityHolder::class) as ActivityHolder)
        )
        // EventsManager is reached from ActionsRepository, FirebaseRepository, DeepLinks,
        // PushNotification and the interstitial manager. It and EventRepository must not depend on
        // any of those, or the lookups would form a cycle.
        6 -> EventsManager((scope.get(EventRepository::class) as EventRepository))
        7 -> ActionsRepository((scope.get(EventsManager::class) as EventsManager))
        8 -> DeviceChargeLevelHistoryRepository((scope.get(DeviceChargeLevelHistoryDao::class) as DeviceChargeLevelHistoryDao))
        9 -> DeviceInfoRepository(
            (scope.get(Context::class) as Context),
            (scope.get(RemoteConfig::class) as RemoteConfig)
        )
        10 -> EventRepository((scope.get(EventDao::class) as EventDao))
        11 -> FirebaseRepository(
            (scope.get(EventsManager::class) as EventsManager),
            (scope.get(PreferencesRepository::class) as PreferencesRepository)
        )
        12 -> InstallReferrerRepository(
            (scope.get(Context::class) as Context),
            (scope.get(PreferencesRepository::class) as PreferencesRepository)
        )
        13 -> InstalledPackageRepository(
            (scope.get(PackagesProvider::class) as PackagesProvider),
            (scope.get(InstalledPackageDao::class) as InstalledPackageDao)
        )
        // FirebaseRepository and InstallReferrerRepository both resolve this, so SettingsStore
        // must be resolvable whenever either of them is requested.
        14 -> PreferencesRepository((scope.get(DataStore::class) as DataStore<ProtoAppPreferences>))
        // The receivers, RemoteConfig and StorageInfoProvider make no scope lookups, so they can
        // be built no matter which other definitions are present.
        15 -> BatteryChargeReceiver()
        // DeepLinks must never ask for ActivityHolder, because BatteryWhiteListUtils,
        // PermissionRequestProvider and the interstitial manager all reach DeepLinks through this
        // holder.
        16 -> ActivityHolder((scope.get(DeepLinks::class) as DeepLinks))
        17 -> DeepLinks(
            (scope.get(Context::class) as Context),
            (scope.get(EventsManager::class) as EventsManager)
        )
        18 -> PushNotification(
            (scope.get(Context::class) as Context),
            (scope.get(DeepLinks::class) as DeepLinks),
            (scope.get(EventsManager::class) as EventsManager)
        )
        19 -> RemoteConfig()
        // Battery info goes through the charge-history repository, which needs
        // DeviceChargeLevelHistoryDao, so that DAO must be resolvable here too.
        20 -> BatteryInfoProvider(
            (scope.get(Context::class) as Context),
            (scope.get(DeviceChargeLevelHistoryRepository::class) as DeviceChargeLevelHistoryRepository)
        )
        21 -> BatteryWhiteListUtils(
            (scope.get(Context::class) as Context),
            (scope.get(ActivityHolder::class) as ActivityHolder)
        )
        22 -> DeviceBriefInfoProvider((scope.get(Context::class) as Context))
        23 -> NetworkInfoProvider((scope.get(Context::class) as Context))
        24 -> PackagesProvider((scope.get(Context::class) as Context))
        25 -> PermissionRequestProvider(
            (scope.get(Context::class) as Context),
            (scope.get(ActivityHolder::class) as ActivityHolder)
        )
        26 -> BatteryLowReceiver()
        27 -> ResourceProvider((scope.get(Context::class) as Context))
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
        val recommendationViewModel: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(0)
        val startupViewModel: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(1)
        /**
         * This is the only definition whose callers must pass parameters; it needs the Boolean
         * values that the index 2 branch reads.
         */
        val systemInfoViewModel: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(2)
        val toolsViewModel: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(3)
        val applicationDatastore: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(4)
        val applovinInterstitialManager: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(5)
        val eventsManager: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(6)
        val actionsRepository: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(7)
        val deviceChargeLevelHistoryRepository: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(8)
        val deviceInfoRepository: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(9)
        val eventRepository: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(10)
        val firebaseRepository: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(11)
        val installReferrerRepository: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(12)
        val installedPackageRepository: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(13)
        val preferencesRepository: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(14)
        val batteryChargeReceiver: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(15)
        val activityHolder: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(16)
        val deepLinks: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(17)
        val pushNotification: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(18)
        val remoteConfig: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(19)
        val batteryInfoProvider: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(20)
        val batteryWhiteListUtils: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(21)
        val deviceBriefInfoProvider: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(22)
        val networkInfoProvider: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(23)
        val packagesProvider: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(24)
        val permissionRequestProvider: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(25)
        val batteryLowReceiver: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(26)
        val resourceProvider: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(27)
        val storageInfoProvider: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(28)
        /**
         * 29 relies on the else branch, so a new branch numbered 29 would take over this property.
         */
        val storageProvider: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(29)
    }
}
