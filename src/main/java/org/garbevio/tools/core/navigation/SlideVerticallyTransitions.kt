/*
 * Makes a destination slide up from the bottom edge when it opens and slide back down when it is
 * popped.
 */
package org.garbevio.tools.core.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle

object SlideVerticallyTransitions : DestinationStyle.Animated {

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition {
        // The lambda receives the full content height, so a screen 2000 px tall starts at offset
        // 2000, one whole screen below, and rises to 0.
        return slideInVertically(initialOffsetY = { it })
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition? {
        return null
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition {
        // When a screen above this one is popped, this one reappears with no animation of its own.
        return EnterTransition.None
    }

    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition {
        // This mirrors the enter slide: on back the screen moves from 0 down by its full height,
        // leaving the view entirely.
        return slideOutVertically(targetOffsetY = { it })
    }
}
