/*
 * Declares the Koin definitions for the startup, package permissions, rate app, recommendations
 * and system info use cases, plus a broadcast receiver and the ads consent manager. Each val holds
 * a module with a single definition. Most use factory, so each request builds a new use case;
 * UserPresentReceiver and AdsConsentManager use single and are shared within a container. Every
 * constructor argument comes from get(), which Koin resolves from the parameter's declared type at
 * the moment the definition runs. A module may therefore depend on types defined in other modules,
 * including parameters named as use cases (loadUseCase, checkReferrerUseCase, deviceScanUseCase),
 * as long as all of them are loaded into the same container.
 */
package app.di

import org.koin.dsl.module
import org.garbevio.tools.broadcast_receivers.UserPresentReceiver
import org.garbevio.tools.core.ads.AdsConsentManager
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsContinueClickUseCase
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsDeleteAppResultUseCase
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsDeleteAppUseCase
import org.garbevio.tools.features.package_permissions.usecase.PackagePermissionsInitUseCase
import org.garbevio.tools.features.rate_app.usecase.RateAppBackUseCase
import org.garbevio.tools.features.rate_app.usecase.RateAppClickLaterUseCase
import org.garbevio.tools.features.rate_app.usecase.RateAppInitUseCase
import org.garbevio.tools.features.rate_app.usecase.RateAppOpenGooglePlayUseCase
import org.garbevio.tools.features.recommendations.usecase.RecommendationActionClickUseCase
import org.garbevio.tools.features.recommendations.usecase.RecommendationBackUseCase
import org.garbevio.tools.features.recommendations.usecase.RecommendationInitUseCase
import org.garbevio.tools.features.recommendations.usecase.RecommendationOnStoragePermissionAcceptUseCase
import org.garbevio.tools.features.recommendations.usecase.RecommendationOnStoragePermissionDismissUseCase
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
import org.garbevio.tools.features.system_info.usecase.SystemInfoBackUseCase
import org.garbevio.tools.features.system_info.usecase.SystemInfoGetSystemPropertiesUseCase
import org.garbevio.tools.features.system_info.usecase.SystemInfoGetSystemSettingsUseCase

/**
 * Touching any property of this object initializes every val in it. Building a module only records
 * its definitions and constructs none of the use cases.
 */
