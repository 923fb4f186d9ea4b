/*
 * Gives the app's TypedDestination for the current screen or for a back stack entry, building on
 * the library's route lookups and casting each result. The flow follows the NavController's
 * current entry and skips entries that stand for whole graphs. The composable wrapper turns that
 * flow into Compose state. Lookups either inspect the entry's own Route, which fails for graph
 * entries, or search a NavGraph by the entry's route string, which defaults to NavGraphs.root.
 * Every result is cast to TypedDestination, so a destination of any other type throws a
 * ClassCastException.
 */
package org.garbevio.tools.features

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.ramcosta.composedestinations.utils.startDestination as startDestinationSpec
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import com.ramcosta.composedestinations.utils.findDestination
import com.ramcosta.composedestinations.utils.route
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import org.garbevio.tools.features.destinations.TypedDestination

@Composable
fun NavController.appCurrentDestinationAsState(): State<TypedDestination<*>?> {
    // The state holds null until the flow emits its first destination.
    return getAppCurrentDestinationFlow().collectAsState(null)
}
fun NavBackStackEntry.appDestination(): TypedDestination<*> {
    // route() gives either a DestinationSpec or a NavGraphSpec; only the first can be returned as
    // a screen, and the second throws.
    return when (val dest = route()) {
        is DestinationSpec<*> -> dest
        is NavGraphSpec ->
            error("Cannot call `destination()` for a NavBackStackEntry which corresponds to a nav graph, use `route()` instead!")
    } as TypedDestination<*>
}
fun NavBackStackEntry.appDestination(
    navGraph: NavGraph = NavGraphs.root
): TypedDestination<*> {
    // The route string is looked up in the given graph. If the entry has no route, null reaches
    // the cast to a non-null type, and the cast throws.
    return destination.route?.let { navGraph.findDestination(it) } as TypedDestination<*>
}
fun NavController.getAppCurrentDestinationFlow(): Flow<TypedDestination<*>> {
    // Destinations of the back stack entries; entries of nav graphs are skipped
    return this.currentBackStackEntryFlow.transform { entry ->
        val route = entry.route()
        // Graph routes are not emitted, so collectors only ever receive screen destinations.
        if (route is DestinationSpec<*>) emit(route)
    }.map { it as TypedDestination<*> }
}
val NavBackStackEntry.navDestination: TypedDestination<*>
    get() = appDestination()
val Route.startAppDestination: TypedDestination<*>
    get() = startDestinationSpec as TypedDestination<*>
val Route.startDestination: TypedDestination<*>
    get() = startDestinationSpec as TypedDestination<*>
fun NavBackStackEntry.navDestination(
    navGraph: NavGraph = NavGraphs.root
): TypedDestination<*> {
    // Same graph lookup as appDestination(navGraph), with the same failure when the route is null.
    return destination.route?.let { navGraph.findDestination(it) } as TypedDestination<*>
}
