package org.garbevio.tools.features.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

/**
 * A base destination with typed arguments, indicating the base functionality.
 */
interface TypedDestination<T> : DestinationSpec<T> {

    /**
     * Builds the direction to this destination from the given [T] navigation arguments.
     */
    override operator fun invoke(navArgs: T): Direction

    /**
     * The [Composable] content of this destination.
     */
    @Composable
    override fun DestinationScope<T>.Content()

    /**
     * The unique route for this destination.
     */
    override val route: String

    /**
     * The base route for this destination, without any arguments or path/query placeholders.
     */
    override val baseRoute: String

    /**
     * The list of the destination needed arguments, empty by default.
     */
    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    /**
     * The list of this destination deep links, empty by default.
     */
    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * The style of this destination, the default style unless overridden.
     */
    override val style: DestinationStyle
        get() = DestinationStyle.Default

    /**
     * Reads the back-stack entry's bundle through the Bundle overload. Implementors only supply
     * the Bundle and SavedStateHandle versions.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): T {
        return argsFrom(navBackStackEntry.arguments)
    }

    override fun argsFrom(bundle: Bundle?): T

    /**
     * Must decode the same keys as the Bundle overload, so either source gives the same T.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): T
}
