/*
 * Defines the navigation destination for the network safety screen, carrying two boolean flags
 * that both default to false. Callers build a Direction through invoke, which fills the route's
 * query placeholders. The navigation graph uses the declared arguments, route and deep link, and
 * argsFrom reads the flags back from a Bundle or SavedStateHandle. Content then passes them to the
 * screen.
 */
package org.garbevio.tools.features.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import org.garbevio.tools.core.navigation.SlideVerticallyTransitions
import org.garbevio.tools.features.network_safety.NetworkSafetyScreen

object NetworkSafetyScreenDestination : TypedDestination<NetworkSafetyScreenDestination.NavArgs> {

    data class NavArgs(val isFromRecommendation: Boolean = false, val isOpenedFromDeepLink: Boolean = false)

    override val style: DestinationStyle get() = SlideVerticallyTransitions

    /**
     * Delegates to the operator overload, so a NavArgs instance and explicit booleans yield the
     * same Direction string.
     */
    override fun invoke(navArgs: NavArgs) = this(navArgs.isFromRecommendation, navArgs.isOpenedFromDeepLink)

    /**
     * Each flag goes through DestinationsBooleanNavType.serializeValue, so the query text matches
     * what the declared nav type parses on arrival.
     */
    operator fun invoke(isFromRecommendation: Boolean = false, isOpenedFromDeepLink: Boolean = false): Direction =
        Direction("network_safety_screen?isFromRecommendation=${DestinationsBooleanNavType.serializeValue(isFromRecommendation)}&isOpenedFromDeepLink=${DestinationsBooleanNavType.serializeValue(isOpenedFromDeepLink)}")

    /**
     * A missing key makes safeGet return null, which throws here rather than silently falling back
     * to the NavArgs defaults.
     */
    override fun argsFrom(bundle: Bundle?) = NavArgs(
        DestinationsBooleanNavType.safeGet(bundle, "isFromRecommendation") ?: throw RuntimeException("'isFromRecommendation' argument is not mandatory and not nullable but was not present!"),
        DestinationsBooleanNavType.safeGet(bundle, "isOpenedFromDeepLink") ?: throw RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!")
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(
        DestinationsBooleanNavType.get(savedStateHandle, "isFromRecommendation") ?: throw RuntimeException("'isFromRecommendation' argument is not mandatory and not nullable but was not present!"),
        DestinationsBooleanNavType.get(savedStateHandle, "isOpenedFromDeepLink") ?: throw RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!")
    )

    /**
     * These names must match the route and deep link placeholders and the keys read in argsFrom.
     * Each defaultValue of false covers a route that omits a flag.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("isFromRecommendation") { type = DestinationsBooleanNavType; defaultValue = false },
            navArgument("isOpenedFromDeepLink") { type = DestinationsBooleanNavType; defaultValue = false }
        )

    /**
     * Uses the same query shape as route, so a deep link fills both flags just as an in-app
     * Direction does.
     */
    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink { uriPattern = "app://org.garbevio.tools/network_safety_screen?isFromRecommendation={isFromRecommendation}&isOpenedFromDeepLink={isOpenedFromDeepLink}" }
        )

    override val route = "network_safety_screen?isFromRecommendation={isFromRecommendation}&isOpenedFromDeepLink={isOpenedFromDeepLink}"

    override val baseRoute = "network_safety_screen"

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        run {
            // Destructuring follows the NavArgs constructor order, so reordering those fields
            // would silently swap the two flags.
            val (isFromRecommendation, isOpenedFromDeepLink) = navArgs
            NetworkSafetyScreen(destinationsNavigator, isFromRecommendation, isOpenedFromDeepLink)
        }
    }

}
