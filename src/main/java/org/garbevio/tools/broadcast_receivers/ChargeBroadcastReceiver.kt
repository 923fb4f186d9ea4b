/*
 * Saves the battery percentage to the charge history repository when power is disconnected at full
 * charge. Once registerReceiver has been called, it receives power-connected, power-disconnected
 * and battery-low broadcasts, but acts only on disconnect. The repository is resolved from the
 * global Koin context on the first save, so Koin must be started before then.
 */
package org.garbevio.tools.broadcast_receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import org.garbevio.tools.core.data.DeviceChargeLevelHistoryRepository

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

internal class ChargeBroadcastReceiver : BroadcastReceiver(), KoinComponent {
  /**
   * The lazy is synchronized, so the Koin lookup runs once, on first access, and its
   * initialization is guarded across threads.
   */
  private val deviceChargeLevelHistoryRepositoryDelegate: Lazy<DeviceChargeLevelHistoryRepository> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED, DeviceChargeLevelHistoryRepositoryInjector(this, null, null))

  private val deviceChargeLevelHistoryRepository: DeviceChargeLevelHistoryRepository
    get() = deviceChargeLevelHistoryRepositoryDelegate.value

  override fun getKoin(): Koin = GlobalContext.get()

  override fun onReceive(context: Context?, intent: Intent?) {
    if (intent?.action == Intent.ACTION_POWER_DISCONNECTED) {
      // The disconnect broadcast carries no level: the sticky battery status holds it.
      handleFullCharge(context?.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: intent)
    }
  }

  private fun handleFullCharge(intent: Intent) {
    val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
    val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

    // Missing extras yield 0, so nothing is saved. Otherwise the ratio is truncated: level 199 of
    // scale 200 gives 99.5, then 99, which is also not saved.
    val batteryPercentage = if (level != -1 && scale != -1) {
      (level / scale.toFloat() * 100).toInt()
    } else 0

    val isFullyCharged = batteryPercentage == 100
    if (! isFullyCharged) return

    val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
    // True when plugged sets some bits and none outside AC, USB and wireless; 0, also the default
    // when the extra is absent, means on battery.
    val isPlugged = plugged != 0 && plugged and (BatteryManager.BATTERY_PLUGGED_AC or BatteryManager.BATTERY_PLUGGED_USB or BatteryManager.BATTERY_PLUGGED_WIRELESS) == plugged

    deviceChargeLevelHistoryRepository.saveDeviceChargePercent(batteryPercentage, isPlugged)
  }

  /**
   * Each registration must be paired with unregisterReceiver on the same context, since Android
   * throws IllegalArgumentException when unregistering a receiver that is not registered.
   */
  fun registerReceiver(context: Context) {
    val filter = IntentFilter()
    filter.addAction(Intent.ACTION_POWER_CONNECTED)
    filter.addAction(Intent.ACTION_POWER_DISCONNECTED)
    filter.addAction(Intent.ACTION_BATTERY_LOW)
    context.registerReceiver(this@ChargeBroadcastReceiver, filter)
  }

  fun unregisterReceiver(context: Context) {
    context.unregisterReceiver(this@ChargeBroadcastReceiver)
  }
}
