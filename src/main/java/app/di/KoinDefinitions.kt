/*
 * Each value is a lambda that builds one object from a Koin Scope and a ParametersHolder,
 * resolving every constructor dependency from the scope at the moment it runs. A missing
 * definition therefore fails only when that lambda is invoked, not when the lambdas are declared.
 * Whether a result is shared or rebuilt depends on how the lambda is registered, since the lambdas
 * keep no state of their own. A dependency given by class is looked up by that class, while a bare
 * scope.get() takes its type from the constructor parameter it fills.
 */
package app.di

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.garbevio.tools.core.ads.AdsConsentManager
import org.garbevio.tools.core.ads.AdsManager
import org.garbevio.tools.core.ads.banner.ApplovinBannerManager
import org.garbevio.tools.core.ads.interstitial.ApplovinInterstitialManager
import org.garbevio.tools.core.analytics.EventsManager
import org.garbevio.tools.core.data.ActionsRepository
import org.garbevio.tools.core.navigation.ActivityHolder
import org.garbevio.tools.core.remote_config.RemoteConfig
import org.garbevio.tools.core.utils.BatteryInfoProvider
import org.garbevio.tools.core.utils.DeviceBriefInfoProvider
import org.garbevio.tools.core.utils.NetworkInfoProvider
import org.garbevio.tools.core.utils.ResourceProvider
import org.garbevio.tools.features.downloads_finder.DownloadsFinderViewModel
import org.garbevio.tools.features.home.HomeViewModel
import org.garbevio.tools.features.network_safety.NetworkSafetyViewModel
import org.garbevio.tools.features.package_permissions.PackagePermissionsViewModel
import org.garbevio.tools.features.rate_app.RateAppViewModel
import org.garbevio.tools.features.system_info.usecase.SystemInfoContinueUseCase
import org.garbevio.tools.features.system_info.usecase.SystemInfoGetBatteryBriefInfoUseCase
import org.garbevio.tools.features.system_info.usecase.SystemInfoGetBatteryInfoUseCase
import org.garbevio.tools.features.system_info.usecase.SystemInfoGetDeviceBriefInfoUseCase
import org.garbevio.tools.features.system_info.usecase.SystemInfoInitUseCase
import org.garbevio.tools.features.tools.usecase.ToolsScreenInitUseCase
import org.garbevio.tools.features.tools.usecase.ToolsToolItemClickUseCase

/**
 * Definitions in ModuleDefinitions' form for the ads managers, the system info and tools use cases
 * and the view models that take navigation arguments. Those arguments come from the parameters,
 * in the order the screen passes them to parametersOf.
 */
object KoinDefinitions {

    /**
     * The parameters are ignored, so anything passed through parametersOf is dropped. The consent
     * manager resolved here is the AdsConsentManager that DefinitionModules binds as a single, so
     * this ads manager shares consent state with every other injector. The banner manager is the
     * type that applovinBannerManagerSingle builds.
     */
    val adsManagerSingle: (Scope, ParametersHolder) -> AdsManager =
        { scope, _ ->
            AdsManager(
                applicationContext = scope.get(Context::class),
                consentManager = scope.get(AdsConsentManager::class),
                bannerManager = scope.get(ApplovinBannerManager::class),
                interstitialManager = scope.get(ApplovinInterstitialManager::class),
                networkInfoProvider = scope.get(NetworkInfoProvider::class),
                eventsManager = scope.get(EventsManager::class)
            )
        }

    /**
     * The banner manager receives the ActivityHolder that App.onCreate initialises right after
     * starting Koin.
     */
    val applovinBannerManagerSingle: (Scope, ParametersHolder) -> ApplovinBannerManager =
        { scope, _ ->
            ApplovinBannerManager(
                activityHolder = scope.get(ActivityHolder::class),
                eventsManager = scope.get(EventsManager::class),
                remoteConfig = scope.get(RemoteConfig::class)
            )
        }

    /**
     * This needs only the events manager and reads no parameters, so each invocation builds a new
     * use case.
     */
    val systemInfoContinueFactory: (Scope, ParametersHolder) -> SystemInfoContinueUseCase =
        { scope, _ -> SystemInfoContinueUseCase(eventsManager = scope.get(EventsManager::class)) }

    /**
     * It has the same two dependencies as systemInfoBatteryInfoFactory but produces a distinct
     * type, so a request for one never returns the other.
     */
    val systemInfoBatteryBriefFactory: (Scope, ParametersHolder) -> SystemInfoGetBatteryBriefInfoUseCase =
        { scope, _ ->
            SystemInfoGetBatteryBriefInfoUseCase(
                resourceProvider = scope.get(ResourceProvider::class),
                batteryInfoProvider = scope.get(BatteryInfoProvider::class)
            )
        }

    val systemInfoBatteryInfoFactory: (Scope, ParametersHolder) -> SystemInfoGetBatteryInfoUseCase =
        { scope, _ ->
            SystemInfoGetBatteryInfoUseCase(
                resourceProvider = scope.get(ResourceProvider::class),
                batteryInfoProvider = scope.get(BatteryInfoProvider::class)
            )
        }

