/*
 * Reads the current battery info and packages its level and temperature with a localized verdict
 * string, which is chosen by level band inside withIoContext.
 */
package org.garbevio.tools.features.system_info.usecase

import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.utils.BatteryInfoProvider
import org.garbevio.tools.core.utils.ResourceProvider
import org.garbevio.tools.features.system_info.model.SystemInfoBatteryBriefInfo

class SystemInfoGetBatteryBriefInfoUseCase(
    private val resourceProvider: ResourceProvider,
    private val batteryInfoProvider: BatteryInfoProvider
) {
    suspend operator fun invoke(): SystemInfoBatteryBriefInfo = withIoContext {
        val batteryInfo = batteryInfoProvider.getBatteryInfo()
        // The bands are 0 to 15 critical and 16 to 35 poor; any other level, including a negative
        // one, is good. For example, 35 gives poor and 36 gives good.
        val chargeResume = when (batteryInfo.level) {
            in 0..15 -> {
                resourceProvider.getString(R.string.system_status_screen_battery_resume_critical)
            }

            in 16..35 -> {
                resourceProvider.getString(R.string.system_status_screen_battery_resume_poor)
            }

            else -> {
                resourceProvider.getString(R.string.system_status_screen_battery_resume_good)
            }
        }
        // The arguments are positional: the level, then the temperature, then the verdict.
        SystemInfoBatteryBriefInfo(
            batteryInfo.level,
            batteryInfo.temperature,
            chargeResume
        )
    }
}
