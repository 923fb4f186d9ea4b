package org.garbevio.tools.features.destinations

import androidx.compose.runtime.Composable
import app.navigation.Direction
import org.garbevio.tools.features.home.HomeScreen
import scopes.DestinationScope
import scopes.DestinationScopeImpl

object HomeScreenDestination : DirectionDestination {
    override val baseRoute: String = "home_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope.Content() {
        // This cast assumes the scope is DestinationScopeImpl, otherwise it throws
        // ClassCastException.
        val scope = this as DestinationScopeImpl
        HomeScreen(navigator = scope.navigator())
    }

    /**
     * No-argument overload, so callers can write HomeScreenDestination() and get the object as its
     * Direction.
     */
    operator fun invoke(): Direction = this
}
