/*
 * Models a system setting as one of four fixed kinds, each pairing a drawable resource icon with a
 * value string and a boolean flag.
 */
package org.garbevio.tools.features.system_info.model

import androidx.annotation.DrawableRes
import org.garbevio.tools.R

/**
 * Only the nested subclasses set the icon, so it is fixed per kind; it sits outside the data-class
 * constructors, so equals and copy ignore it.
 */
sealed class SystemInfoSystemSetting private constructor(
    @get:DrawableRes val icon: Int,
) {
    abstract val settingValue: String
    abstract val isValuePositive: Boolean

    data class FlightMode(
        override val settingValue: String,
        override val isValuePositive: Boolean,
    ) : SystemInfoSystemSetting(icon = R.drawable.system_setting_airplane_mode)

    data class Headphones(
        override val settingValue: String,
        override val isValuePositive: Boolean,
    ) : SystemInfoSystemSetting(icon = R.drawable.system_setting_headphones_state)

    data class Location(
        override val settingValue: String,
        override val isValuePositive: Boolean,
    ) : SystemInfoSystemSetting(icon = R.drawable.system_setting_location_state)

    data class ScreenBrightness(
        override val settingValue: String,
        override val isValuePositive: Boolean,
    ) : SystemInfoSystemSetting(icon = R.drawable.system_setting_screen_brightness)
}
