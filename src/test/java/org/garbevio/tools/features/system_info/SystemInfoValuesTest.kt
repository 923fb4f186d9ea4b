/*
 * Sets Android state that a Robolectric test can control: a system setting, sticky battery
 * broadcasts and a power-disconnected broadcast. It then reads the outcome from the objects the
 * app's Koin container returns through get, so the app's own providers compute each value. The
 * full-charge check sleeps and polls instead of reading once right after the broadcast.
 */
package org.garbevio.tools.features.system_info

import android.content.Intent
import android.os.BatteryManager
import android.provider.Settings
import kotlinx.coroutines.runBlocking
import org.garbevio.tools.AppTest
import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.formatSize
import org.garbevio.tools.core.utils.BatteryInfoProvider
import org.garbevio.tools.core.utils.SystemPropertiesProvider
import org.garbevio.tools.features.system_info.model.SystemInfoBatteryInfo
import org.garbevio.tools.features.system_info.usecase.SystemInfoGetBatteryBriefInfoUseCase
import org.garbevio.tools.features.system_info.usecase.SystemInfoGetBatteryInfoUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.shadows.ShadowLooper

/** The rules behind the values the system status scan shows, read from the real container. */
class SystemInfoValuesTest : AppTest() {

    /**
     * Sticky, so later registrations for ACTION_BATTERY_CHANGED still receive it. Scale 100 makes
     * the level the percent, and 4200 millivolts is what the checks expect as 4.20 V.
     */
    private fun battery(level: Int, health: Int = BatteryManager.BATTERY_HEALTH_GOOD) =
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_HEALTH, health)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200))

    @Test
    fun screenBrightnessFollowsTheGammaCurve() {
        mapOf(0 to 0, 21 to 49, 128 to 87, 255 to 100).forEach { (setting, percent) ->
            Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, setting)
            assertEquals("brightness $setting", percent, get<SystemPropertiesProvider>().getScreenBrightnessPercent())
        }
    }

    @Test
    fun batteryHealthAndChargeConditionFollowTheSystemValues() = runBlocking {
        // Each triple is level, health constant and the expected condition and health texts.
        // Levels 15 and 16 are one percent apart yet expect critical and poor.
        listOf(
            Triple(15, BatteryManager.BATTERY_HEALTH_OVERHEAT, R.string.system_status_screen_battery_resume_critical to R.string.system_status_screen_battery_health_overheat),
            Triple(16, BatteryManager.BATTERY_HEALTH_COLD, R.string.system_status_screen_battery_resume_poor to R.string.system_status_screen_battery_health_cold),
            Triple(36, BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE, R.string.system_status_screen_battery_resume_good to R.string.system_status_screen_battery_health_unknown),
        ).forEach { (level, health, expected) ->
            battery(level, health)
            assertEquals(text(expected.first), get<SystemInfoGetBatteryBriefInfoUseCase>()().condition)
            val details = get<SystemInfoGetBatteryInfoUseCase>()()
            // Status is found by type, but Voltage must be the first entry, which fixes the order
            // of the returned list.
            assertEquals(SystemInfoBatteryInfo.Status(text(expected.second)), details.first { it is SystemInfoBatteryInfo.Status })
            assertEquals(SystemInfoBatteryInfo.Voltage("4.20 V"), details.first())
        }
    }

    @Test
    fun onlyUnpluggingAtAHundredPercentRecordsAFullCharge() {
        battery(99)
        context.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        // Runs the main looper's queued work, which delivers the disconnect broadcast.
        ShadowLooper.idleMainLooper()
        // Leaves time for any background write, so an empty value means nothing was recorded at 99
        // percent.
        Thread.sleep(500)
        assertEquals("", runBlocking { get<BatteryInfoProvider>().getBatteryInfo() }.fullChargeTime)

        battery(100)
        context.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        ShadowLooper.idleMainLooper()
        // Polls every 100 ms for up to 5 seconds, stopping at the first non-empty value.
        val end = System.currentTimeMillis() + 5_000
        var lastFullCharge = ""
        while (lastFullCharge.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(100)
            lastFullCharge = runBlocking { get<BatteryInfoProvider>().getBatteryInfo() }.fullChargeTime
        }
        assertTrue(lastFullCharge, lastFullCharge.matches(Regex("\\d\\d \\d\\d \\d\\d:\\d\\d")))
    }

    @Test
    fun appsSizeIsShownInTheLargestUnitWithFewerDecimalsForLongerValues() {
        // Units step by 1024: 512 bytes shows as 0.5 kilobytes, 123.456 MiB as 123 with no
        // decimals, and 2.5 × 1024⁴ bytes as 2.5 terabytes.
        listOf(
            512L to text(R.string.size_kilobyte_holder, "0.5"),
            (123.456 * 1024 * 1024).toLong() to text(R.string.size_megabyte_holder, "123"),
            // Exactly 1 GiB is not more than 1 GB, so it stays in megabytes.
            1024L * 1024 * 1024 to text(R.string.size_megabyte_holder, "1024"),
            (2.5 * 1024 * 1024 * 1024 * 1024).toLong() to text(R.string.size_terabyte_holder, "2.5"),
        ).forEach { (bytes, shown) ->
            val size = formatSize(bytes, compact = true)
            assertEquals(shown, text(size.placeholder, size.formattedValue))
        }
    }
}
