/*
 * Defines the system info destination, which carries two boolean flags as optional query
 * parameters. The invoke overloads serialize the flags into a concrete route. The route pattern,
 * arguments and deep link declare the same two names. The argsFrom overloads read the flags back
 * by those names, and Content passes them to SystemInfoScreen. All of these places must use
 * identical parameter names, or a flag will fail to reach the screen.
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
import org.garbevio.tools.features.system_info.SystemInfoScreen
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink

object SystemInfoScreenDestination : TypedDestination<SystemInfoScreenDestination.NavArgs> {

    /**
     * Delegates to the flag overload, so both ways of building a Direction produce the same
     * string.
     */
    override operator fun invoke(navArgs: NavArgs): Direction = invoke(
        isOpenedFromTools = navArgs.isOpenedFromTools,
        isOpenedFromDeepLink = navArgs.isOpenedFromDeepLink,
    )

    /**
     * Writes each flag in DestinationsBooleanNavType's serialized form. For example,
     * invoke(isOpenedFromTools = true) fills both query slots, and the second slot receives the
     * serialized default false.
     */
    operator fun invoke(
        isOpenedFromTools: Boolean = false,
        isOpenedFromDeepLink: Boolean = false,
    ): Direction = Direction(
        "$baseRoute?isOpenedFromTools=${
            DestinationsBooleanNavType.serializeValue(isOpenedFromTools)
        }&isOpenedFromDeepLink=${
            DestinationsBooleanNavType.serializeValue(isOpenedFromDeepLink)
        }",
    )

    override val baseRoute = "system_info_screen"

    /**
     * The braces are placeholders that the navigation library matches against the argument names
     * declared below.
     */
    override val route: String
        get() = "$baseRoute?isOpenedFromTools={isOpenedFromTools}&isOpenedFromDeepLink={isOpenedFromDeepLink}"

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        run {
            // Destructuring depends on the order of the NavArgs fields: the tools flag comes first
            // and the deep-link flag second. Reordering the fields would silently swap the two
            // flags.
            val (isOpenedFromTools, isOpenedFromDeepLink) = navArgs
            SystemInfoScreen(destinationsNavigator, isOpenedFromTools, isOpenedFromDeepLink)
        }
    }

    override val style: DestinationStyle = SlideVerticallyTransitions

    /**
     * Declaring both arguments with a default of false lets a route or deep link that omits either
     * parameter still match.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("isOpenedFromTools") {
                type = DestinationsBooleanNavType
                defaultValue = false
            },
            navArgument("isOpenedFromDeepLink") {
                type = DestinationsBooleanNavType
                defaultValue = false
            },
        )

    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                // The pattern embeds the full route with its placeholders, so the query flags in
                // an incoming URI are parsed like normal arguments.
                uriPattern = "app://org.garbevio.tools/$route"
            },
        )

    /**
     * The field order here also sets the component order that Content destructures.
     */
    data class NavArgs(
            val isOpenedFromTools: Boolean = false,
            val isOpenedFromDeepLink: Boolean = false,
    )

    /**
     * A missing key throws a RuntimeException instead of falling back to the NavArgs defaults.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            isOpenedFromTools = DestinationsBooleanNavType.safeGet(bundle, "isOpenedFromTools")
                ?: throw java.lang.RuntimeException("'isOpenedFromTools' argument is not mandatory and not nullable but was not present!"),
            isOpenedFromDeepLink = DestinationsBooleanNavType.safeGet(bundle, "isOpenedFromDeepLink")
                ?: throw java.lang.RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!"),
        )
    }

    /**
     * Performs the same lookup against a SavedStateHandle, with the same throw on a missing key.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            isOpenedFromTools = DestinationsBooleanNavType.get(savedStateHandle, "isOpenedFromTools") ?: throw java.lang.RuntimeException("'isOpenedFromTools' argument is not mandatory and not nullable but was not present!"),
            isOpenedFromDeepLink = DestinationsBooleanNavType.get(savedStateHandle, "isOpenedFromDeepLink") ?: throw java.lang.RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!"),
        )
    }
}
