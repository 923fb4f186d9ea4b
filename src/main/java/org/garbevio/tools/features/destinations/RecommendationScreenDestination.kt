package org.garbevio.tools.features.destinations

import androidx.compose.runtime.Composable
import m9.b_2
import m9.e_2
import app.navigation.d_2
import app.navigation.g_2
import org.garbevio.tools.core.navigation.SlideVerticallyTransitions
import org.garbevio.tools.features.recommendations.RecommendationScreen

/**
 * No arguments, so the route is just the base route and the object itself is the direction it
 * navigates to.
 */
object RecommendationScreenDestination : DirectionDestination {

    fun invoke(): g_2 = this

    override val baseRoute = "recommendation_screen"

    override val route: String
        get() = baseRoute

    @Composable
    override fun b_2.Content() {
        with(this as e_2) { RecommendationScreen(d()) }
    }

    override val style: d_2 = SlideVerticallyTransitions
}
