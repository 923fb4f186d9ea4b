package org.garbevio.tools.features

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import spec.NavDestination
import spec.NavGraphBase
import spec.NavRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import utils.NavUtils
import navigation.NavBackStackEntry
import navigation.NavController
import org.garbevio.tools.features.destinations.TypedDestination

@Composable
fun NavController.appCurrentDestinationAsState(): State<TypedDestination<*>?> {
    // Holds null until the flow first emits a destination.
    return getAppCurrentDestinationFlow().collectAsState(null)
}
fun NavBackStackEntry.appDestination(): TypedDestination<*> {
    // Throws for nav graph entries; a destination that is not a TypedDestination fails the cast.
    return when (val dest = NavUtils.getDestination(this)) {
        is NavDestination -> dest
        is NavGraphBase ->
            error("Cannot call `destination()` for a NavBackStackEntry which corresponds to a nav graph, use `route()` instead!")
    } as TypedDestination<*>
}
fun NavBackStackEntry.appDestination(
    navGraph: NavGraph = NavGraphs.root
): TypedDestination<*> {
    // A null route makes the cast throw rather than return null.
    return destination.route?.let { NavUtils.findDestination(navGraph, it) } as TypedDestination<*>
}
fun NavController.getAppCurrentDestinationFlow(): Flow<TypedDestination<*>> {
    // Destinations of the back stack entries; entries of nav graphs are skipped
    return this.D.transform { entry ->
        val route = NavUtils.getDestination(entry)
        // Unlike appDestination(), graph entries are dropped here instead of throwing.
        if (route is NavDestination) emit(route)
    }.map { it as TypedDestination<*> }
}
/**
 * Throws for nav graph entries, as appDestination() does.
 */
val NavBackStackEntry.navDestination: TypedDestination<*>
    get() = appDestination()
val NavRoute.startAppDestination: TypedDestination<*>
    get() = NavUtils.findStartDestination(this) as TypedDestination<*>
/**
 * Same lookup as startAppDestination.
 */
val NavRoute.startDestination: TypedDestination<*>
    get() = NavUtils.findStartDestination(this) as TypedDestination<*>
fun NavBackStackEntry.navDestination(
    navGraph: NavGraph = NavGraphs.root
): TypedDestination<*> {
    return destination.route?.let { NavUtils.findDestination(navGraph, it) } as TypedDestination<*>
}
