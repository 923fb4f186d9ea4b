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
import org.garbevio.tools.features.rate_app.RateAppScreen
import r7.l1_2
import x3.f_2

object RateAppScreenDestination : TypedDestination<RateAppScreenDestination.NavArgs> {
    data class NavArgs(
        val isOpenedFromDeepLink: Boolean = false,
    )

    override val arguments: List<f_2>
        get() = listOf(
            b1_2.H("isOpenedFromDeepLink") {
                b(a_2.l)
                a(false)
            },
        )

    override val baseRoute: String = "rate_app_screen"
    /**
     * The only argument is a query parameter, so this route matches even without it and the flag
     * defaults to false.
     */
    override val route: String = "$baseRoute?isOpenedFromDeepLink={isOpenedFromDeepLink}"

    override val style: d_2 = SlideVerticallyTransitions

    @Composable
    override fun b_2<NavArgs>.Content() {
        val scope = this as e_2<*>
        // Single-field destructuring reads the first component of NavArgs; adding a field ahead of
        // it would change what is read here.
        val (isOpenedFromDeepLink) = scope.a.value as NavArgs
        RateAppScreen(
            scope.d(),
            isOpenedFromDeepLink,
        )
    }

    operator fun invoke(isOpenedFromDeepLink: Boolean = false): g_2 {
        // The parameter name appended here must match the one in route exactly.
        return l1_2.b(buildString {
            append(baseRoute)
            append("?isOpenedFromDeepLink=")
            append(a_2.h(isOpenedFromDeepLink))
        })
    }

    override operator fun invoke(navArgs: NavArgs): g_2 {
        return invoke(navArgs.isOpenedFromDeepLink)
    }

    /**
     * An absent flag throws instead of using the NavArgs default of false.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        isOpenedFromDeepLink = a_2.l.f(bundle, "isOpenedFromDeepLink") as Boolean?
            ?: throw RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        isOpenedFromDeepLink = a_2.g(savedStateHandle, "isOpenedFromDeepLink")
            ?: throw RuntimeException("'isOpenedFromDeepLink' argument is not mandatory and not nullable but was not present!"),
    )
}
