/*
 * Builds a four-item sample list of status properties once, when the class loads. Each item pairs
 * display text with an int, and the getter returns the same list on each call.
 */
package org.garbevio.tools.features.system_info.model;

import java.util.ArrayList;
import java.util.List;

public final class SystemStatusPropertyKt {
    private static final List<SystemStatusProperty> previewSystemProperties;

    static {
        List<SystemStatusProperty> properties = new ArrayList<>();
        properties.add(new SystemStatusProperty.BatteryCharge("95%", 95));
        properties.add(new SystemStatusProperty.WifiStrength("99/100", 99));
        // Where the text shows a share, the int follows it on a scale of 100: 12,8 of 128 gives
        // 10, 95% gives 95, and 99/100 gives 99.
        properties.add(new SystemStatusProperty.StorageUsed("12,8/128 Gb", 10));
        properties.add(new SystemStatusProperty.AppsSize("4.09 Gb", 15));
        previewSystemProperties = properties;
    }

    public static final List<SystemStatusProperty> getPreviewSystemProperties() {
        return previewSystemProperties;
    }
}
