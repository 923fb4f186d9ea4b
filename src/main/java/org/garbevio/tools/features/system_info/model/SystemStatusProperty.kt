/*
 * Describes the rows of a system status display as a closed set of variants. Each variant fixes
 * its own icon, title and description resources and its indicator style. The caller supplies only
 * the display text and the indicator number. Because the class is sealed, a `when` over it can
 * cover every variant without an else branch.
 */
package org.garbevio.tools.features.system_info.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import org.garbevio.tools.R

sealed class SystemStatusProperty(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    val indicatorType: IndicatorType,
) {
    /**
     * Preformatted text shown for the row; this class never derives it from indicatorValue.
     */
    abstract val propertyValue: String
    abstract val indicatorValue: Int

    /**
     * Data classes compare by value, so Compose can treat two instances with equal text and number
     * as unchanged and skip redrawing.
     */
    @Stable
    data class StorageUsed(
        override val propertyValue: String,
        override val indicatorValue: Int,
    ) : SystemStatusProperty(
        icon = R.drawable.system_property_storage,
        title = R.string.system_status_screen_storage,
        description = R.string.system_status_screen_storage_used,
        indicatorType = IndicatorType.PROGRESS,
    )

    @Stable
    data class BatteryCharge(
        override val propertyValue: String,
        override val indicatorValue: Int,
    ) : SystemStatusProperty(
        icon = R.drawable.system_property_battery_level,
        title = R.string.system_status_screen_charge_level,
        description = R.string.system_status_screen_charge_desc,
        indicatorType = IndicatorType.PROGRESS,
    )

    @Stable
    data class WifiStrength(
        override val propertyValue: String,
        override val indicatorValue: Int,
    ) : SystemStatusProperty(
        icon = R.drawable.system_property_wifi,
        title = R.string.system_status_screen_wifi,
        description = R.string.system_status_screen_wifi_strength,
        indicatorType = IndicatorType.PROGRESS,
    )

    /**
     * This is the only variant whose indicatorValue is shown as a NUMBER rather than as PROGRESS.
     */
    @Stable
    data class AppsSize(
        override val propertyValue: String,
        override val indicatorValue: Int,
    ) : SystemStatusProperty(
        icon = R.drawable.system_property_packages,
        title = R.string.system_status_screen_apps,
        description = R.string.system_status_screen_apps_size,
        indicatorType = IndicatorType.NUMBER,
    )
}
