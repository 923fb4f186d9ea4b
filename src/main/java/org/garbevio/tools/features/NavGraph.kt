/*
 * Graph made of typed destinations, with optional nested graphs, that the navigation library can
 * use through NavGraphSpec.
 */
package org.garbevio.tools.features

import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import org.garbevio.tools.features.destinations.TypedDestination

data class NavGraph(
    override val route: String,
    override val startRoute: Route,
    val destinations: List<TypedDestination<*>>,
    override val nestedNavGraphs: List<NavGraph> = emptyList(),
) : NavGraphSpec {
    /**
     * Built once when the graph is created; if two destinations share a route, associateBy keeps
     * the later one.
     */
    override val destinationsByRoute = destinations.associateBy { it.route }
}
