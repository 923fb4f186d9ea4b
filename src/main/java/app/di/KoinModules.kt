package app.di

import android.content.BroadcastReceiver
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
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
 * Holds the Koin modules for the app; both vals are built once, when the object is first touched,
 * and startKoin must load them before anything resolves a type declared here.
 */
object KoinModules  {

    /**
     * Resolution is by requested type: each get() is matched against the type the factory
     * function's parameter expects. If no definition exists, the failure surfaces at resolution
     * time, not when this module is built.
     */
    val appModule = module {
        // Pulls in the definitions from a fresh DatabaseKoinModule instance. If databaseModule is
        // also loaded and declares the same types, Koin's override rules pick one definition, and
        // startup fails when overrides are disallowed.
        includes(DatabaseKoinModule().module)

        // Each receiver is a single and is also bound to BroadcastReceiver, so requesting all
        // BroadcastReceiver definitions returns these same instances. A receiver the system
        // instantiates itself is a separate object from the Koin one.
        single<BatteryChargeReceiver> { KoinDefinitionFactory.batteryChargeReceiver(get()) } bind (BroadcastReceiver::class)
        single<BatteryLowReceiver> { KoinDefinitionFactory.batteryLowReceiver(get()) } bind (BroadcastReceiver::class)
        single<BootReceiver> { ModuleDefinitions.bootReceiver(get()) } bind BroadcastReceiver::class
        single<PackageInstallReceiver> { ModuleDefinitions.packageInstallReceiver(get()) } bind  (BroadcastReceiver::class)
        // Bound to two secondary types, so a lookup by either type returns the same
        // PackageRemoveReceiver instance, not a new one.
        single<PackageRemoveReceiver> { ModuleDefinitions.packageRemoveReceiver(get()) } binds  (arrayOf(
            BroadcastReceiver::class, xg.a_2::class
        ))
        single<UserPresentReceiver> { ModuleDefinitions2.userPresentReceiverFactory(get()) } bind (BroadcastReceiver::class)

        // Singles without createdAtStart are built lazily on first get() and then reused for the
        // life of the Koin container.
        single<AdsConsentManager> { ModuleDefinitions2.adsConsentManagerFactory(get()) }
        // createdAtStart makes Koin build this during startKoin. Everything its factory needs must
        // be resolvable at that moment, and a failure here aborts startup instead of appearing on
        // first use.
        single<AdsManager>(createdAtStart = true) { KoinDefinitions.adsManagerSingle(get()) }
        single<ApplovinBannerManager> { KoinDefinitions.applovinBannerManagerSingle(get()) }
        single<ApplovinInterstitialManager> { KoinDefinitionFactory.applovinInterstitialManager(get()) }
        single<EventsManager> { KoinDefinitionFactory.eventsManager(get()) }
        // Eager like AdsManager and RemoteConfig. Its dependency graph is resolved during startup,
        // so adding a dependency that is only available later breaks app launch.
        single<ActionsRepository>(createdAtStart = true) { KoinDefinitionFactory.actionsRepository(get()) }
        single<DeviceChargeLevelHistoryRepository> { KoinDefinitionFactory.deviceChargeLevelHistoryRepository(get()) }
        single<DeviceInfoRepository> { KoinDefinitionFactory.deviceInfoRepository(get()) }
        single<EventRepository> { KoinDefinitionFactory.eventRepository(get()) }
        single<FirebaseRepository> { KoinDefinitionFactory.firebaseRepository(get()) }
        single<InstallReferrerRepository> { KoinDefinitionFactory.installReferrerRepository(get()) }
        single<InstalledPackageRepository> { KoinDefinitionFactory.installedPackageRepository(get()) }
        single<PreferencesRepository> { KoinDefinitionFactory.preferencesRepository(get()) }
        single<ActivityHolder> { KoinDefinitionFactory.activityHolder(get()) }
        single<DeepLinks> { KoinDefinitionFactory.deepLinks(get()) }
        single<PushNotification> { KoinDefinitionFactory.pushNotification(get()) }
        // Eager, so any lazily built single it pulls in through get() is also built at startup.
        single<RemoteConfig>(createdAtStart = true) { KoinDefinitionFactory.remoteConfig(get()) }

        // Providers are singles, so any state they hold is shared by every screen and use case
        // that injects them.
        single<BatteryInfoProvider> { KoinDefinitionFactory.batteryInfoProvider(get()) }
        single<BatteryWhiteListUtils> { KoinDefinitionFactory.batteryWhiteListUtils(get()) }
        single<DeviceBriefInfoProvider> { KoinDefinitionFactory.deviceBriefInfoProvider(get()) }
        single<NetworkInfoProvider> { KoinDefinitionFactory.networkInfoProvider(get()) }
        single<PackagesProvider> { KoinDefinitionFactory.packagesProvider(get()) }
        single<PermissionRequestProvider> { KoinDefinitionFactory.permissionRequestProvider(get()) }
        single<ResourceProvider> { KoinDefinitionFactory.resourceProvider(get()) }
        single<StorageInfoProvider> { KoinDefinitionFactory.storageInfoProvider(get()) }
        single<StorageProvider> { KoinDefinitionFactory.storageProvider(get()) }
        single<SystemPropertiesProvider> { ModuleDefinitions.systemPropertiesProvider(get()) }

        // Use cases are factories: every injection builds a new object, so nothing stored inside
        // one is shared between view models or calls.
        factory<DownloadsFinderBackUseCase> { ModuleDefinitions.downloadsFinderBack(get()) }
        factory<DownloadsFinderContinueUseCase> { ModuleDefinitions.downloadsFinderContinue(get()) }
        factory<DownloadsFinderDeleteUseCase> { ModuleDefinitions.downloadsFinderDelete(get()) }
        factory<DownloadsFinderInitUseCase> { ModuleDefinitions.downloadsFinderInit(get()) }
        factory<DownloadsFinderSkipUseCase> { ModuleDefinitions.downloadsFinderSkip(get()) }
        factory<DownloadsFinderToggleAllUseCase> { ModuleDefinitions.downloadsFinderToggleAll(get()) }
        factory<DownloadsFinderToggleFileUseCase> { ModuleDefinitions.downloadsFinderToggleFile(get()) }
        factory<HomeActionClickUseCase> { ModuleDefinitions.homeActionClick(get()) }
        factory<HomeActionTypeClickUseCase> { ModuleDefinitions.homeActionTypeClick(get()) }
        factory<HomeAllCompletedDialogClickExitUseCase> { ModuleDefinitions.homeAllCompletedDialogClickExit(get()) }
        factory<HomeAllCompletedDialogDismissUseCase> { ModuleDefinitions.homeAllCompletedDialogDismiss(get()) }
        factory<HomeDetailsBackClickUseCase> { ModuleDefinitions.homeDetailsBackClick(get()) }
        factory<HomeDialogNeverSleepAcceptUseCase> { ModuleDefinitions.homeDialogNeverSleepAccept(get()) }
        factory<HomeDialogNeverSleepDismissUseCase> { ModuleDefinitions.homeDialogNeverSleepDismiss(get()) }
        factory<HomeInitUseCase> { ModuleDefinitions.homeInit(get()) }
        factory<HomeOnNotificationPermissionAllowUseCase> { ModuleDefinitions.homeOnNotificationPermissionAllow(get()) }
        factory<HomeOnNotificationPermissionDismissUseCase> { ModuleDefinitions.homeOnNotificationPermissionDismiss(get()) }
        factory<HomeOnStoragePermissionAcceptUseCase> { ModuleDefinitions.homeOnStoragePermissionAccept(get()) }
        factory<HomeOnStoragePermissionDismissUseCase> { ModuleDefinitions.homeOnStoragePermissionDismiss(get()) }
        factory<HomeReportUserProfile> { ModuleDefinitions.homeReportUserProfile(get()) }
        factory<HomeStartActionUseCase> { ModuleDefinitions.homeStartAction(get()) }
        factory<NetworkSafetyBackUseCase> { ModuleDefinitions.networkSafetyBack(get()) }
        factory<NetworkSafetyContinueUseCase> { ModuleDefinitions.networkSafetyContinue(get()) }
        factory<NetworkSafetyInitUseCase> { ModuleDefinitions.networkSafetyInit(get()) }
        factory<PackagePermissionsAddToAllowedUseCase> { ModuleDefinitions.packagePermissionsAddToAllowed(get()) }
        factory<PackagePermissionsBackUseCase> { ModuleDefinitions.packagePermissionsBack(get()) }
        factory<PackagePermissionsContinueClickUseCase> { ModuleDefinitions2.packagePermissionsContinueClickFactory(get()) }
        factory<PackagePermissionsDeleteAppResultUseCase> { ModuleDefinitions2.packagePermissionsDeleteAppResultFactory(get()) }
        factory<PackagePermissionsDeleteAppUseCase> { ModuleDefinitions2.packagePermissionsDeleteAppFactory(get()) }
        factory<PackagePermissionsInitUseCase> { ModuleDefinitions2.packagePermissionsInitFactory(get()) }
        factory<RateAppBackUseCase> { ModuleDefinitions2.rateAppBackFactory(get()) }
        factory<RateAppClickLaterUseCase> { ModuleDefinitions2.rateAppClickLaterFactory(get()) }
        factory<RateAppInitUseCase> { ModuleDefinitions2.rateAppInitFactory(get()) }
        factory<RateAppOpenGooglePlayUseCase> { ModuleDefinitions2.rateAppOpenGooglePlayFactory(get()) }
        factory<RecommendationActionClickUseCase> { ModuleDefinitions2.recommendationActionClickFactory(get()) }
        factory<RecommendationBackUseCase> { ModuleDefinitions2.recommendationBackFactory(get()) }
        factory<RecommendationInitUseCase> { ModuleDefinitions2.recommendationInitFactory(get()) }
        factory<RecommendationOnStoragePermissionAcceptUseCase> { ModuleDefinitions2.recommendationOnStoragePermissionAcceptFactory(get()) }
        factory<RecommendationOnStoragePermissionDismissUseCase> { ModuleDefinitions2.recommendationOnStoragePermissionDismissFactory(get()) }
        factory<StartupBackUseCase> { ModuleDefinitions2.startupBackFactory(get()) }
        factory<StartupCheckReferrerUseCase> { ModuleDefinitions2.startupCheckReferrerFactory(get()) }
        factory<StartupDeviceScanUseCase> { ModuleDefinitions2.startupDeviceScanFactory(get()) }
        factory<StartupDialogNeverSleepAcceptUseCase> { ModuleDefinitions2.startupDialogNeverSleepAcceptFactory(get()) }
        factory<StartupDialogNeverSleepDismissUseCase> { ModuleDefinitions2.startupDialogNeverSleepDismissFactory(get()) }
        factory<StartupInitUseCase> { ModuleDefinitions2.startupInitFactory(get()) }
        factory<StartupLoadUseCase> { ModuleDefinitions2.startupLoadFactory(get()) }
        factory<StartupOnNetworkWarningExitClickUseCase> { ModuleDefinitions2.startupOnNetworkWarningExitClickFactory(get()) }
        factory<StartupOnNetworkWarningRetryClickUseCase> { ModuleDefinitions2.startupOnNetworkWarningRetryClickFactory(get()) }
        factory<StartupOnNotificationPermissionAcceptUseCase> { ModuleDefinitions2.startupOnNotificationPermissionAcceptFactory(get()) }
        factory<StartupOnNotificationPermissionDismissUseCase> { ModuleDefinitions2.startupOnNotificationPermissionDismissFactory(get()) }
        factory<StartupRequestPermissionsUseCase> { ModuleDefinitions2.startupRequestPermissionsFactory(get()) }
        factory<SystemInfoGetSystemSettingsUseCase> { ModuleDefinitions2.systemInfoGetSystemSettingsFactory(get()) }
        factory<SystemInfoGetSystemPropertiesUseCase> { ModuleDefinitions2.systemInfoGetSystemPropertiesFactory(get()) }
        factory<SystemInfoBackUseCase> { ModuleDefinitions2.systemInfoBackFactory(get()) }
        factory<SystemInfoContinueUseCase> { KoinDefinitions.systemInfoContinueFactory(get()) }
        factory<SystemInfoGetBatteryBriefInfoUseCase> { KoinDefinitions.systemInfoBatteryBriefFactory(get()) }
        factory<SystemInfoGetBatteryInfoUseCase> { KoinDefinitions.systemInfoBatteryInfoFactory(get()) }
        factory<SystemInfoGetDeviceBriefInfoUseCase> { KoinDefinitions.systemInfoDeviceBriefFactory(get()) }
        factory<SystemInfoInitUseCase> { KoinDefinitions.systemInfoInitFactory(get()) }
        factory<ToolsScreenInitUseCase> { KoinDefinitions.toolsScreenInitFactory(get()) }
        factory<ToolsToolItemClickUseCase> { KoinDefinitions.toolsToolItemClickFactory(get()) }

        // One instance per ViewModelStoreOwner. It survives configuration changes and is cleared
        // with its owner; each new owner gets a new instance, which receives newly built factory
        // use cases.
        viewModel<DownloadsFinderViewModel> { KoinDefinitions.downloadsFinderViewModel(get()) }
        viewModel<HomeViewModel> { KoinDefinitions.homeViewModel(get()) }
        viewModel<NetworkSafetyViewModel> { KoinDefinitions.networkSafetyViewModel(get()) }
        viewModel<PackagePermissionsViewModel> { KoinDefinitions.packagePermissionsViewModel(get()) }
        viewModel<RateAppViewModel> { KoinDefinitions.rateAppViewModel(get()) }
        viewModel<RecommendationViewModel> { KoinDefinitionFactory.recommendationViewModel(get()) }
        viewModel<StartupViewModel> { KoinDefinitionFactory.startupViewModel(get()) }
        viewModel<SystemInfoViewModel> { KoinDefinitionFactory.systemInfoViewModel(get()) }
        viewModel<ToolsViewModel> { KoinDefinitionFactory.toolsViewModel(get()) }

        // Single for i3.l_2, resolved by that exact type.
        single<i3.l_2> { KoinDefinitionFactory.applicationDatastore(get()) } bind (i3.l_2::class)
    }

    /**
     * Database definitions kept apart from appModule; they resolve only if this module is loaded
     * into the same Koin container.
     */
    val databaseModule = module {
        // One module instance is shared by all database definitions
        val databaseKoinModule = DatabaseKoinModule()
        // Single, so every DAO below is produced from the one AppDatabase built here, once, on
        // first request.
        single<AppDatabase> { databaseKoinModule.roomDatabase(get(), get()) } bind (AppDatabase::class)
        // DAOs are singles too: each get() returns the DAO first produced by databaseKoinModule,
        // not a new one per caller.
        single<EventDao> { databaseKoinModule.eventDao(get()) } bind (EventDao::class)
        single<DeviceChargeLevelHistoryDao> { databaseKoinModule.deviceChargeLevelHistoryDao(get()) } bind (DeviceChargeLevelHistoryDao::class)
        single<InstalledPackageDao> { databaseKoinModule.installedPackageDao(get()) } bind (InstalledPackageDao::class)
    }
}
