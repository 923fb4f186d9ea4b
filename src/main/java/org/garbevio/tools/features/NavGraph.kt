package org.garbevio.tools.features

import spec.NavGraphBase
import spec.NavRoute
import org.garbevio.tools.features.destinations.TypedDestination

data class NavGraph(
    override val route: String,
    override val startRoute: NavRoute,
    val destinations: List<TypedDestination<*>>,
    override val nestedNavGraphs: List<NavGraph> = emptyList(),
) : NavGraphBase {
    /**
     * Built once at construction; if two destinations share a route, the later one wins.
     */
    override val destinationsByRoute = destinations.associateBy { it.route }
}
