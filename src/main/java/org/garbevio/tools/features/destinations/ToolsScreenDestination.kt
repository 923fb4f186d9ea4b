/*
 * Registers the tools screen as a navigation destination that takes no arguments and routes by its
 * fixed base route. Its content hands the scope's navigator to ToolsScreen.
 */
package org.garbevio.tools.features.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import org.garbevio.tools.features.tools.ToolsScreen

object ToolsScreenDestination : DirectionDestination {

    fun invoke(): Direction = this

    override val baseRoute = "tools_screen"

    override val route: String
        get() = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ToolsScreen(destinationsNavigator)
    }
}
