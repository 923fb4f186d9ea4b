/*
 * Builds the root screen: a themed Scaffold whose bottom bar and navigation host share one
 * NavController, so both act on the same back stack. While the screen is composed, it listens for
 * intents delivered to the running activity. It asks DeepLinks to map each one to a destination
 * and navigates there.
 */
@file:Suppress("DEPRECATION_ERROR")

package org.garbevio.tools

import android.content.Intent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.util.Consumer
import androidx.navigation.compose.rememberNavController
import com.ramcosta.composedestinations.DestinationsNavHost
import org.koin.compose.koinInject
import org.garbevio.tools.core.extensions.getActivity
import org.garbevio.tools.core.navigation.DeepLinks
import org.garbevio.tools.core.ui.composable.AppBottomBar
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.NoRippleTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.NavGraphs

@Composable
fun MainScreen() {
    // rememberNavController returns the same controller across recompositions, so the bar and the
    // host never get out of step.
    val navController = rememberNavController()
    val activity = LocalContext.current.getActivity()
    // DeepLinks is resolved from the Koin container rather than built here, so every caller shares
    // whatever instance the container provides.
    val deepLinks: DeepLinks = koinInject()

    MonitoringToolsTheme {
        val background = appColors().background
        // With contentWindowInsets set to the navigation bars, innerPaddings covers both the
        // bottom bar and the system navigation bar.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            containerColor = background,
            bottomBar = { AppBottomBar(navController) },
            contentWindowInsets = WindowInsets.navigationBars,
        ) { innerPaddings ->
            // Navigates to the route of deep links delivered to the already running activity
            DisposableEffect(Unit) {
                // handleIntent returns null for intents it cannot map, and those intents are
                // ignored without navigating.
                val listener = Consumer<Intent> { intent ->
                    val deepLinkDirection = deepLinks.handleIntent(intent)
                    if (deepLinkDirection != null) {
                        navController.navigate(deepLinkDirection.route)
                    }
                }
                // The Unit key registers the listener once each time the screen enters
                // composition; when no activity is found, nothing is registered.
                activity?.addOnNewIntentListener(listener)
                // Removing the same listener instance stops later intents from driving a
                // controller whose screen has left composition.
                onDispose {
                    activity?.removeOnNewIntentListener(listener)
                }
            }
            // Every destination in the host inherits NoRippleTheme through this composition local.
            CompositionLocalProvider(
                LocalRippleTheme provides NoRippleTheme,
            ) {
                // Padding by innerPaddings keeps destination content clear of the bottom bar and
                // the system navigation bar.
                DestinationsNavHost(
                    navGraph = NavGraphs.root,
                    modifier = Modifier
                        .padding(innerPaddings)
                        .fillMaxSize(),
                    navController = navController,
                )
            }
        }
    }
}
