package org.garbevio.tools.features.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import k9.a_2
import m9.b_2
import m9.e_2
import app.navigation.d_2
import app.navigation.g_2
import org.garbevio.tools.core.navigation.SlideVerticallyTransitions
import org.garbevio.tools.features.network_safety.NetworkSafetyScreen
import r7.l1_2

object NetworkSafetyScreenDestination : TypedDestination<NetworkSafetyScreenDestination.NavArgs> {

    data class NavArgs(val isFromRecommendation: Boolean = false, val isOpenedFromDeepLink: Boolean = false)

    override val style: d_2 get() = SlideVerticallyTransitions

    override fun invoke(navArgs: NavArgs) = this(navArgs.isFromRecommendation, navArgs.isOpenedFromDeepLink)

    /**
     * Both flags are always written into the query, so a built route never relies on the declared
     * defaults.
     */
    operator fun invoke(isFromRecommendation: Boolean = false, isOpenedFromDeepLink: Boolean = false): g_2 =
        l1_2.b("network_safety_screen?isFromRecommendation=${a_2.h(isFromRecommendation)}&isOpenedFromDeepLink=${a_2.h(isOpenedFromDeepLink)}")

    /**
     * Both arguments declare a default of false, yet a key absent from the bundle throws here
     * instead of falling back to the NavArgs defaults.
     */
    override fun argsFrom(bundle: Bundle?) = NavArgs(
        a_2.l.f(bundle, "isFromRecommendation") as Boolean? ?: throw RuntimeException("'isFromRecommendation' argument is not mandatory and not nullable but was not present!"),
        a_2.l.f(bundle, "isOpenedFromDeepLink") as Boolean? ?: throw RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(
        a_2.g(savedStateHandle, "isFromRecommendation") ?: throw RuntimeException("'isFromRecommendation' argument is not mandatory and not nullable but was not present!"),
        a_2.g(savedStateHandle, "isOpenedFromDeepLink") ?: throw RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!")
    )

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("isFromRecommendation") { type = a_2.l; defaultValue = false },
            navArgument("isOpenedFromDeepLink") { type = a_2.l; defaultValue = false }
        )

    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink { uriPattern = "app://org.garbevio.tools/network_safety_screen?isFromRecommendation={isFromRecommendation}&isOpenedFromDeepLink={isOpenedFromDeepLink}" }
        )

    /**
     * These placeholder names must stay identical to the keys in arguments, deepLinks and
     * argsFrom, so the same names are read whether the screen is reached by route or by link.
     */
    override val route = "network_safety_screen?isFromRecommendation={isFromRecommendation}&isOpenedFromDeepLink={isOpenedFromDeepLink}"

    override val baseRoute = "network_safety_screen"

    @Composable
    override fun b_2<NavArgs>.Content() {
        with(this as e_2<*>) {
            // Destructuring follows the NavArgs constructor order, so reordering its fields would
            // silently swap the two flags passed to the screen.
            val (isFromRecommendation, isOpenedFromDeepLink) = a.value as NavArgs
            NetworkSafetyScreen(d(), isFromRecommendation, isOpenedFromDeepLink)
        }
    }

}