object DefinitionModules {

/**
 * Each module is visible through DefinitionModules. It takes effect only once it is
 * loaded into a Koin container. A definition that is never loaded makes get() for its type throw
 * at the time of resolution, not at startup.
 */
val packagePermissionsContinueClickModule = module {
    // factory<T> registers the lambda under T and runs it again on every get() or inject() for T,
    // so no two callers share an instance.
    factory<PackagePermissionsContinueClickUseCase> {
        PackagePermissionsContinueClickUseCase(
            eventsManager = get(),
        )
    }
}

val packagePermissionsDeleteAppResultModule = module {
    // The four dependencies are resolved in the order written, each time this use case is
    // requested. If any of their types has no loaded definition, Koin throws at that request, not
    // when the module loads.
    factory<PackagePermissionsDeleteAppResultUseCase> {
        PackagePermissionsDeleteAppResultUseCase(
            remoteConfig = get(),
            eventsManager = get(),
            packagesProvider = get(),
            adsManager = get(),
        )
    }
}

val packagePermissionsDeleteAppModule = module {
    factory<PackagePermissionsDeleteAppUseCase> {
        PackagePermissionsDeleteAppUseCase(
            eventsManager = get(),
        )
    }
}

val packagePermissionsInitModule = module {
    // Needs the same four types as PackagePermissionsDeleteAppResultUseCase, listed in a different
    // order. Order of named arguments changes only resolution order, not which definitions are
    // used.
    factory<PackagePermissionsInitUseCase> {
        PackagePermissionsInitUseCase(
            eventsManager = get(),
            remoteConfig = get(),
            packagesProvider = get(),
            adsManager = get(),
        )
    }
}

val rateAppBackModule = module {
    factory<RateAppBackUseCase> {
        RateAppBackUseCase(
            eventsManager = get(),
        )
    }
}

val rateAppClickLaterModule = module {
    factory<RateAppClickLaterUseCase> {
        RateAppClickLaterUseCase(
            eventsManager = get(),
        )
    }
}

val rateAppInitModule = module {
    // Like the other rate app definitions, it needs only eventsManager. Each request resolves that
    // dependency anew, though a single-bound dependency still yields the same shared object every
    // time.
    factory<RateAppInitUseCase> {
        RateAppInitUseCase(
            eventsManager = get(),
        )
    }
}

val rateAppOpenGooglePlayModule = module {
    factory<RateAppOpenGooglePlayUseCase> {
        RateAppOpenGooglePlayUseCase(
            eventsManager = get(),
        )
    }
}

val recommendationActionClickModule = module {
    // permissionRequestProvider is also requested by RecommendationInitUseCase and
    // RecommendationOnStoragePermissionAcceptUseCase. Whether they see one object depends on how
    // that provider's own module binds it.
    factory<RecommendationActionClickUseCase> {
        RecommendationActionClickUseCase(
            eventsManager = get(),
            permissionRequestProvider = get(),
        )
    }
}

val recommendationBackModule = module {
    factory<RecommendationBackUseCase> {
        RecommendationBackUseCase(
            eventsManager = get(),
        )
    }
}

val userPresentReceiverModule = module {
    // single keeps one instance per container. By default it is created on the first request and
    // returned to every later caller. It takes no constructor arguments, so resolving it needs no
    // other definition.
    single<UserPresentReceiver> {
        UserPresentReceiver()
    }
}

val recommendationInitModule = module {
    factory<RecommendationInitUseCase> {
        RecommendationInitUseCase(
            eventsManager = get(),
            permissionRequestProvider = get(),
        )
    }
}

val recommendationOnStoragePermissionAcceptModule = module {
    factory<RecommendationOnStoragePermissionAcceptUseCase> {
        RecommendationOnStoragePermissionAcceptUseCase(
            permissionRequestProvider = get(),
        )
    }
}

val recommendationOnStoragePermissionDismissModule = module {
    factory<RecommendationOnStoragePermissionDismissUseCase> {
        // With no dependencies, the lambda just constructs a new object per request. factory still
        // keeps every caller's instance separate.
        RecommendationOnStoragePermissionDismissUseCase()
    }
}

val startupBackModule = module {
    factory<StartupBackUseCase> {
        StartupBackUseCase(
            eventsManager = get(),
        )
    }
}

val startupCheckReferrerModule = module {
    factory<StartupCheckReferrerUseCase> {
        StartupCheckReferrerUseCase(
            installReferrerRepository = get(),
        )
    }
}

val startupDeviceScanModule = module {
    factory<StartupDeviceScanUseCase> {
        StartupDeviceScanUseCase(
            remoteConfig = get(),
            eventsManager = get(),
            adsManager = get(),
            actionsRepository = get(),
        )
    }
}

val startupDialogNeverSleepAcceptModule = module {
    // If deviceScanUseCase is typed StartupDeviceScanUseCase, it comes from
    // startupDeviceScanModule as a fresh factory instance. That instance is not shared with the
    // dismiss, notification or request-permission use cases that take the same parameter.
    factory<StartupDialogNeverSleepAcceptUseCase> {
        StartupDialogNeverSleepAcceptUseCase(
            eventsManager = get(),
            deviceScanUseCase = get(),
            batteryWhiteListUtils = get(),
        )
    }
}

val startupDialogNeverSleepDismissModule = module {
    factory<StartupDialogNeverSleepDismissUseCase> {
        StartupDialogNeverSleepDismissUseCase(
            eventsManager = get(),
            deviceScanUseCase = get(),
        )
    }
}

val startupInitModule = module {
    // Requesting this use case also constructs, right then, every factory-bound dependency beneath
    // it. The cost of one request therefore grows with the chain behind loadUseCase and
    // checkReferrerUseCase.
    factory<StartupInitUseCase> {
        StartupInitUseCase(
            eventsManager = get(),
            preferencesRepository = get(),
            loadUseCase = get(),
            checkReferrerUseCase = get(),
            installedPackageRepository = get(),
        )
    }
}

val startupLoadModule = module {
    // Depends only on remoteConfig. Because it is a factory, each use case that asks for a load
    // use case gets its own instance.
    factory<StartupLoadUseCase> {
        StartupLoadUseCase(
            remoteConfig = get(),
        )
    }
}

val adsConsentManagerModule = module {
    // As a single, whatever AdsConsentManager keeps from its constructor arguments lives as long
    // as the container and is shared by every caller.
    single<AdsConsentManager> {
        AdsConsentManager(
            applicationContext = get(),
            activityHolder = get(),
            eventsManager = get(),
        )
    }
}

val startupOnNetworkWarningExitClickModule = module {
    factory<StartupOnNetworkWarningExitClickUseCase> {
        StartupOnNetworkWarningExitClickUseCase()
    }
}

val startupOnNetworkWarningRetryClickModule = module {
    // networkInfoProvider and loadUseCase are resolved when the retry use case is requested. A
    // factory-bound loadUseCase here is a separate object from the one handed to
    // StartupInitUseCase.
    factory<StartupOnNetworkWarningRetryClickUseCase> {
        StartupOnNetworkWarningRetryClickUseCase(
            networkInfoProvider = get(),
            loadUseCase = get(),
        )
    }
}

val startupOnNotificationPermissionAcceptModule = module {
    // Every one of these five types must be defined in a loaded module. Nothing checks this up
    // front, and a missing type surfaces only when this use case is first requested.
    factory<StartupOnNotificationPermissionAcceptUseCase> {
        StartupOnNotificationPermissionAcceptUseCase(
            eventsManager = get(),
            permissionRequestProvider = get(),
            deviceScanUseCase = get(),
            preferencesRepository = get(),
            batteryWhiteListUtils = get(),
        )
    }
}

val startupOnNotificationPermissionDismissModule = module {
    factory<StartupOnNotificationPermissionDismissUseCase> {
        StartupOnNotificationPermissionDismissUseCase(
            eventsManager = get(),
            deviceScanUseCase = get(),
            batteryWhiteListUtils = get(),
        )
    }
}

val startupRequestPermissionsModule = module {
    // Takes the same five dependency types as the notification-accept use case apart from one.
    // Here preferencesRepository is joined by permissionRequestProvider in a different position,
    // which has no effect since each argument is named.
    factory<StartupRequestPermissionsUseCase> {
        StartupRequestPermissionsUseCase(
            eventsManager = get(),
            preferencesRepository = get(),
            deviceScanUseCase = get(),
            batteryWhiteListUtils = get(),
            permissionRequestProvider = get(),
        )
    }
}

val systemInfoGetSystemSettingsModule = module {
    factory<SystemInfoGetSystemSettingsUseCase> {
        SystemInfoGetSystemSettingsUseCase(
            resourceProvider = get(),
            systemPropertiesProvider = get(),
        )
    }
}

val systemInfoGetSystemPropertiesModule = module {
    // networkInfoProvider and packagesProvider are requested by other definitions here too.
    // Whether those callers receive one object or several depends on how the providers' own
    // modules bind them: single returns the same object, factory a new one.
    factory<SystemInfoGetSystemPropertiesUseCase> {
        SystemInfoGetSystemPropertiesUseCase(
            resourceProvider = get(),
            batteryInfoProvider = get(),
            networkInfoProvider = get(),
            storageInfoProvider = get(),
            packagesProvider = get(),
        )
    }
}

val systemInfoBackModule = module {
    // Like RateAppBackUseCase, RecommendationBackUseCase and StartupBackUseCase, it needs only
    // eventsManager.
    factory<SystemInfoBackUseCase> {
        SystemInfoBackUseCase(
            eventsManager = get(),
        )
    }
}
}
