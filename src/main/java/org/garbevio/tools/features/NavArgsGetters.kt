/*
 * Maps a navigation-arguments class to the destination that can parse it, then has that
 * destination build the arguments from a SavedStateHandle or a NavBackStackEntry. Both lookup
 * functions hold the same table of five destinations, so any new destination with arguments must
 * be added to both. The reified extensions at the end let callers name the type instead of passing
 * a Class object.
 */
package org.garbevio.tools.features

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import org.garbevio.tools.features.destinations.DownloadsFinderScreenDestination
import org.garbevio.tools.features.destinations.NetworkSafetyScreenDestination
import org.garbevio.tools.features.destinations.PackagePermissionsScreenDestination
import org.garbevio.tools.features.destinations.RateAppScreenDestination
import org.garbevio.tools.features.destinations.SystemInfoScreenDestination

/**
 * The when compares argsClass by equality with each NavArgs class, and the matching destination's
 * argsFrom reads the values. Any other class throws an IllegalStateException through error(). The
 * final cast to T is unchecked because T is erased.
 */
fun <T> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T =
    when (argsClass) {
        DownloadsFinderScreenDestination.NavArgs::class.java -> DownloadsFinderScreenDestination.argsFrom(argsContainer)
        NetworkSafetyScreenDestination.NavArgs::class.java -> NetworkSafetyScreenDestination.argsFrom(argsContainer)
        PackagePermissionsScreenDestination.NavArgs::class.java -> PackagePermissionsScreenDestination.argsFrom(argsContainer)
        RateAppScreenDestination.NavArgs::class.java -> RateAppScreenDestination.argsFrom(argsContainer)
        SystemInfoScreenDestination.NavArgs::class.java -> SystemInfoScreenDestination.argsFrom(argsContainer)
        else -> error("Class $argsClass is not a navigation arguments class!")
    } as T
/**
 * Same table as the SavedStateHandle version, but each argsFrom reads from the back stack entry.
 */
fun <T> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T =
    when (argsClass) {
        DownloadsFinderScreenDestination.NavArgs::class.java -> DownloadsFinderScreenDestination.argsFrom(argsContainer)
        NetworkSafetyScreenDestination.NavArgs::class.java -> NetworkSafetyScreenDestination.argsFrom(argsContainer)
        PackagePermissionsScreenDestination.NavArgs::class.java -> PackagePermissionsScreenDestination.argsFrom(argsContainer)
        RateAppScreenDestination.NavArgs::class.java -> RateAppScreenDestination.argsFrom(argsContainer)
        SystemInfoScreenDestination.NavArgs::class.java -> SystemInfoScreenDestination.argsFrom(argsContainer)
        else -> error("Class $argsClass is not a navigation arguments class!")
    } as T
/**
 * Because T is reified, T::class.java is available here, so a call such as
 * handle.navArgs<SomeNavArgs>() needs no explicit class.
 */
inline fun <reified T : Any> SavedStateHandle.navArgs(): T = navArgs(T::class.java, this)
inline fun <reified T : Any> NavBackStackEntry.navArgs(): T = navArgs(T::class.java, this)
