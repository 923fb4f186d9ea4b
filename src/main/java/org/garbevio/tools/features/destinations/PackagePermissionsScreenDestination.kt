package org.garbevio.tools.features.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.b1_2
import k9.a_2
import m9.b_2
import m9.e_2
import app.navigation.d_2
import app.navigation.g_2
import org.garbevio.tools.core.model.CategoryToCheck
import org.garbevio.tools.core.navigation.SlideVerticallyTransitions
import org.garbevio.tools.features.navtype.getCategoryToCheckEnumNavType
import org.garbevio.tools.features.package_permissions.PackagePermissionsScreen
import r7.l1_2
import x3.f_2
import x3.w_2

object PackagePermissionsScreenDestination : TypedDestination<PackagePermissionsScreenDestination.NavArgs> {
    data class NavArgs(
        val categoryToCheck: CategoryToCheck,
        val isFromRecommendation: Boolean = false,
        val isOpenedFromDeepLink: Boolean = false,
    )
    override val arguments: List<f_2>
        get() = listOf(
            b1_2.H("categoryToCheck") { b(getCategoryToCheckEnumNavType()) },
            b1_2.H("isFromRecommendation") {
                b(a_2.l)
                a(false)
            },
            b1_2.H("isOpenedFromDeepLink") {
                b(a_2.l)
                a(false)
            },
        )

    override val baseRoute: String = "package_permissions_screen"
    /**
     * categoryToCheck is a path segment and so always required; the two flags are query
     * parameters, which is why only they get a default of false in arguments.
     */
    override val route: String = "$baseRoute/{categoryToCheck}?isFromRecommendation={isFromRecommendation}" +
            "&isOpenedFromDeepLink={isOpenedFromDeepLink}"

    override val style: d_2 = SlideVerticallyTransitions
    override val deepLinks: List<w_2>
        get() = listOf(
            b1_2.I {
                // The deep link reuses the full route pattern, so a link fills the same
                // placeholders as in-app navigation.
                b = "app://org.garbevio.tools/$route"
            }
        )

    @Composable
    override fun b_2<NavArgs>.Content() {
        val scope = this as e_2<*>
        // Destructuring follows the declaration order of NavArgs, so reordering its fields would
        // silently swap the two Boolean flags.
        val (categoryToCheck, isFromRecommendation, isOpenedFromDeepLink) = scope.a.value as NavArgs
        PackagePermissionsScreen(
            scope.d(),
            categoryToCheck,
            isFromRecommendation,
            isOpenedFromDeepLink,
        )
    }

    operator fun invoke(
        categoryToCheck: CategoryToCheck,
        isFromRecommendation: Boolean = false,
        isOpenedFromDeepLink: Boolean = false,
    ): g_2 {
        // The built string must match the route pattern's argument names and order: baseRoute,
        // "/", the enum name, then both flags as query parameters.
        return l1_2.b(buildString {
            append(baseRoute)
            append('/')
            getCategoryToCheckEnumNavType()
            // The enum's name becomes the path segment that argsFrom reads back as
            // categoryToCheck.
            append(categoryToCheck.name ?: "%02null%03")
            append("?isFromRecommendation=")
            append(a_2.h(isFromRecommendation))
            append("&isOpenedFromDeepLink=")
            append(a_2.h(isOpenedFromDeepLink))
        })
    }

    override operator fun invoke(navArgs: NavArgs): g_2 {
        return invoke(navArgs.categoryToCheck, navArgs.isFromRecommendation, navArgs.isOpenedFromDeepLink)
    }

    /**
     * Any argument absent from the bundle throws a RuntimeException, flags included, even though
     * NavArgs declares defaults for them.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        categoryToCheck = getCategoryToCheckEnumNavType().f(bundle, "categoryToCheck") as CategoryToCheck?
            ?: throw RuntimeException("'categoryToCheck' argument is mandatory, but was not present!"),
        isFromRecommendation = a_2.l.f(bundle, "isFromRecommendation") as Boolean?
            ?: throw RuntimeException("'isFromRecommendation' argument is not mandatory and not nullable but was not present!"),
        isOpenedFromDeepLink = a_2.l.f(bundle, "isOpenedFromDeepLink") as Boolean?
            ?: throw RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!"),
    )

    /**
     * Same rule as the Bundle overload: a missing key throws instead of falling back to the
     * NavArgs default.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        getCategoryToCheckEnumNavType()
        return NavArgs(
            categoryToCheck = savedStateHandle.get<CategoryToCheck>("categoryToCheck")
                ?: throw RuntimeException("'categoryToCheck' argument is mandatory, but was not present!"),
            isFromRecommendation = a_2.g(savedStateHandle, "isFromRecommendation")
                ?: throw RuntimeException("'isFromRecommendation' argument is not mandatory and not nullable but was not present!"),
            isOpenedFromDeepLink = a_2.g(savedStateHandle, "isOpenedFromDeepLink")
                ?: throw RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!"),
        )
    }
}
