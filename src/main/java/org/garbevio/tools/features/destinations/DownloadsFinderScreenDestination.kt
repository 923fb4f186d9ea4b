package org.garbevio.tools.features.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.navigation.DestinationStyle
import app.navigation.Direction
import navargs.BooleanNavType
import org.garbevio.tools.core.navigation.SlideVerticallyTransitions
import org.garbevio.tools.features.downloads_finder.DownloadsFinderScreen
import routing.direction
import scopes.DestinationScope
import scopes.DestinationScopeImpl

object DownloadsFinderScreenDestination : TypedDestination<DownloadsFinderScreenDestination.NavArgs> {
    override val baseRoute: String = "downloads_finder_screen"

    /**
     * Placeholder names must match the keys in arguments and argsFrom. Query-style placeholders
     * let a navigation omit either flag.
     */
    override val route: String =
        "$baseRoute?isFromRecommendation={isFromRecommendation}&isOpenedFromDeepLink={isOpenedFromDeepLink}"

    override val style: DestinationStyle = SlideVerticallyTransitions

    @Composable
    override fun DestinationScope.Content() {
        // This cast assumes the runtime scope is DestinationScopeImpl. Any other scope
        // implementation throws ClassCastException here.
        val scope = this as DestinationScopeImpl
        val navArgs = scope.argsState.value

        DownloadsFinderScreen(
            navigator = scope.navigator(),
            isOpenedFromDeepLink = navArgs.isOpenedFromDeepLink,
            isFromRecommendation = navArgs.isFromRecommendation
        )
    }

    /**
     * Both keys are required here. An absent key throws rather than falling back to the NavArgs
     * default of false.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            isFromRecommendation = BooleanNavType.get(bundle, "isFromRecommendation")
                ?: throw RuntimeException("'isFromRecommendation' argument is not mandatory and not nullable but was not present!"),
            isOpenedFromDeepLink = BooleanNavType.get(bundle, "isOpenedFromDeepLink")
                ?: throw RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val isFromRecommendation = BooleanNavType.get(savedStateHandle, "isFromRecommendation")
            ?: throw RuntimeException("'isFromRecommendation' argument is not mandatory and not nullable but was not present!")
        val isOpenedFromDeepLink = BooleanNavType.get(savedStateHandle, "isOpenedFromDeepLink")
            ?: throw RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!")
        return NavArgs(isFromRecommendation, isOpenedFromDeepLink)
    }

    override operator fun invoke(navArgs: NavArgs): Direction =
        invoke(navArgs.isFromRecommendation, navArgs.isOpenedFromDeepLink)

    /**
     * Each flag goes through BooleanNavType.serializeValue, so the route carries the same format
     * that BooleanNavType.get parses back.
     */
    operator fun invoke(
        isFromRecommendation: Boolean = false,
        isOpenedFromDeepLink: Boolean = false,
    ): Direction = direction(
        "$baseRoute?isFromRecommendation=${BooleanNavType.serializeValue(isFromRecommendation)}" +
            "&isOpenedFromDeepLink=${BooleanNavType.serializeValue(isOpenedFromDeepLink)}"
    )

    data class NavArgs(
        val isFromRecommendation: Boolean = false,
        val isOpenedFromDeepLink: Boolean = false,
    )

    /**
     * This getter builds a new list on each access. The defaults of false must stay in step with
     * the invoke and NavArgs defaults.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("isFromRecommendation") {
                type = BooleanNavType
                defaultValue = false
            },
            navArgument("isOpenedFromDeepLink") {
                type = BooleanNavType
                defaultValue = false
            },
        )

    /**
     * The deep link pattern reuses the full route, so an external URI supplies the same two query
     * arguments.
     */
    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink { uriPattern = "app://org.garbevio.tools/$route" }
        )
}
