/*
 * Defines the navigation destination for the package permissions screen: a route template with
 * three arguments, a deep-link pattern built from that template, route building from typed values,
 * and reading those values back into NavArgs from a Bundle or SavedStateHandle. The category is a
 * required path segment. The two flags are query parameters that default to false. The keys
 * "categoryToCheck", "isFromRecommendation" and "isOpenedFromDeepLink" must stay identical across
 * arguments, route, invoke and both argsFrom methods, or routes built here will not parse back.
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
import org.garbevio.tools.core.model.CategoryToCheck
import org.garbevio.tools.core.navigation.SlideVerticallyTransitions
import org.garbevio.tools.features.navtype.categoryToCheckEnumNavType
import org.garbevio.tools.features.package_permissions.PackagePermissionsScreen
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink

object PackagePermissionsScreenDestination : TypedDestination<PackagePermissionsScreenDestination.NavArgs> {
    /**
     * Field order matters because Content destructures NavArgs by position, so reordering fields
     * would silently swap the two flags passed to the screen.
     */
    data class NavArgs(
        val categoryToCheck: CategoryToCheck,
        val isFromRecommendation: Boolean = false,
        val isOpenedFromDeepLink: Boolean = false,
    )
    /**
     * The getter builds a fresh list on each access, and each name here must match a placeholder
     * in route and a key read in argsFrom.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("categoryToCheck") { type = categoryToCheckEnumNavType },
            navArgument("isFromRecommendation") {
                type = DestinationsBooleanNavType
                // With a default, a route that leaves out this query parameter still matches and
                // yields false.
                defaultValue = false
            },
            navArgument("isOpenedFromDeepLink") {
                type = DestinationsBooleanNavType
                defaultValue = false
            },
        )

    override val baseRoute: String = "package_permissions_screen"
    /**
     * The category sits in the path, so it cannot be left out. The flags are query parameters, so
     * "package_permissions_screen/{categoryToCheck}" alone still matches with both flags false.
     */
    override val route: String = "$baseRoute/{categoryToCheck}?isFromRecommendation={isFromRecommendation}" +
            "&isOpenedFromDeepLink={isOpenedFromDeepLink}"

    override val style: DestinationStyle = SlideVerticallyTransitions
    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                // The deep link reuses the whole route template, so an external URI must carry the
                // same path segment and query parameter names after the app scheme and host.
                uriPattern = "app://org.garbevio.tools/$route"
            }
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The positional components follow NavArgs declaration order: category, then
        // recommendation flag, then deep-link flag.
        val (categoryToCheck, isFromRecommendation, isOpenedFromDeepLink) = navArgs
        PackagePermissionsScreen(
            destinationsNavigator,
            categoryToCheck,
            isFromRecommendation,
            isOpenedFromDeepLink,
        )
    }

    operator fun invoke(
        categoryToCheck: CategoryToCheck,
        isFromRecommendation: Boolean = false,
        isOpenedFromDeepLink: Boolean = false,
    ): Direction {
        // The output fills the route template in place. For example, invoke(c,
        // isFromRecommendation = true) gives "package_permissions_screen/" + c.name +
        // "?isFromRecommendation=" + the serialized true + "&isOpenedFromDeepLink=" + the
        // serialized false. The same nav type parses these values back.
        return Direction(buildString {
            append(baseRoute)
            append('/')
            append(categoryToCheck.name ?: "%02null%03")
            append("?isFromRecommendation=")
            append(DestinationsBooleanNavType.serializeValue(isFromRecommendation))
            append("&isOpenedFromDeepLink=")
            append(DestinationsBooleanNavType.serializeValue(isOpenedFromDeepLink))
        })
    }

    override operator fun invoke(navArgs: NavArgs): Direction {
        // Delegating here makes navigation through NavArgs and through separate parameters produce
        // the same route string.
        return invoke(navArgs.categoryToCheck, navArgs.isFromRecommendation, navArgs.isOpenedFromDeepLink)
    }

    /**
     * Any value missing from the bundle throws RuntimeException, even the flags that have route
     * defaults, so there is no fallback to false here.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        categoryToCheck = categoryToCheckEnumNavType.safeGet(bundle, "categoryToCheck")
            ?: throw RuntimeException("'categoryToCheck' argument is mandatory, but was not present!"),
        isFromRecommendation = DestinationsBooleanNavType.safeGet(bundle, "isFromRecommendation")
            ?: throw RuntimeException("'isFromRecommendation' argument is not mandatory and not nullable but was not present!"),
        isOpenedFromDeepLink = DestinationsBooleanNavType.safeGet(bundle, "isOpenedFromDeepLink")
            ?: throw RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!"),
    )

    /**
     * The category is read straight from the handle by type, while the flags go through
     * DestinationsBooleanNavType. A missing value throws just as in the Bundle version.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            categoryToCheck = savedStateHandle.get<CategoryToCheck>("categoryToCheck")
                ?: throw RuntimeException("'categoryToCheck' argument is mandatory, but was not present!"),
            isFromRecommendation = DestinationsBooleanNavType.get(savedStateHandle, "isFromRecommendation")
                ?: throw RuntimeException("'isFromRecommendation' argument is not mandatory and not nullable but was not present!"),
            isOpenedFromDeepLink = DestinationsBooleanNavType.get(savedStateHandle, "isOpenedFromDeepLink")
                ?: throw RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!"),
        )
    }
}
