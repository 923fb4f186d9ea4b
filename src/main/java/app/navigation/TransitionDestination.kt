/*
 * Exposes one of four transition callbacks of a navigation style as a one-argument lambda,
 * selected by the integer type.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class TransitionDestination(
    val owner: NavigationStyle,
    val type: Int
) : Lambda<Any?>(1), Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? {
        // 0 enter, 1 exit, 2 pop enter, anything else pop exit; a non-animated owner throws
        // ClassCastException.
        return when (type) {
            0 -> (owner as AnimatedNavigationStyle).enterTransition(scope)
            1 -> (owner as AnimatedNavigationStyle).exitTransition(scope)
            2 -> (owner as AnimatedNavigationStyle).popEnterTransition(scope)
            else -> (owner as AnimatedNavigationStyle).popExitTransition(scope)
        }
    }
}
