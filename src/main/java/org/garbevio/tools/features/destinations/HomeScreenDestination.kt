/*
 * Argument-free destination for HomeScreen: its route is the bare base route, Content hands the
 * navigator to HomeScreen, and invoke() returns the object itself as its Direction.
 */
package org.garbevio.tools.features.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.spec.Direction
import org.garbevio.tools.features.home.HomeScreen
import com.ramcosta.composedestinations.scope.DestinationScope

object HomeScreenDestination : DirectionDestination {
    override val baseRoute: String = "home_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        HomeScreen(navigator = destinationsNavigator)
    }

    operator fun invoke(): Direction = this
}
