/*
 * Builds a four-item sample list of system settings once, when the class loads. The getter returns
 * that same list on each call.
 */
package org.garbevio.tools.features.system_info.model;

import java.util.ArrayList;
import java.util.List;

public final class SystemInfoSystemSettingKt {
    private static final List<SystemInfoSystemSetting> previewSystemSettings;

    static {
        List<SystemInfoSystemSetting> settings = new ArrayList<>();
        // Each setting takes display text plus a flag. Here the flag is false for both Off entries
        // and true for the On and 46% entries.
        settings.add(new SystemInfoSystemSetting.FlightMode("Off", false));
        settings.add(new SystemInfoSystemSetting.Location("Off", false));
        settings.add(new SystemInfoSystemSetting.Headphones("On", true));
        settings.add(new SystemInfoSystemSetting.ScreenBrightness("46%", true));
        previewSystemSettings = settings;
    }

    public static final List<SystemInfoSystemSetting> getPreviewSystemSettings() {
        return previewSystemSettings;
    }
}
