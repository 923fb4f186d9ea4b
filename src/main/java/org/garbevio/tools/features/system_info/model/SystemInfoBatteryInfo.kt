/*
 * Models the rows of a battery details list, each pairing a fixed string-resource title with an
 * already formatted text value. The sealed hierarchy lets a consumer match every row kind
 * exhaustively, while each subclass fixes its title through the superclass constructor so only the
 * value varies per instance.
 */
package org.garbevio.tools.features.system_info.model

import androidx.annotation.StringRes
import org.garbevio.tools.R

sealed class SystemInfoBatteryInfo(@StringRes val title: Int) {
    /**
     * Plain text, so units and formatting must be applied before construction.
     */
    abstract val infoValue: String

    data class Status(
        override val infoValue: String,
    ) : SystemInfoBatteryInfo(
        title = R.string.system_status_screen_battery_status,
    )

    data class Power(
        override val infoValue: String,
    ) : SystemInfoBatteryInfo(
        title = R.string.system_status_screen_battery_power,
    )

    data class Voltage(
        override val infoValue: String,
    ) : SystemInfoBatteryInfo(
        title = R.string.system_status_screen_battery_voltage,
    )

    data class Type(
        override val infoValue: String,
    ) : SystemInfoBatteryInfo(
        title = R.string.system_status_screen_battery_type,
    )

    data class Capacity(
        override val infoValue: String,
    ) : SystemInfoBatteryInfo(
        title = R.string.system_status_screen_battery_capacity,
    )

    data class FullChargeTime(
        override val infoValue: String,
    ) : SystemInfoBatteryInfo(
        title = R.string.system_status_screen_battery_last_charge_date,
    )
}
