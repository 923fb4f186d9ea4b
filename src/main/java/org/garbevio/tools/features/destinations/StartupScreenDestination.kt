package org.garbevio.tools.features.destinations

import androidx.compose.runtime.Composable
import m9.b_2
import m9.e_2
import app.navigation.g_2
import org.garbevio.tools.features.startup.StartupScreen

/**
 * Argument-free destination: the object is its own direction, and its route is the plain base
 * route.
 */
object StartupScreenDestination : DirectionDestination {

    fun invoke(): g_2 = this

    override val baseRoute = "startup_screen"

    override val route: String
        get() = baseRoute

    @Composable
    override fun b_2.Content() {
        with(this as e_2) { StartupScreen(d()) }
    }
}
