/*
 * Reads one battery snapshot and turns it into six display entries. Voltage, power and capacity
 * are formatted through string resources, the health constant is mapped to a localized title, and
 * type and full-charge time pass through unchanged.
 */
package org.garbevio.tools.features.system_info.usecase

import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.utils.BatteryInfoProvider
import org.garbevio.tools.core.utils.ResourceProvider
import org.garbevio.tools.features.system_info.model.SystemInfoBatteryHealth
import org.garbevio.tools.features.system_info.model.SystemInfoBatteryInfo

class SystemInfoGetBatteryInfoUseCase(
    private val resourceProvider: ResourceProvider,
    private val batteryInfoProvider: BatteryInfoProvider,
) {

    suspend operator fun invoke(): List<SystemInfoBatteryInfo> = withIoContext {
        // A single call feeds every entry, so all six values come from the same reading.
        val info = batteryInfoProvider.getBatteryInfo()

        val voltage = resourceProvider.getString(R.string.volt_holder, info.voltage)
        val power = resourceProvider.getString(R.string.mAh_holder, info.power)
        val capacity = resourceProvider.getString(R.string.mAh_holder, info.capacity)

        // The raw health constant selects a SystemInfoBatteryHealth entry whose title is a string
        // resource id, which is then resolved to text.
        val healthStatus = SystemInfoBatteryHealth
            .getByHealthConst(info.health)
            .title
            .let { resourceProvider.getString(it) }

        val batteryType = info.type
        val chargeTime = info.fullChargeTime

        // Entries are added in a fixed order, and callers receive them in that order.
        buildList {
            add(SystemInfoBatteryInfo.Voltage(voltage))
            add(SystemInfoBatteryInfo.Power(power))
            add(SystemInfoBatteryInfo.Status(healthStatus))
            add(SystemInfoBatteryInfo.Type(batteryType))
            add(SystemInfoBatteryInfo.Capacity(capacity))
            add(SystemInfoBatteryInfo.FullChargeTime(chargeTime))
        }
    }
}
