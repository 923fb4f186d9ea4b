/*
 * Builds a three-item sample list of device parameters once, when the class loads. The getter
 * returns that same list every time.
 */
package org.garbevio.tools.features.system_info.model;

import java.util.ArrayList;
import java.util.List;

public final class SystemInfoParameterKt {
    private static final List<SystemInfoParameter> previewSystemInfoParameters;

    static {
        List<SystemInfoParameter> parameters = new ArrayList<>();
        // Brand and Model both carry the text N/A. Only ScreenResolution has a concrete value.
        parameters.add(new SystemInfoParameter.Brand("N/A"));
        parameters.add(new SystemInfoParameter.Model("N/A"));
        parameters.add(new SystemInfoParameter.ScreenResolution("1080 x 1920"));
        previewSystemInfoParameters = parameters;
    }

    public static final List<SystemInfoParameter> getPreviewSystemInfoParameters() {
        return previewSystemInfoParameters;
    }
}
