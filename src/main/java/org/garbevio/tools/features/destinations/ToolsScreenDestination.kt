package org.garbevio.tools.features.destinations

import androidx.compose.runtime.Composable
import m9.b_2
import m9.e_2
import app.navigation.g_2
import org.garbevio.tools.features.tools.ToolsScreen

/**
 * Takes no arguments, so the route equals the base route and invoke returns this.
 */
object ToolsScreenDestination : DirectionDestination {

    fun invoke(): g_2 = this

    override val baseRoute = "tools_screen"

    override val route: String
        get() = baseRoute

    @Composable
    override fun b_2.Content() {
        with(this as e_2) { ToolsScreen(d()) }
    }
}
