/*
 * Reports four device states as SystemInfoSystemSetting entries: flight mode, location, headphones
 * and screen brightness. Each entry carries display text and a boolean flag. The three on/off
 * states share the same enabled and disabled strings, while brightness shows a percent instead.
 */
package org.garbevio.tools.features.system_info.usecase

import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.utils.ResourceProvider
import org.garbevio.tools.core.utils.SystemPropertiesProvider
import org.garbevio.tools.features.system_info.model.SystemInfoSystemSetting

class SystemInfoGetSystemSettingsUseCase(
    private val resourceProvider: ResourceProvider,
    private val systemPropertiesProvider: SystemPropertiesProvider,
) {

    suspend operator fun invoke(): List<SystemInfoSystemSetting> = withIoContext {
        buildList {
            val flightModeEnabled = systemPropertiesProvider.isFlightModeEnabled()
            // The same two resource strings serve flight mode, location and headphones.
            val flightModeStatus = if (flightModeEnabled) {
                resourceProvider.getString(R.string.system_status_screen_system_setting_enabled)
            } else {
                resourceProvider.getString(R.string.system_status_screen_system_setting_disabled)
            }
            add(SystemInfoSystemSetting.FlightMode(flightModeStatus, flightModeEnabled))

            val locationEnabled = systemPropertiesProvider.isLocationEnabled()
            val locationStatus = if (locationEnabled) {
                resourceProvider.getString(R.string.system_status_screen_system_setting_enabled)
            } else {
                resourceProvider.getString(R.string.system_status_screen_system_setting_disabled)
            }
            add(SystemInfoSystemSetting.Location(locationStatus, locationEnabled))

            // Headphones reflect a connection state but reuse the enabled and disabled wording, so
            // a connected headset shows the enabled text.
            val headphonesConnected = systemPropertiesProvider.isHeadphonesConnected()
            val headphonesStatus = if (headphonesConnected) {
                resourceProvider.getString(R.string.system_status_screen_system_setting_enabled)
            } else {
                resourceProvider.getString(R.string.system_status_screen_system_setting_disabled)
            }
            add(SystemInfoSystemSetting.Headphones(headphonesStatus, headphonesConnected))

            // Brightness has no on/off value of its own, so its flag is derived: any percent above
            // 0 counts as active. For example, 0 gives false and 1 gives true.
            val screenBrightness = systemPropertiesProvider.getScreenBrightnessPercent()
            val brightnessStatus = resourceProvider.getString(R.string.percent_holder, screenBrightness)
            add(SystemInfoSystemSetting.ScreenBrightness(brightnessStatus, screenBrightness > 0))
        }
    }
}
