/*
 * Describes the downloads finder screen as a navigation destination that carries two Boolean flags
 * in the route's query string. Callers build a Direction through invoke, which serializes each
 * flag into the query. The route and arguments declare those keys with default false. argsFrom
 * reads them back from a Bundle or SavedStateHandle into NavArgs, and Content passes them to
 * DownloadsFinderScreen. The key names must agree across the route, arguments, both argsFrom
 * overloads and invoke.
 */
package org.garbevio.tools.features.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import org.garbevio.tools.core.navigation.SlideVerticallyTransitions
import org.garbevio.tools.features.downloads_finder.DownloadsFinderScreen
import com.ramcosta.composedestinations.scope.DestinationScope

object DownloadsFinderScreenDestination : TypedDestination<DownloadsFinderScreenDestination.NavArgs> {
    override val baseRoute: String = "downloads_finder_screen"

    /**
     * Placeholder names in braces must match the navArgument names and the argsFrom keys. The deep
     * link pattern reuses this string, so changing it changes which URIs are accepted.
     */
    override val route: String =
        "$baseRoute?isFromRecommendation={isFromRecommendation}&isOpenedFromDeepLink={isOpenedFromDeepLink}"

    override val style: DestinationStyle = SlideVerticallyTransitions

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        DownloadsFinderScreen(
            navigator = destinationsNavigator,
            isOpenedFromDeepLink = navArgs.isOpenedFromDeepLink,
            isFromRecommendation = navArgs.isFromRecommendation
        )
    }

    /**
     * Reads each flag by key. A missing value throws RuntimeException instead of falling back, so
     * both keys must be present; the defaultValue false entries in arguments supply them when a
     * caller omits them.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            isFromRecommendation = DestinationsBooleanNavType.safeGet(bundle, "isFromRecommendation")
                ?: throw RuntimeException("'isFromRecommendation' argument is not mandatory and not nullable but was not present!"),
            isOpenedFromDeepLink = DestinationsBooleanNavType.safeGet(bundle, "isOpenedFromDeepLink")
                ?: throw RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!"),
        )
    }

    /**
     * Uses the same keys and the same failure rule as the Bundle overload, but reads from a
     * SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val isFromRecommendation = DestinationsBooleanNavType.get(savedStateHandle, "isFromRecommendation")
            ?: throw RuntimeException("'isFromRecommendation' argument is not mandatory and not nullable but was not present!")
        val isOpenedFromDeepLink = DestinationsBooleanNavType.get(savedStateHandle, "isOpenedFromDeepLink")
            ?: throw RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!")
        return NavArgs(isFromRecommendation, isOpenedFromDeepLink)
    }

    /**
     * Delegates to the two-flag overload, so both paths produce an identical route string.
     */
    override operator fun invoke(navArgs: NavArgs): Direction =
        invoke(navArgs.isFromRecommendation, navArgs.isOpenedFromDeepLink)

    /**
     * Each flag goes through DestinationsBooleanNavType.serializeValue, so the route carries the same format
     * that DestinationsBooleanNavType.get parses back.
     */
    operator fun invoke(
        isFromRecommendation: Boolean = false,
        isOpenedFromDeepLink: Boolean = false,
    ): Direction = Direction(
        "$baseRoute?isFromRecommendation=${DestinationsBooleanNavType.serializeValue(isFromRecommendation)}" +
            "&isOpenedFromDeepLink=${DestinationsBooleanNavType.serializeValue(isOpenedFromDeepLink)}"
    )

    /**
     * These defaults mirror the defaultValue false entries in arguments, so NavArgs() and invoke()
     * describe the same route.
     */
    data class NavArgs(
        val isFromRecommendation: Boolean = false,
        val isOpenedFromDeepLink: Boolean = false,
    )

    /**
     * The getter builds a fresh list on every access, and each name must match a route
     * placeholder.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("isFromRecommendation") {
                type = DestinationsBooleanNavType
                defaultValue = false
            },
            navArgument("isOpenedFromDeepLink") {
                type = DestinationsBooleanNavType
                defaultValue = false
            },
        )

    /**
     * The pattern is the app scheme and host followed by the full route, so both query
     * placeholders bind from the incoming URI.
     */
    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink { uriPattern = "app://org.garbevio.tools/$route" }
        )
}
