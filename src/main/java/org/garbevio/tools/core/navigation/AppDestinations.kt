/*
 * Aliases the nine generated screen destination objects under short names, adding no state or
 * logic of its own.
 */
package org.garbevio.tools.core.navigation

import org.garbevio.tools.features.destinations.DownloadsFinderScreenDestination
import org.garbevio.tools.features.destinations.HomeScreenDestination
import org.garbevio.tools.features.destinations.NetworkSafetyScreenDestination
import org.garbevio.tools.features.destinations.PackagePermissionsScreenDestination
import org.garbevio.tools.features.destinations.RateAppScreenDestination
import org.garbevio.tools.features.destinations.RecommendationScreenDestination
import org.garbevio.tools.features.destinations.StartupScreenDestination
import org.garbevio.tools.features.destinations.SystemInfoScreenDestination
import org.garbevio.tools.features.destinations.ToolsScreenDestination

/**
 * Single holder exposing each screen destination, so callers reach every screen from one place.
 */
object AppDestinations {
    /**
     * Each property returns the destination object itself, so AppDestinations.startup and
     * StartupScreenDestination are the same instance and compare equal.
     */
    val startup = StartupScreenDestination
    val home = HomeScreenDestination
    val tools = ToolsScreenDestination
    val systemInfo = SystemInfoScreenDestination
    val packagePermissions = PackagePermissionsScreenDestination
    val networkSafety = NetworkSafetyScreenDestination
    val downloadsFinder = DownloadsFinderScreenDestination
    val rateApp = RateAppScreenDestination
    /**
     * Only home and tools also appear in BottomBarDestination, so the other seven screens have no
     * tab.
     */
    val recommendation = RecommendationScreenDestination
}
