/*
 * Collects the manufacturer, model and screen resolution from DeviceBriefInfoProvider into a
 * three-item list, in that order, inside withIoContext, passing each value through without
 * formatting or resource lookup.
 */
package org.garbevio.tools.features.system_info.usecase

import org.garbevio.tools.core.extensions.withIoContext
import org.garbevio.tools.core.utils.DeviceBriefInfoProvider
import org.garbevio.tools.features.system_info.model.SystemInfoParameter

class SystemInfoGetDeviceBriefInfoUseCase(
    private val deviceBriefInfoProvider: DeviceBriefInfoProvider,
) {

    suspend operator fun invoke(): List<SystemInfoParameter> = withIoContext {
        buildList {
            add(SystemInfoParameter.Brand(deviceBriefInfoProvider.deviceManufacturer))
            add(SystemInfoParameter.Model(deviceBriefInfoProvider.deviceModel))
            add(SystemInfoParameter.ScreenResolution(deviceBriefInfoProvider.screenResolution))
        }
    }
}
