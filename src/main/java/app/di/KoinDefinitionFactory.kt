/*
 * Turns a numeric index into one object of the app's dependency graph, so a single class can serve
 * as thirty separate definition lambdas. invoke switches on the index fixed at construction,
 * resolves each constructor argument from the Koin Scope by its class, and returns the result as
 * Any. The companion object builds one instance per index, and those instances are what get handed
 * out as definitions. Only the SystemInfoViewModel branch reads the passed parameters; every other
 * branch ignores them.
 */
package app.di

import android.content.Context

import androidx.lifecycle.SavedStateHandle

import androidx.datastore.core.DataStore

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
     * Constructor arguments are evaluated left to right, so dependencies are resolved in the
     * listed order. The first one that cannot be resolved stops the build before the later ones
     * are looked up. The static return type is Any, so the concrete type is known only to whoever
     * registers this function.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (factoryIndex) {
        // The SavedStateHandle is resolved from the scope like the use cases, so the scope this
        // runs in has to be able to supply one.
        0 -> RecommendationViewModel(
            scope.get(RecommendationInitUseCase::class),
            scope.get(RecommendationBackUseCase::class),
            scope.get(RecommendationActionClickUseCase::class),
            scope.get(RecommendationOnStoragePermissionAcceptUseCase::class),
            scope.get(RecommendationOnStoragePermissionDismissUseCase::class),
            scope.get(SavedStateHandle::class)
        )
        // Needs nine use cases and no runtime parameters; all nine must be resolvable in the scope
        // or construction fails.
        1 -> StartupViewModel(
            scope.get(StartupInitUseCase::class),
            scope.get(StartupBackUseCase::class),
            scope.get(StartupRequestPermissionsUseCase::class),
            scope.get(StartupOnNotificationPermissionAcceptUseCase::class),
            scope.get(StartupOnNotificationPermissionDismissUseCase::class),
            scope.get(StartupOnNetworkWarningRetryClickUseCase::class),
            scope.get(StartupOnNetworkWarningExitClickUseCase::class),
            scope.get(StartupDialogNeverSleepAcceptUseCase::class),
            scope.get(StartupDialogNeverSleepDismissUseCase::class)
        )
        // Both flags are looked up by type from the passed parameters.
        2 -> SystemInfoViewModel(
            params.get<Boolean>(),
            params.get<Boolean>(),
            scope.get(SystemInfoInitUseCase::class),
            scope.get(SystemInfoBackUseCase::class),
            scope.get(SystemInfoContinueUseCase::class)
        )
        // For index 2, both Boolean lookups run before any use case is resolved. If no Boolean is
        // among the parameters, DefinitionParameterException is thrown with the full type name.
        3 -> ToolsViewModel(
            scope.get(ToolsScreenInitUseCase::class),
            scope.get(ToolsToolItemClickUseCase::class)
        )
        // Only the Context is resolved here. Unlike most branches this calls a function rather
        // than a constructor, so what comes back is decided by createApplicationDatastore.
        4 -> createApplicationDatastore(scope.get(Context::class))
        // Resolving ActivityHolder pulls in DeepLinks, which itself resolves Context and
        // EventsManager. Building this manager can therefore reach EventsManager by two paths, and
        // whether both get one shared instance depends on how index 6 is registered.
        5 -> ApplovinInterstitialManager(
            scope.get(RemoteConfig::class),
            scope.get(EventsManager::class),
            scope.get(ActivityHolder::class)
        )
        // Many branches resolve EventsManager: ActionsRepository, FirebaseRepository, DeepLinks,
        // PushNotification and ApplovinInterstitialManager. It needs only EventRepository, which
        // needs only EventDao.
        6 -> EventsManager(scope.get(EventRepository::class))
        7 -> ActionsRepository(scope.get(EventsManager::class))
        8 -> DeviceChargeLevelHistoryRepository(scope.get(DeviceChargeLevelHistoryDao::class))
        // RemoteConfig is built with no arguments at index 19, so this chain ends there and at the
        // Context.
        9 -> DeviceInfoRepository(
            scope.get(Context::class),
            scope.get(RemoteConfig::class)
        )
        // EventDao is not built by any branch of this class, so the scope must supply it from
        // another definition.
        10 -> EventRepository(scope.get(EventDao::class))
        // EventsManager is resolved before PreferencesRepository. If no DataStore can be resolved,
        // the failure shows up only after the EventsManager chain has already been built.
        11 -> FirebaseRepository(
            scope.get(EventsManager::class),
            scope.get(PreferencesRepository::class)
        )
        12 -> InstallReferrerRepository(
            scope.get(Context::class),
            scope.get(PreferencesRepository::class)
        )
        // PackagesProvider comes from index 24 and needs only Context. InstalledPackageDao, like
        // the other DAOs, is not built here.
        13 -> InstalledPackageRepository(
            scope.get(PackagesProvider::class),
            scope.get(InstalledPackageDao::class)
        )
        // FirebaseRepository and InstallReferrerRepository both resolve this, so the DataStore
        // must be resolvable whenever either of them is requested.
        14 -> PreferencesRepository(scope.get(DataStore::class))
        // Indices 15, 19, 26 and 28 and the fallback take no arguments, so they ignore both scope
        // and params.
        15 -> BatteryChargeReceiver()
        // BatteryWhiteListUtils, PermissionRequestProvider and ApplovinInterstitialManager depend
        // on ActivityHolder. Because ActivityHolder depends on DeepLinks, all of them also need
        // the EventsManager chain.
        16 -> ActivityHolder(scope.get(DeepLinks::class))
        17 -> DeepLinks(
            scope.get(Context::class),
            scope.get(EventsManager::class)
        )
        // Resolves DeepLinks and EventsManager separately, and DeepLinks itself also resolves
        // EventsManager.
        18 -> PushNotification(
            scope.get(Context::class),
            scope.get(DeepLinks::class),
            scope.get(EventsManager::class)
        )
        19 -> RemoteConfig()
        // Reaches the database through DeviceChargeLevelHistoryRepository at index 8, which needs
        // DeviceChargeLevelHistoryDao.
        20 -> BatteryInfoProvider(
            scope.get(Context::class),
            scope.get(DeviceChargeLevelHistoryRepository::class)
        )
        21 -> BatteryWhiteListUtils(
            scope.get(Context::class),
            scope.get(ActivityHolder::class)
        )
        // Indices 22, 23, 24 and 27 each need just the Context, so they can be built as soon as
        // Context is resolvable.
        22 -> DeviceBriefInfoProvider(scope.get(Context::class))
        23 -> NetworkInfoProvider(scope.get(Context::class))
        24 -> PackagesProvider(scope.get(Context::class))
        25 -> PermissionRequestProvider(
            scope.get(Context::class),
            scope.get(ActivityHolder::class)
        )
        26 -> BatteryLowReceiver()
        27 -> ResourceProvider(scope.get(Context::class))
        // This is the last explicit case. Any other value falls to the else branch, including 29
        // (used by storageProvider), negatives and anything above 29; KoinDefinitionFactory(42),
        // for example, also builds a StorageProvider.
        28 -> StorageInfoProvider()
        else -> StorageProvider()
    }

    /**
     * Each field holds one factory with a fixed index, created once when the companion object is
     * first accessed. A field's number must match its when branch, because a wrong number silently
     * builds a different type with no compile-time error.
     */
    companion object {
        val recommendationViewModel: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(0)
        val startupViewModel: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(1)
        /**
         * This is the only definition that reads its parameters, so callers must pass at least one
         * Boolean, as noted on its branch.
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
        /**
         * Both the firebaseRepository and installReferrerRepository factories above resolve what
         * this one returns.
         */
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
         * Index 29 has no branch of its own and reaches StorageProvider through the else case.
         */
        val storageProvider: Function2<Scope, ParametersHolder, Any> = KoinDefinitionFactory(29)
    }
}