    val systemInfoDeviceBriefFactory: (Scope, ParametersHolder) -> SystemInfoGetDeviceBriefInfoUseCase =
        { scope, _ ->
            SystemInfoGetDeviceBriefInfoUseCase(deviceBriefInfoProvider = scope.get(DeviceBriefInfoProvider::class))
        }

    /**
     * The five use-case arguments use a bare scope.get(), so each is resolved by the parameter's
     * declared type. The battery and device brief ones come from the lambdas above, and the
     * settings and properties ones come from the factories in DefinitionModules. All of them are
     * built when this init use case is built, and the first one that cannot be resolved throws at
     * that point.
     */
    val systemInfoInitFactory: (Scope, ParametersHolder) -> SystemInfoInitUseCase =
        { scope, _ ->
            SystemInfoInitUseCase(
                eventsManager = scope.get(EventsManager::class),
                remoteConfig = scope.get(RemoteConfig::class),
                getSystemSettingsUseCase = scope.get(),
                getSystemPropertiesUseCase = scope.get(),
                getDeviceBriefInfoUseCase = scope.get(),
                getBatteryBriefInfoUseCase = scope.get(),
                getBatteryInfoUseCase = scope.get(),
                adsManager = scope.get(AdsManager::class),
                actionsRepository = scope.get(ActionsRepository::class)
            )
        }

    val toolsScreenInitFactory: (Scope, ParametersHolder) -> ToolsScreenInitUseCase =
        { scope, _ -> ToolsScreenInitUseCase(eventsManager = scope.get(EventsManager::class)) }

    val toolsToolItemClickFactory: (Scope, ParametersHolder) -> ToolsToolItemClickUseCase =
        { scope, _ -> ToolsToolItemClickUseCase(eventsManager = scope.get(EventsManager::class)) }

    /**
     * The navigation flags are read by position, because each params.get() takes the next
     * parameter. For example, parametersOf(true, false) gives isFromRecommendation = true and
     * isOpenedFromDeepLink = false. Both flags are Boolean, so swapping them at the call site
     * still compiles but silently swaps their meaning. Passing fewer than two parameters throws
     * here.
     */
    val downloadsFinderViewModel: (Scope, ParametersHolder) -> DownloadsFinderViewModel =
        { scope, params ->
            DownloadsFinderViewModel(
                isFromRecommendation = params.get(),
                isOpenedFromDeepLink = params.get(),
                initUseCase = scope.get(),
                backUseCase = scope.get(),
                continueUseCase = scope.get(),
                skipUseCase = scope.get(),
                toggleFileUseCase = scope.get(),
                toggleAllUseCase = scope.get(),
                deleteUseCase = scope.get()
            )
        }

    /**
     * This one ignores the parameters, so nothing passed through parametersOf reaches it. Its
     * twelve use cases and the SavedStateHandle all come from the scope.
     */
    val homeViewModel: (Scope, ParametersHolder) -> HomeViewModel =
        { scope, _ ->
            HomeViewModel(
                initUseCase = scope.get(),
                actionClickUseCase = scope.get(),
                actionTypeClickUseCase = scope.get(),
                detailsBackClickUseCase = scope.get(),
                allCompletedDialogDismissUseCase = scope.get(),
                allCompletedDialogClickExitUseCase = scope.get(),
                notificationPermissionAllowUseCase = scope.get(),
                notificationPermissionDismissUseCase = scope.get(),
                storagePermissionAcceptUseCase = scope.get(),
                storagePermissionDismissUseCase = scope.get(),
                dialogNeverSleepAcceptUseCase = scope.get(),
                dialogNeverSleepDismissUseCase = scope.get(),
                savedStateHandle = scope.get(SavedStateHandle::class)
            )
        }

    /**
     * It takes the same two positional flags, in the same order, as downloadsFinderViewModel.
     */
    val networkSafetyViewModel: (Scope, ParametersHolder) -> NetworkSafetyViewModel =
        { scope, params ->
            NetworkSafetyViewModel(
                isFromRecommendation = params.get(),
                isOpenedFromDeepLink = params.get(),
                initUseCase = scope.get(),
                backUseCase = scope.get(),
                continueUseCase = scope.get()
            )
        }

    /**
     * It reads three positional parameters with category first. For example,
     * parametersOf(category, false, true) gives isFromRecommendation = false and
     * isOpenedFromDeepLink = true.
     */
    val packagePermissionsViewModel: (Scope, ParametersHolder) -> PackagePermissionsViewModel =
        { scope, params ->
            PackagePermissionsViewModel(
                category = params.get(),
                isFromRecommendation = params.get(),
                isOpenedFromDeepLink = params.get(),
                initUseCase = scope.get(),
                backUseCase = scope.get(),
                deleteAppUseCase = scope.get(),
                deleteAppResultUseCase = scope.get(),
                addToAllowedUseCase = scope.get(),
                continueClickUseCase = scope.get()
            )
        }

    /**
     * The parameters are ignored and the four use cases are resolved by type. DefinitionModules
     * declares the RateApp use cases as factories, so each view model built here gets new
     * instances.
     */
    val rateAppViewModel: (Scope, ParametersHolder) -> RateAppViewModel =
        { scope, _ ->
            RateAppViewModel(
                initUseCase = scope.get(),
                backUseCase = scope.get(),
                clickLaterUseCase = scope.get(),
                openGooglePlayUseCase = scope.get()
            )
        }
}
