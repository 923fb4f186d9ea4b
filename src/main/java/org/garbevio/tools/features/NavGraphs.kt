/*
 * Root navigation graph: the app opens on the startup screen, and the nine listed destinations
 * make up the screens reachable in it.
 */
package org.garbevio.tools.features

import org.garbevio.tools.features.destinations.DownloadsFinderScreenDestination
import org.garbevio.tools.features.destinations.HomeScreenDestination
import org.garbevio.tools.features.destinations.NetworkSafetyScreenDestination
import org.garbevio.tools.features.destinations.PackagePermissionsScreenDestination
import org.garbevio.tools.features.destinations.RateAppScreenDestination
import org.garbevio.tools.features.destinations.RecommendationScreenDestination
import org.garbevio.tools.features.destinations.StartupScreenDestination
import org.garbevio.tools.features.destinations.SystemInfoScreenDestination
import org.garbevio.tools.features.destinations.ToolsScreenDestination

object NavGraphs {

    /**
     * The route "root" names the graph, and the start destination is also among the listed
     * destinations, which are kept in alphabetical order. A new screen joins this graph by adding
     * its destination to this list.
     */
    val root = NavGraph(
        route = "root",
        startRoute = StartupScreenDestination,
        destinations = listOf(
            DownloadsFinderScreenDestination,
            HomeScreenDestination,
            NetworkSafetyScreenDestination,
            PackagePermissionsScreenDestination,
            RateAppScreenDestination,
            RecommendationScreenDestination,
            StartupScreenDestination,
            SystemInfoScreenDestination,
            ToolsScreenDestination
        )
    )
}
