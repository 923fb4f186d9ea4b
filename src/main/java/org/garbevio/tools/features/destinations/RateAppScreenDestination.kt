/*
 * Declares the navigation destination for the rate-app screen, which has a single optional boolean
 * query argument, isOpenedFromDeepLink, defaulting to false. invoke builds concrete routes, and
 * argsFrom rebuilds NavArgs from a Bundle or SavedStateHandle using the same key. Content passes
 * the flag and the navigator to RateAppScreen. Unlike the package permissions destination, this
 * object does not override deepLinks.
 */
package org.garbevio.tools.features.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import org.garbevio.tools.core.navigation.SlideVerticallyTransitions
import org.garbevio.tools.features.rate_app.RateAppScreen
import androidx.navigation.NamedNavArgument

object RateAppScreenDestination : TypedDestination<RateAppScreenDestination.NavArgs> {
    data class NavArgs(
        val isOpenedFromDeepLink: Boolean = false,
    )

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("isOpenedFromDeepLink") {
                type = DestinationsBooleanNavType
                /**
                 * With a default, the bare "rate_app_screen" route still matches and yields false.
                 */
                defaultValue = false
            },
        )

    override val baseRoute: String = "rate_app_screen"
    /**
     * The name in braces must equal the navArgument name and the key read in argsFrom.
     */
    override val route: String = "$baseRoute?isOpenedFromDeepLink={isOpenedFromDeepLink}"

    override val style: DestinationStyle = SlideVerticallyTransitions

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The single positional component is the only NavArgs field.
        val (isOpenedFromDeepLink) = navArgs
        RateAppScreen(
            destinationsNavigator,
            isOpenedFromDeepLink,
        )
    }

    operator fun invoke(isOpenedFromDeepLink: Boolean = false): Direction {
        // For example, invoke() gives "rate_app_screen?isOpenedFromDeepLink=" followed by the
        // serialized false, which matches the route template above.
        return Direction(buildString {
            append(baseRoute)
            append("?isOpenedFromDeepLink=")
            append(DestinationsBooleanNavType.serializeValue(isOpenedFromDeepLink))
        })
    }

    override operator fun invoke(navArgs: NavArgs): Direction {
        return invoke(navArgs.isOpenedFromDeepLink)
    }

    /**
     * A missing flag throws RuntimeException instead of falling back to the declared default.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        isOpenedFromDeepLink = DestinationsBooleanNavType.safeGet(bundle, "isOpenedFromDeepLink")
            ?: throw RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!"),
    )

    /**
     * This mirrors the Bundle version, reading the same key from the SavedStateHandle through the
     * boolean nav type.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        isOpenedFromDeepLink = DestinationsBooleanNavType.get(savedStateHandle, "isOpenedFromDeepLink")
            ?: throw RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!"),
    )
}
