/*
 * Pairs each tab with its destination, one icon for the selected state, another for the unselected
 * state, and a label string resource.
 */
package org.garbevio.tools.core.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.garbevio.tools.R
import org.garbevio.tools.features.destinations.DirectionDestination
import org.garbevio.tools.features.destinations.HomeScreenDestination
import org.garbevio.tools.features.destinations.ToolsScreenDestination

/**
 * The tabs of the bottom bar, in the order they are shown.
 */
enum class BottomBarDestination(
    val direction: DirectionDestination,
    @DrawableRes val icon: Int,
    @DrawableRes val iconInactive: Int,
    @StringRes val label: Int,
) {
    /**
     * Home is first, with ordinal 0, so code that picks a tab by ordinal or takes entries.first()
     * lands here.
     */
    Home(
        HomeScreenDestination,
        R.drawable.app_bottom_bar_home,
        R.drawable.app_bottom_bar_home_inactive,
        R.string.bottom_bar_home,
    ),
    Tools(
        ToolsScreenDestination,
        R.drawable.app_bottom_bar_tools,
        R.drawable.app_bottom_bar_tools_inactive,
        R.string.bottom_bar_tools,
    ),
}
