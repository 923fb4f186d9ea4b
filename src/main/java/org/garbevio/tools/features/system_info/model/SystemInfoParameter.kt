/*
 * Device rows for brand, model and screen resolution, following the same pattern: each subclass
 * pins its string-resource title while the value arrives as finished text.
 */
package org.garbevio.tools.features.system_info.model

import androidx.annotation.StringRes
import org.garbevio.tools.R

sealed class SystemInfoParameter(@StringRes val title: Int) {
    abstract val infoValue: String

    data class Brand(
        override val infoValue: String,
    ) : SystemInfoParameter(
        title = R.string.system_status_screen_device_brand,
    )

    data class Model(
        override val infoValue: String,
    ) : SystemInfoParameter(
        title = R.string.system_status_screen_device_model,
    )

    data class ScreenResolution(
        override val infoValue: String,
    ) : SystemInfoParameter(
        title = R.string.system_status_screen_screen_resolution,
    )
}
