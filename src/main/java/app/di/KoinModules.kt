/*
 * Wires the app's object graph for Koin. appModule registers receivers, shared singletons,
 * per-request use cases and ViewModels, and databaseModule registers AppDatabase and its DAOs.
 * Every definition hands construction to a helper (KoinDefinitionFactory, KoinDefinitions,
 * ModuleDefinitions or a DefinitionModules module), passing along the resolving scope and the
 * caller's parameters. This object therefore decides only each object's lifetime and the types it
 * can be found under. Nothing here starts Koin; both modules take effect only once they are loaded
 * into a container.
 */
package app.di

import android.content.BroadcastReceiver
import androidx.datastore.core.DataStore
import org.garbevio.tools.ProtoAppPreferences
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import org.koin.core.component.KoinComponent
import org.garbevio.tools.broadcast_receivers.BatteryChargeReceiver
import org.garbevio.tools.broadcast_receivers.BatteryLowReceiver
import org.garbevio.tools.broadcast_receivers.BootReceiver
import org.garbevio.tools.broadcast_receivers.PackageInstallReceiver
import org.garbevio.tools.broadcast_receivers.PackageRemoveReceiver
import org.garbevio.tools.broadcast_receivers.UserPresentReceiver
import org.garbevio.tools.core.ads.AdsConsentManager
import org.garbevio.tools.core.ads.AdsManager
import org.garbevio.tools.core.ads.banner.ApplovinBannerManager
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
import org.garbevio.tools.core.database.AppDatabase
import org.garbevio.tools.core.database.DatabaseKoinModule
import org.garbevio.tools.core.database.dao.DeviceChargeLevelHistoryDao
import org.garbevio.tools.core.database.dao.EventDao
import org.garbevio.tools.core.database.dao.InstalledPackageDao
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
import org.garbevio.tools.core.utils.SystemPropertiesProvider
import org.garbevio.tools.features.downloads_finder.DownloadsFinderViewModel
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderBackUseCase
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderContinueUseCase
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderDeleteUseCase
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderInitUseCase
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderSkipUseCase
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderToggleAllUseCase
import org.garbevio.tools.features.downloads_finder.usecase.DownloadsFinderToggleFileUseCase
import org.garbevio.tools.features.home.HomeViewModel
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
import org.garbevio.tools.features.network_safety.NetworkSafetyViewModel
import org.garbevio.tools.features.network_safety.usecase.NetworkSafetyBackUseCase
import org.garbevio.tools.features.network_safety.usecase.NetworkSafetyContinueUseCase
import org.garbevio.tools.features.network_safety.usecase.NetworkSafetyInitUseCase
import org.garbevio.tools.features.package_permissions.PackagePermissionsViewModel
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsAddToAllowedUseCase
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsBackUseCase
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsContinueClickUseCase
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsDeleteAppResultUseCase
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsDeleteAppUseCase
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsInitUseCase
import org.garbevio.tools.features.rate_app.RateAppViewModel
import org.garbevio.tools.features.rate_app.usecase.RateAppBackUseCase
import org.garbevio.tools.features.rate_app.usecase.RateAppClickLaterUseCase
import org.garbevio.tools.features.rate_app.usecase.RateAppInitUseCase
import org.garbevio.tools.features.rate_app.usecase.RateAppOpenGooglePlayUseCase
import org.garbevio.tools.features.recommendations.RecommendationViewModel
import org.garbevio.tools.features.recommendations.usecase.RecommendationActionClickUseCase
import org.garbevio.tools.features.recommendations.usecase.RecommendationBackUseCase
import org.garbevio.tools.features.recommendations.usecase.RecommendationInitUseCase
import org.garbevio.tools.features.recommendations.usecase.RecommendationOnStoragePermissionAcceptUseCase
import org.garbevio.tools.features.recommendations.usecase.RecommendationOnStoragePermissionDismissUseCase
import org.garbevio.tools.features.startup.StartupViewModel
import org.garbevio.tools.features.startup.usecase.StartupBackUseCase
import org.garbevio.tools.features.startup.usecase.StartupCheckReferrerUseCase
import org.garbevio.tools.features.startup.usecase.StartupDeviceScanUseCase
import org.garbevio.tools.features.startup.usecase.StartupDialogNeverSleepAcceptUseCase
import org.garbevio.tools.features.startup.usecase.StartupDialogNeverSleepDismissUseCase
import org.garbevio.tools.features.startup.usecase.StartupInitUseCase
import org.garbevio.tools.features.startup.usecase.StartupLoadUseCase
import org.garbevio.tools.features.startup.usecase.StartupOnNetworkWarningExitClickUseCase
import org.garbevio.tools.features.startup.usecase.StartupOnNetworkWarningRetryClickUseCase
import org.garbevio.tools.features.startup.usecase.StartupOnNotificationPermissionAcceptUseCase
import org.garbevio.tools.features.startup.usecase.StartupOnNotificationPermissionDismissUseCase
import org.garbevio.tools.features.startup.usecase.StartupRequestPermissionsUseCase
import org.garbevio.tools.features.system_info.SystemInfoViewModel
import org.garbevio.tools.features.system_info.usecase.SystemInfoBackUseCase
import org.garbevio.tools.features.system_info.usecase.SystemInfoContinueUseCase
import org.garbevio.tools.features.system_info.usecase.SystemInfoGetBatteryBriefInfoUseCase
import org.garbevio.tools.features.system_info.usecase.SystemInfoGetBatteryInfoUseCase
import org.garbevio.tools.features.system_info.usecase.SystemInfoGetDeviceBriefInfoUseCase
import org.garbevio.tools.features.system_info.usecase.SystemInfoGetSystemPropertiesUseCase
import org.garbevio.tools.features.system_info.usecase.SystemInfoGetSystemSettingsUseCase
import org.garbevio.tools.features.system_info.usecase.SystemInfoInitUseCase
import org.garbevio.tools.features.tools.ToolsViewModel
import org.garbevio.tools.features.tools.usecase.ToolsScreenInitUseCase
import org.garbevio.tools.features.tools.usecase.ToolsToolItemClickUseCase

