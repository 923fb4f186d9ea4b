/*
 * Builds a BatteryInfo snapshot from four sources: the sticky battery broadcast, BatteryManager
 * properties, a reflective power-profile lookup and the repository's last full-charge time.
 * getBatteryInfo reads each source in turn, converts the units and calls getBatteryCapacity for
 * the design capacity. The BatteryManager service is looked up lazily and reused across calls.
 */
package org.garbevio.tools.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.text.format.DateFormat
import java.util.Date
import org.garbevio.tools.core.data.DeviceChargeLevelHistoryRepository
import org.garbevio.tools.core.model.BatteryInfo

class BatteryInfoProvider(
    private val context: Context,
    private val deviceChargeLevelHistoryRepository: DeviceChargeLevelHistoryRepository
) {
    /**
     * Resolved on the first getBatteryInfo call, then cached for this instance.
     */
    private val batteryManager by lazy {
        context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }

    @SuppressLint("PrivateApi")
    private fun getBatteryCapacity(): Int {
        // Stays null when the hidden class cannot be constructed, so the invoke below then fails
        // and the capacity becomes -1.
        var mPowerProfile: Any?
        val POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile"
        try {
            mPowerProfile =
                Class.forName(POWER_PROFILE_CLASS)
                    .getConstructor(Context::class.java)
                    .newInstance(context)
        } catch (e: Exception) {
            mPowerProfile = null
            e.printStackTrace()
        }
        // Any reflection failure, including a missing method or a null profile, yields -1.
        return try {
            (Class.forName(POWER_PROFILE_CLASS)
                .getMethod("getAveragePower", String::class.java)
                .invoke(mPowerProfile, "battery.capacity") as Double).toInt()
        } catch (e: Exception) {
            -1
        }
    }

    suspend fun getBatteryInfo(): BatteryInfo {
        var lastFullChargeTime = ""
        val iFilter = IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
            addAction(Intent.ACTION_BATTERY_CHANGED)
        }
        // With a null receiver, registerReceiver only returns the current sticky intent. The empty
        // Intent fallback makes every extra below fall back to its default.
        val batteryStatus = context.registerReceiver(null, iFilter) ?: Intent()
        // The extra is in tenths of a degree, so 285 becomes 28.5. Voltage is in millivolts, so
        // 3850 becomes 3.85.
        val temperature =
            batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0).toFloat().div(10)
        val voltage =
            batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0).toFloat().div(1000)
        val health =
            batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)

        val technology =
            batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: ""

        val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // For example, level 45 with scale 50 gives 0.9 × 100 = 90. A missing level or scale gives
        // 0.
        val levelPercent = if (level != -1 && scale != -1) {
            level.toFloat().div(scale).times(100).toInt()
        } else {
            0
        }

        val chargeCounter = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
        val capacity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // Uses integer division: a counter of 3000000 with capacity 75 gives 40000 / 10 = 4000.
        // The zero check avoids division by zero.
        val chargeTime = if (capacity != 0) chargeCounter / capacity / 10 else 0

        val lastFullChargeTimeRaw = deviceChargeLevelHistoryRepository.getLastFullChargeEpochTime()

        // A value of 0 means no full charge is recorded, so the field stays an empty string.
        // Otherwise the time is shown as day, month number and 12-hour time.
        if (lastFullChargeTimeRaw != 0L) {
            val timeFormat = DateFormat.format("dd MM hh:mm", Date(lastFullChargeTimeRaw))
            lastFullChargeTime = timeFormat.toString()
        }

        return BatteryInfo(
            level = levelPercent,
            temperature = temperature,
            voltage = voltage,
            power = chargeTime,
            capacity = getBatteryCapacity(),
            health = health,
            type = technology,
            fullChargeTime = lastFullChargeTime
        )
    }
}
