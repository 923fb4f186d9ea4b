/*
 * Builds four status entries: battery charge, Wi-Fi strength, storage use and installed apps size.
 * Each entry pairs a localized display string with a numeric value read from its own provider. The
 * entries are added in that order inside withIoContext, so a slow provider delays every later
 * entry.
 */
package org.garbevio.tools.features.system_info.usecase

import kotlinx.coroutines.withTimeout
import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.formatSize
import org.garbevio.tools.core.extensions.toGigaBytes
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.utils.BatteryInfoProvider
import org.garbevio.tools.core.utils.NetworkInfoProvider
import org.garbevio.tools.core.utils.PackagesProvider
import org.garbevio.tools.core.utils.ResourceProvider
import org.garbevio.tools.core.utils.StorageInfoProvider
import org.garbevio.tools.features.system_info.model.SystemStatusProperty

class SystemInfoGetSystemPropertiesUseCase(
    private val resourceProvider: ResourceProvider,
    private val batteryInfoProvider: BatteryInfoProvider,
    private val networkInfoProvider: NetworkInfoProvider,
    private val storageInfoProvider: StorageInfoProvider,
    private val packagesProvider: PackagesProvider,
) {
    suspend operator fun invoke(): List<SystemStatusProperty> = withIoContext {
        buildList {
            val batteryInfo = batteryInfoProvider.getBatteryInfo()
            val batteryLevelFormatted = resourceProvider.getString(R.string.percent_holder, batteryInfo.level)
            // The level is used twice, once formatted as display text and once as the raw number
            // carried by the entry.
            add(SystemStatusProperty.BatteryCharge(batteryLevelFormatted, batteryInfo.level))

            // Falls back to 0 when the query fails or takes longer than 2 seconds
            val wifiStrength = runCatching {
                withTimeout(2000L) {
                    networkInfoProvider.getWifiStrengthPercent()
                }.toInt()
            }.getOrDefault(0)
            // Shown as a count out of 100, so a reading of 73 fills the holder with 73 and 100,
            // and a failed read shows 0 and 100.
            val wifiStrengthFormatted = resourceProvider.getString(R.string.counter_holder, wifiStrength, 100)
            add(SystemStatusProperty.WifiStrength(wifiStrengthFormatted, wifiStrength))

            // Total and used bytes are converted to gigabytes for the text only. The percent comes
            // straight from the provider and is not derived from these two values.
            val storageTotal = storageInfoProvider.getTotalMemoryBytes().toGigaBytes()
            val storageUsed = storageInfoProvider.getUsedMemoryBytes().toGigaBytes()
            val storagePercent = storageInfoProvider.getUsedMemoryPercent()
            val storageFormatted = resourceProvider.getString(
                R.string.system_status_screen_storage_used_holder,
                storageUsed,
                storageTotal,
            )
            add(SystemStatusProperty.StorageUsed(storageFormatted, storagePercent))

            val appsData = packagesProvider.getInstalledPackages(true)
            val appsSizeBytes = appsData.sumOf { it.size }
            // Every package's size is summed into one byte total. formatSize returns both a
            // placeholder resource and the formatted number, so the unit wording comes from the
            // placeholder it picked.
            val appsSizeData = formatSize(appsSizeBytes, true)
            val appsSizeFormatted = resourceProvider.getString(appsSizeData.placeholder, appsSizeData.formattedValue)
            // The numeric value of this entry is the number of packages, not the byte total.
            add(SystemStatusProperty.AppsSize(appsSizeFormatted, appsData.size))
        }
    }
}
