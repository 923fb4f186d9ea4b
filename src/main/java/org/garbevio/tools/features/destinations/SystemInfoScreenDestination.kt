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
import org.garbevio.tools.core.navigation.SlideVerticallyTransitions
import org.garbevio.tools.features.system_info.SystemInfoScreen
import r7.l1_2
import x3.f_2
import x3.w_2

object SystemInfoScreenDestination : TypedDestination<SystemInfoScreenDestination.NavArgs> {

    override operator fun invoke(navArgs: NavArgs): g_2 = invoke(
        isOpenedFromTools = navArgs.isOpenedFromTools,
        isOpenedFromDeepLink = navArgs.isOpenedFromDeepLink,
    )

    /**
     * Both flags go into the query string. The key names must match the placeholders in route and
     * the names declared in arguments, or they will not be read back.
     */
    operator fun invoke(
        isOpenedFromTools: Boolean = false,
        isOpenedFromDeepLink: Boolean = false,
    ): g_2 = l1_2.b(
        "$baseRoute?isOpenedFromTools=${
            a_2.h(isOpenedFromTools)
        }&isOpenedFromDeepLink=${
            a_2.h(isOpenedFromDeepLink)
        }",
    )

    override val baseRoute = "system_info_screen"

    /**
     * The deep link reuses this pattern, so renaming a placeholder also changes the accepted
     * deep-link URI.
     */
    override val route: String
        get() = "$baseRoute?isOpenedFromTools={isOpenedFromTools}&isOpenedFromDeepLink={isOpenedFromDeepLink}"

    @Composable
    override fun b_2.Content() {
        with(this as e_2) {
            // Destructuring follows the NavArgs property order. Reordering the NavArgs fields
            // would silently swap the two flags.
            val (isOpenedFromTools, isOpenedFromDeepLink) = a.value as NavArgs
            SystemInfoScreen(d(), isOpenedFromTools, isOpenedFromDeepLink)
        }
    }

    override val style: d_2 = SlideVerticallyTransitions

    /**
     * Both flags default to false, so a route or deep link that leaves either one out still
     * resolves.
     */
    override val arguments: List<f_2>
        get() = listOf(
            b1_2.H("isOpenedFromTools") {
                this.b(a_2.l)
                this.a(false)
            },
            b1_2.H("isOpenedFromDeepLink") {
                this.b(a_2.l)
                this.a(false)
            },
        )

    override val deepLinks: List<w_2>
        get() = listOf(
            b1_2.I {
                b = "app://org.garbevio.tools/$route"
            },
        )

    data class NavArgs(
            val isOpenedFromTools: Boolean = false,
            val isOpenedFromDeepLink: Boolean = false,
    )

    /**
     * A missing or non-Boolean value throws here. It does not fall back to the NavArgs default of
     * false.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            isOpenedFromTools = a_2.l.f(bundle, "isOpenedFromTools") as Boolean?
                ?: throw java.lang.RuntimeException("'isOpenedFromTools' argument is not mandatory and not nullable but was not present!"),
            isOpenedFromDeepLink = a_2.l.f(bundle, "isOpenedFromDeepLink") as Boolean?
                ?: throw java.lang.RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!"),
        )
    }

    /**
     * Same keys and same throw-on-missing rule as the Bundle overload, so both paths yield equal
     * NavArgs.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            isOpenedFromTools = a_2.g(savedStateHandle, "isOpenedFromTools") ?: throw java.lang.RuntimeException("'isOpenedFromTools' argument is not mandatory and not nullable but was not present!"),
            isOpenedFromDeepLink = a_2.g(savedStateHandle, "isOpenedFromDeepLink") ?: throw java.lang.RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!"),
        )
    }
}
