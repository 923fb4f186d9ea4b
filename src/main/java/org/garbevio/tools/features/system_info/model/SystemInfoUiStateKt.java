/*
 * Assembles one sample SystemInfoUiState from the sample settings, properties, parameters and
 * battery data of the sibling classes. It passes false and 0 as the first two values.
 */
package org.garbevio.tools.features.system_info.model;

public final class SystemInfoUiStateKt {
    /**
     * Calling the other classes' getters here runs their static initialisers first, so every
     * sample exists before this state is built.
     */
    private static final SystemInfoUiState previewSystemInfoUiState = new SystemInfoUiState(
        false,
        0,
        SystemInfoSystemSettingKt.getPreviewSystemSettings(),
        SystemStatusPropertyKt.getPreviewSystemProperties(),
        SystemInfoParameterKt.getPreviewSystemInfoParameters(),
        SystemInfoBatteryBriefInfoKt.getPreviewSystemInfoBatteryBriefInfo(),
        SystemInfoBatteryInfoKt.getPreviewSystemInfoBatteryInfos()
    );

    public static final SystemInfoUiState getPreviewSystemInfoUiState() {
        return previewSystemInfoUiState;
    }
}
