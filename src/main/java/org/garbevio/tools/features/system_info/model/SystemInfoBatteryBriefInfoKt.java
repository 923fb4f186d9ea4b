/*
 * Holds one fixed SystemInfoBatteryBriefInfo sample (66, 33.2f and a condition text), built when
 * the class loads and returned by the getter.
 */
package org.garbevio.tools.features.system_info.model;

public final class SystemInfoBatteryBriefInfoKt {
    private static final SystemInfoBatteryBriefInfo previewSystemInfoBatteryBriefInfo = new SystemInfoBatteryBriefInfo(
        66,
        33.2f,
        "Optimal battery condition"
    );

    public static final SystemInfoBatteryBriefInfo getPreviewSystemInfoBatteryBriefInfo() {
        return previewSystemInfoBatteryBriefInfo;
    }
}
