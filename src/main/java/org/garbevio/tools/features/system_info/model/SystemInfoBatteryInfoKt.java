/*
 * Builds a sample list of six battery detail entries once, when the class loads, each holding
 * preformatted display text. The getter returns that same ArrayList every time, so any change a
 * caller makes to it is seen by every later caller.
 */
package org.garbevio.tools.features.system_info.model;

import java.util.ArrayList;
import java.util.List;

public final class SystemInfoBatteryInfoKt {
    private static final List<SystemInfoBatteryInfo> previewSystemInfoBatteryInfos;

    static {
        // The order of these adds is the order of the returned list.
        List<SystemInfoBatteryInfo> infos = new ArrayList<>();
        infos.add(new SystemInfoBatteryInfo.Voltage("3.9 V"));
        infos.add(new SystemInfoBatteryInfo.Power("2560 mAh"));
        infos.add(new SystemInfoBatteryInfo.Status("Good"));
        infos.add(new SystemInfoBatteryInfo.Type("Li-ion"));
        infos.add(new SystemInfoBatteryInfo.Capacity("3880 mAh"));
        infos.add(new SystemInfoBatteryInfo.FullChargeTime("16.05 12:30"));
        previewSystemInfoBatteryInfos = infos;
    }

    public static final List<SystemInfoBatteryInfo> getPreviewSystemInfoBatteryInfos() {
        return previewSystemInfoBatteryInfos;
    }
}