/**
 * Holds the two module values. Their module blocks run when this object is first initialised,
 * which records definitions but builds no instances.
 */
object KoinModules  {

    /**
     * The order of lines in this block does not set creation order. Instances are built on demand,
     * except for the singles marked createdAtStart.
     */
    val appModule = module {
        // Here `this` is the resolving Scope and `it` is the ParametersHolder from the caller's
        // parametersOf; both are forwarded unchanged. The cast is checked only when the single is
        // first resolved, so a factory returning another type fails then with ClassCastException,
        // not at startup. bind adds BroadcastReceiver as a secondary type, so
        // getAll<BroadcastReceiver>() can return this instance together with the other receivers
        // bound the same way.
        single<BatteryChargeReceiver> { KoinDefinitionFactory.batteryChargeReceiver(this, it) as BatteryChargeReceiver } bind (BroadcastReceiver::class)
        single<BatteryLowReceiver> { KoinDefinitionFactory.batteryLowReceiver(this, it) as BatteryLowReceiver } bind (BroadcastReceiver::class)
        // ModuleDefinitions returns the declared type directly, so no cast is needed. The instance
        // is still a single: lookups by BootReceiver and by BroadcastReceiver reach the same
        // object.
        single<BootReceiver> { ModuleDefinitions.bootReceiver(this, it) } bind BroadcastReceiver::class
        single<PackageInstallReceiver> { ModuleDefinitions.packageInstallReceiver(this, it) } bind  (BroadcastReceiver::class)
        // binds registers two secondary types at once. The single is found as
        // PackageRemoveReceiver, as BroadcastReceiver and as KoinComponent, and all three lookups
        // yield one instance.
        single<PackageRemoveReceiver> { ModuleDefinitions.packageRemoveReceiver(this, it) } binds  (arrayOf(
            BroadcastReceiver::class, KoinComponent::class
        ))
        // includes merges every definition of the given module into appModule, so
        // UserPresentReceiver's lifetime and bound types are set in DefinitionModules, not here. A
        // type declared both here and in an included module counts as a duplicate definition under
        // Koin's override rules.
        includes(DefinitionModules.userPresentReceiverModule)

        includes(DefinitionModules.adsConsentManagerModule)
        // createdAtStart makes Koin build this single while the container starts, instead of on
        // the first get. Any failure in its construction, or in the dependencies it resolves,
        // therefore surfaces at startup.
        single<AdsManager>(createdAtStart = true) { KoinDefinitions.adsManagerSingle(this, it) }
        single<ApplovinBannerManager> { KoinDefinitions.applovinBannerManagerSingle(this, it) }
        single<ApplovinInterstitialManager> { KoinDefinitionFactory.applovinInterstitialManager(this, it) as ApplovinInterstitialManager }
        single<EventsManager> { KoinDefinitionFactory.eventsManager(this, it) as EventsManager }
        // Eager like AdsManager, but built through the casting factory. A wrong return type here
        // stops startup with ClassCastException rather than failing on first use.
        single<ActionsRepository>(createdAtStart = true) { KoinDefinitionFactory.actionsRepository(this, it) as ActionsRepository }
        single<DeviceChargeLevelHistoryRepository> { KoinDefinitionFactory.deviceChargeLevelHistoryRepository(this, it) as DeviceChargeLevelHistoryRepository }
        single<DeviceInfoRepository> { KoinDefinitionFactory.deviceInfoRepository(this, it) as DeviceInfoRepository }
        single<EventRepository> { KoinDefinitionFactory.eventRepository(this, it) as EventRepository }
        single<FirebaseRepository> { KoinDefinitionFactory.firebaseRepository(this, it) as FirebaseRepository }
        single<InstallReferrerRepository> { KoinDefinitionFactory.installReferrerRepository(this, it) as InstallReferrerRepository }
        single<InstalledPackageRepository> { KoinDefinitionFactory.installedPackageRepository(this, it) as InstalledPackageRepository }
        single<PreferencesRepository> { KoinDefinitionFactory.preferencesRepository(this, it) as PreferencesRepository }
        single<ActivityHolder> { KoinDefinitionFactory.activityHolder(this, it) as ActivityHolder }
        single<DeepLinks> { KoinDefinitionFactory.deepLinks(this, it) as DeepLinks }
        single<PushNotification> { KoinDefinitionFactory.pushNotification(this, it) as PushNotification }
        // This is the third eager single. Koin's order among the eager instances is its own, so
        // one of them can count on another existing only by resolving it through get, which builds
        // it if needed.
        single<RemoteConfig>(createdAtStart = true) { KoinDefinitionFactory.remoteConfig(this, it) as RemoteConfig }

        // Provider singles are lazy. The first get builds the object with the scope and parameters
        // of that first request; later requests reuse it and ignore any parameters they pass.
        single<BatteryInfoProvider> { KoinDefinitionFactory.batteryInfoProvider(this, it) as BatteryInfoProvider }
        single<BatteryWhiteListUtils> { KoinDefinitionFactory.batteryWhiteListUtils(this, it) as BatteryWhiteListUtils }
        single<DeviceBriefInfoProvider> { KoinDefinitionFactory.deviceBriefInfoProvider(this, it) as DeviceBriefInfoProvider }
        single<NetworkInfoProvider> { KoinDefinitionFactory.networkInfoProvider(this, it) as NetworkInfoProvider }
        single<PackagesProvider> { KoinDefinitionFactory.packagesProvider(this, it) as PackagesProvider }
        single<PermissionRequestProvider> { KoinDefinitionFactory.permissionRequestProvider(this, it) as PermissionRequestProvider }
        single<ResourceProvider> { KoinDefinitionFactory.resourceProvider(this, it) as ResourceProvider }
        single<StorageInfoProvider> { KoinDefinitionFactory.storageInfoProvider(this, it) as StorageInfoProvider }
        single<StorageProvider> { KoinDefinitionFactory.storageProvider(this, it) as StorageProvider }
        // Same lifetime as the providers above. ModuleDefinitions returns SystemPropertiesProvider
        // itself, so there is no cast.
        single<SystemPropertiesProvider> { ModuleDefinitions.systemPropertiesProvider(this, it) }

        // factory builds a new use case on every request. For example, two
        // get<DownloadsFinderBackUseCase>() calls give two distinct objects, while any singles
        // those objects depend on stay shared. The parameters in `it` reach ModuleDefinitions on
        // each build.
        factory<DownloadsFinderBackUseCase> { ModuleDefinitions.downloadsFinderBack(this, it) }
        factory<DownloadsFinderContinueUseCase> { ModuleDefinitions.downloadsFinderContinue(this, it) }
        factory<DownloadsFinderDeleteUseCase> { ModuleDefinitions.downloadsFinderDelete(this, it) }
        factory<DownloadsFinderInitUseCase> { ModuleDefinitions.downloadsFinderInit(this, it) }
        factory<DownloadsFinderSkipUseCase> { ModuleDefinitions.downloadsFinderSkip(this, it) }
        factory<DownloadsFinderToggleAllUseCase> { ModuleDefinitions.downloadsFinderToggleAll(this, it) }
        factory<DownloadsFinderToggleFileUseCase> { ModuleDefinitions.downloadsFinderToggleFile(this, it) }
        // Home use cases follow the same per-request pattern. Each build receives the requesting
        // scope, through which ModuleDefinitions may resolve further dependencies.
        factory<HomeActionClickUseCase> { ModuleDefinitions.homeActionClick(this, it) }
        factory<HomeActionTypeClickUseCase> { ModuleDefinitions.homeActionTypeClick(this, it) }
        factory<HomeAllCompletedDialogClickExitUseCase> { ModuleDefinitions.homeAllCompletedDialogClickExit(this, it) }
        factory<HomeAllCompletedDialogDismissUseCase> { ModuleDefinitions.homeAllCompletedDialogDismiss(this, it) }
        factory<HomeDetailsBackClickUseCase> { ModuleDefinitions.homeDetailsBackClick(this, it) }
        factory<HomeDialogNeverSleepAcceptUseCase> { ModuleDefinitions.homeDialogNeverSleepAccept(this, it) }
        factory<HomeDialogNeverSleepDismissUseCase> { ModuleDefinitions.homeDialogNeverSleepDismiss(this, it) }
        factory<HomeInitUseCase> { ModuleDefinitions.homeInit(this, it) }
        factory<HomeOnNotificationPermissionAllowUseCase> { ModuleDefinitions.homeOnNotificationPermissionAllow(this, it) }
        factory<HomeOnNotificationPermissionDismissUseCase> { ModuleDefinitions.homeOnNotificationPermissionDismiss(this, it) }
        factory<HomeOnStoragePermissionAcceptUseCase> { ModuleDefinitions.homeOnStoragePermissionAccept(this, it) }
        factory<HomeOnStoragePermissionDismissUseCase> { ModuleDefinitions.homeOnStoragePermissionDismiss(this, it) }
        factory<HomeReportUserProfile> { ModuleDefinitions.homeReportUserProfile(this, it) }
        factory<HomeStartActionUseCase> { ModuleDefinitions.homeStartAction(this, it) }
        factory<NetworkSafetyBackUseCase> { ModuleDefinitions.networkSafetyBack(this, it) }
        factory<NetworkSafetyContinueUseCase> { ModuleDefinitions.networkSafetyContinue(this, it) }
        factory<NetworkSafetyInitUseCase> { ModuleDefinitions.networkSafetyInit(this, it) }
        factory<PackagePermissionsAddToAllowedUseCase> { ModuleDefinitions.packagePermissionsAddToAllowed(this, it) }
        factory<PackagePermissionsBackUseCase> { ModuleDefinitions.packagePermissionsBack(this, it) }
        // From here on, the package permissions, rate app, recommendation, startup and part of the
        // system info definitions come from included modules. Their lifetimes are set in
        // DefinitionModules, so this block alone does not show whether they are rebuilt per
        // request.
        includes(DefinitionModules.packagePermissionsContinueClickModule)
        includes(DefinitionModules.packagePermissionsDeleteAppResultModule)
        includes(DefinitionModules.packagePermissionsDeleteAppModule)
        includes(DefinitionModules.packagePermissionsInitModule)
        includes(DefinitionModules.rateAppBackModule)
        includes(DefinitionModules.rateAppClickLaterModule)
        includes(DefinitionModules.rateAppInitModule)
        includes(DefinitionModules.rateAppOpenGooglePlayModule)
        includes(DefinitionModules.recommendationActionClickModule)
        includes(DefinitionModules.recommendationBackModule)
        includes(DefinitionModules.recommendationInitModule)
        includes(DefinitionModules.recommendationOnStoragePermissionAcceptModule)
        includes(DefinitionModules.recommendationOnStoragePermissionDismissModule)
        includes(DefinitionModules.startupBackModule)
        includes(DefinitionModules.startupCheckReferrerModule)
        includes(DefinitionModules.startupDeviceScanModule)
        includes(DefinitionModules.startupDialogNeverSleepAcceptModule)
        includes(DefinitionModules.startupDialogNeverSleepDismissModule)
        includes(DefinitionModules.startupInitModule)
        includes(DefinitionModules.startupLoadModule)
        includes(DefinitionModules.startupOnNetworkWarningExitClickModule)
        includes(DefinitionModules.startupOnNetworkWarningRetryClickModule)
        includes(DefinitionModules.startupOnNotificationPermissionAcceptModule)
        includes(DefinitionModules.startupOnNotificationPermissionDismissModule)
        includes(DefinitionModules.startupRequestPermissionsModule)
        includes(DefinitionModules.systemInfoGetSystemSettingsModule)
        includes(DefinitionModules.systemInfoGetSystemPropertiesModule)
        includes(DefinitionModules.systemInfoBackModule)
        // The remaining system info and tools use cases go back to direct factory definitions
        // built through KoinDefinitions. The generic argument fixes the type each is found under,
        // with no cast.
        factory<SystemInfoContinueUseCase> { KoinDefinitions.systemInfoContinueFactory(this, it) }
        factory<SystemInfoGetBatteryBriefInfoUseCase> { KoinDefinitions.systemInfoBatteryBriefFactory(this, it) }
        factory<SystemInfoGetBatteryInfoUseCase> { KoinDefinitions.systemInfoBatteryInfoFactory(this, it) }
        factory<SystemInfoGetDeviceBriefInfoUseCase> { KoinDefinitions.systemInfoDeviceBriefFactory(this, it) }
        factory<SystemInfoInitUseCase> { KoinDefinitions.systemInfoInitFactory(this, it) }
        factory<ToolsScreenInitUseCase> { KoinDefinitions.toolsScreenInitFactory(this, it) }
        factory<ToolsToolItemClickUseCase> { KoinDefinitions.toolsToolItemClickFactory(this, it) }

        // viewModel ties each instance to a ViewModelStoreOwner. A screen asking twice within the
        // same owner gets the same ViewModel, and a new owner gets a new one. Parameters passed at
        // that request reach KoinDefinitions through `it`.
        viewModel<DownloadsFinderViewModel> { KoinDefinitions.downloadsFinderViewModel(this, it) }
        viewModel<HomeViewModel> { KoinDefinitions.homeViewModel(this, it) }
        viewModel<NetworkSafetyViewModel> { KoinDefinitions.networkSafetyViewModel(this, it) }
        viewModel<PackagePermissionsViewModel> { KoinDefinitions.packagePermissionsViewModel(this, it) }
        viewModel<RateAppViewModel> { KoinDefinitions.rateAppViewModel(this, it) }
        // These four go through KoinDefinitionFactory and are cast to the declared ViewModel type.
        // A mismatched return fails with ClassCastException when that ViewModel is first created
        // for an owner.
        viewModel<RecommendationViewModel> { KoinDefinitionFactory.recommendationViewModel(this, it) as RecommendationViewModel }
        viewModel<StartupViewModel> { KoinDefinitionFactory.startupViewModel(this, it) as StartupViewModel }
        viewModel<SystemInfoViewModel> { KoinDefinitionFactory.systemInfoViewModel(this, it) as SystemInfoViewModel }
        viewModel<ToolsViewModel> { KoinDefinitionFactory.toolsViewModel(this, it) as ToolsViewModel }

        // Single for DataStore<ProtoAppPreferences>, resolved by that exact type.
        @Suppress("UNCHECKED_CAST")
        single<DataStore<ProtoAppPreferences>> {
            // At runtime the cast can check only DataStore, because the ProtoAppPreferences
            // argument is erased; hence the suppressed warning. A DataStore of another element
            // type would pass here and could fail later, where its data is used as
            // ProtoAppPreferences. bind exposes the same single under the raw DataStore class as
            // well.
            KoinDefinitionFactory.applicationDatastore(this, it) as DataStore<ProtoAppPreferences>
        } bind (DataStore::class)
    }

    /**
     * Kept apart from appModule. AppDatabase and the DAOs can be resolved only when this module is
     * loaded into the same container as the definitions that ask for them.
     */
    val databaseModule = module {
        // One module instance is shared by all database definitions
        val databaseKoinModule = DatabaseKoinModule()
        // The DatabaseKoinModule above is created once, when this block runs, not on each
        // resolution, and every lambda here captures it. get() resolves the method's argument from
        // the container by its parameter type, and the database is built only on its first
        // request.
        single<AppDatabase> { databaseKoinModule.database(get()) } bind (AppDatabase::class)
        // Each DAO is a separate lazy single. Its get() resolves whatever argument the
        // DatabaseKoinModule method declares, so requesting a DAO first builds that argument if it
        // does not exist yet.
        single<EventDao> { databaseKoinModule.appEventDao(get()) } bind (EventDao::class)
        single<DeviceChargeLevelHistoryDao> { databaseKoinModule.batteryChargeDao(get()) } bind (DeviceChargeLevelHistoryDao::class)
        // Like the other DAOs, this one is created once per container. Later requests, including
        // those through the bound type, return that same instance.
        single<InstalledPackageDao> { databaseKoinModule.installedPackageDao(get()) } bind (InstalledPackageDao::class)
    }
}
