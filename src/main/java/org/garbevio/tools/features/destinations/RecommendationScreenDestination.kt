/*
 * Registers the recommendation screen as a navigation destination that takes no arguments. Its
 * route is the fixed base route, and its content renders RecommendationScreen with the scope's
 * navigator. It uses the SlideVerticallyTransitions style.
 */
package org.garbevio.tools.features.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import org.garbevio.tools.core.navigation.SlideVerticallyTransitions
import org.garbevio.tools.features.recommendations.RecommendationScreen

object RecommendationScreenDestination : DirectionDestination {

    /**
     * The object itself is the Direction, because a route with no arguments has nothing to fill
     * in.
     */
    fun invoke(): Direction = this

    override val baseRoute = "recommendation_screen"

    override val route: String
        get() = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        RecommendationScreen(destinationsNavigator)
    }

    override val style: DestinationStyle = SlideVerticallyTransitions
}
