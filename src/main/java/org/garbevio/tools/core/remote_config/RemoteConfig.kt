/*
 * Wraps the shared FirebaseRemoteConfig instance and configures it once when a RemoteConfig is
 * built. Each getter then reads the currently active value on every access, so callers see newly
 * activated values without holding a cached copy.
 */
package org.garbevio.tools.core.remote_config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

/**
 * Typed access to the remote configuration. Every value has a default in [ConfigKey], used until
 * a fetched value is activated; updates pushed later are activated by [RemoteConfigListener].
 */
class RemoteConfig {

    /**
     * Each key's name is the remote parameter name, and the type of its default must match its
     * getter: Long values for getLong and Boolean for getBoolean. Renaming an entry changes the
     * key that is looked up, so the remote value stops applying and the default takes over.
     */
    enum class ConfigKey(val defaultValue: Any) {
        SplashScreenLoadTimeSeconds(3L),
        InitialDeviceScanTimeSeconds(10L),
        FeatureLoadTimeSeconds(3L),
        WifiItemScanSeconds(2L),
        InterstitialAdTimeout(30L),
        InterstitialAdAttemptsLoad(3L),
        BannerLoadAttemptsCount(3L),
        IsBannerAdEnabled(true),
        DeviceIdFilter(""),
        IsEventNotificationsEnabled(true),
        IsOrganicFilterEnabled(false),
        NotificationLimitByAdsDayCount(10L),
        TriggerNotificationTimeoutHours(3L),
        CycleNotificationTimeoutHours(3L),
        CycleNotificationMaxDelaySeconds(60L),
    }

    private val config = FirebaseRemoteConfig.getInstance().apply {
        setConfigSettingsAsync(remoteConfigSettings(RemoteConfigSettingsBlock))
        setDefaultsAsync(ConfigKey.entries.associate { it.name to it.defaultValue })
        // fetchAndActivate and the two setters above run asynchronously and are not awaited. A
        // getter called right after construction can therefore return the default or a value that
        // was activated earlier.
        fetchAndActivate()
        addOnConfigUpdateListener(RemoteConfigListener())
    }

    /**
     * For example, if the remote value 5 has been activated, this returns 5; otherwise it returns
     * the default of 3 from ConfigKey.
     */
    val splashScreenLoadTimeSeconds get() = config.getLong(ConfigKey.SplashScreenLoadTimeSeconds.name)
    val initialDeviceScanTimeSeconds get() = config.getLong(ConfigKey.InitialDeviceScanTimeSeconds.name)
    val featureLoadTimeSeconds get() = config.getLong(ConfigKey.FeatureLoadTimeSeconds.name)
    val wifiItemScanSeconds get() = config.getLong(ConfigKey.WifiItemScanSeconds.name)
    val interstitialAdTimeout get() = config.getLong(ConfigKey.InterstitialAdTimeout.name)
    val interstitialAdAttemptsLoad get() = config.getLong(ConfigKey.InterstitialAdAttemptsLoad.name)
    val bannerLoadAttemptsCount get() = config.getLong(ConfigKey.BannerLoadAttemptsCount.name)
    val isBannerAdEnabled get() = config.getBoolean(ConfigKey.IsBannerAdEnabled.name)
    val deviceIdFilter: String get() = config.getString(ConfigKey.DeviceIdFilter.name)
    val isEventNotificationsEnabled get() = config.getBoolean(ConfigKey.IsEventNotificationsEnabled.name)
    val isOrganicFilterEnabled get() = config.getBoolean(ConfigKey.IsOrganicFilterEnabled.name)
    val notificationLimitByAdsDayCount get() = config.getLong(ConfigKey.NotificationLimitByAdsDayCount.name)
    val triggerNotificationTimeoutHours get() = config.getLong(ConfigKey.TriggerNotificationTimeoutHours.name)
    val cycleNotificationTimeoutHours get() = config.getLong(ConfigKey.CycleNotificationTimeoutHours.name)
    val cycleNotificationMaxDelaySeconds get() = config.getLong(ConfigKey.CycleNotificationMaxDelaySeconds.name)
}
