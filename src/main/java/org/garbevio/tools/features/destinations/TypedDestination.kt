package org.garbevio.tools.features.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import m9.b_2
import app.navigation.a_2
import app.navigation.d_2
import app.navigation.g_2
import x3.f_2
import x3.l_2
import x3.w_2

/**
 * A base destination with typed arguments, indicating the base functionality.
 */
interface TypedDestination<T> : a_2 {

    /**
     * Builds the direction to this destination from the given [T] navigation arguments.
     */
    operator fun invoke(navArgs: T): g_2

    /**
     * The [Composable] content of this destination.
     */
    @Composable
    override fun b_2.Content()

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
    override val arguments: List<f_2>
        get() = emptyList()

    /**
     * The list of this destination deep links, empty by default.
     */
    override val deepLinks: List<w_2>
        get() = emptyList()

    /**
     * The style of this destination, the default style unless overridden.
     */
    override val style: d_2
        get() = n9.b_2.b

    /**
     * Reads the back-stack entry's bundle through the Bundle overload. Implementors only supply
     * the Bundle and SavedStateHandle versions.
     */
    fun argsFrom(navBackStackEntry: l_2): T {
        return argsFrom(navBackStackEntry.a())
    }

    override fun argsFrom(bundle: Bundle?): T

    /**
     * Must decode the same keys as the Bundle overload, so either source gives the same T.
     */
    fun argsFrom(savedStateHandle: SavedStateHandle): T
}
