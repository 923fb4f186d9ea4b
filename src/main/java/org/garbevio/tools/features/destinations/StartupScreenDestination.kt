/*
 * Registers the startup screen as a navigation destination that takes no arguments and routes by
 * its fixed base route. Its content passes the scope's navigator to StartupScreen, and it sets no
 * style of its own.
 */
package org.garbevio.tools.features.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import org.garbevio.tools.features.startup.StartupScreen

object StartupScreenDestination : DirectionDestination {

    fun invoke(): Direction = this

    override val baseRoute = "startup_screen"

    override val route: String
        get() = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        StartupScreen(destinationsNavigator)
    }
}
