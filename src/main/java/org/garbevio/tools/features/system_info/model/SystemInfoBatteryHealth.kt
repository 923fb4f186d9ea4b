/*
 * Maps each Android BatteryManager health constant to a string resource that serves as its display
 * title. The companion lookup turns a raw health number into an entry, so callers can show the
 * matching title.
 */
package org.garbevio.tools.features.system_info.model

import android.os.BatteryManager
import androidx.annotation.StringRes
import org.garbevio.tools.R

enum class SystemInfoBatteryHealth(val health: Int, @StringRes val title: Int) {
    COLD(
        health = BatteryManager.BATTERY_HEALTH_COLD,
        title = R.string.system_status_screen_battery_health_cold,
    ),
    DEAD(
        health = BatteryManager.BATTERY_HEALTH_DEAD,
        title = R.string.system_status_screen_battery_health_dead,
    ),
    GOOD(
        health = BatteryManager.BATTERY_HEALTH_GOOD,
        title = R.string.system_status_screen_battery_health_good,
    ),
    OVERHEAT(
        health = BatteryManager.BATTERY_HEALTH_OVERHEAT,
        title = R.string.system_status_screen_battery_health_overheat,
    ),
    OVER_VOLTAGE(
        health = BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE,
        title = R.string.system_status_screen_battery_health_over_voltage,
    ),
    UNKNOWN(
        health = BatteryManager.BATTERY_HEALTH_UNKNOWN,
        title = R.string.system_status_screen_battery_health_unknown,
    );

    companion object {
        fun getByHealthConst(healthConst: Int): SystemInfoBatteryHealth {
            // Linear search over the six entries; any constant not listed here falls back to
            // UNKNOWN instead of throwing.
            return entries.firstOrNull { it.health == healthConst } ?: UNKNOWN
        }
    }
}
