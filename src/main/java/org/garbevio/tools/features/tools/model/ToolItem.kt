package org.garbevio.tools.features.tools.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.garbevio.tools.R

/**
 * One card of the tools screen: icon, title and description resources. ToolsScreen shows one card
 * per constant, in declaration order.
 */
enum class ToolItem(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
) {
    SystemInfo(
        icon = R.drawable.tools_system_info,
        title = R.string.tools_device_monitor_title,
        description = R.string.tools_device_monitor_description,
    )
}
