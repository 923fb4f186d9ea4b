/*
 * Wires the app palettes into Material 3 and the system bars. Two colour schemes are built once
 * from the default `DarkColors` and `LightColors`. `MonitoringToolsTheme` picks one by night mode,
 * sets bar styling after composition and wraps content in `MaterialTheme`. The `appColors`
 * functions return the full app palette for Context or Compose callers.
 */
package org.garbevio.tools.core.ui.theme

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import org.garbevio.tools.core.extensions.isSystemInDarkTheme

/**
 * Only four roles are mapped. Every other Material role keeps the `darkColorScheme` default.
 */
private val DarkColorScheme = with(DarkColors()) {
    darkColorScheme(
        primary = primary,
        secondary = secondary,
        background = background,
        surface = surface
    )
}

private val LightColorScheme = with(LightColors()) {
    lightColorScheme(
        primary = primary,
        secondary = secondary,
        background = background,
        surface = surface
    )
}

/**
 * `darkTheme` defaults to true only when the masked `uiMode` equals `UI_MODE_NIGHT_YES`.
 * `UI_MODE_NIGHT_NO` or an undefined value gives the light scheme.
 */
@Composable
fun MonitoringToolsTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    val context = LocalContext.current
    val view = LocalView.current

    // The cast below needs an Activity context, so bar styling is skipped in edit mode.
    if (!view.isInEditMode) {
        SideEffect {
            val window = (view.context as Activity).window
            // The colour comes from `Context.appColors()`, not from `colorScheme`. An explicit
            // `darkTheme` argument therefore does not change it.
            window.navigationBarColor = context.appColors().emphasisHigh.toArgb()

            // Picks the insets controller implementation for the running API level
            val insetsController = WindowCompat.getInsetsController(window, view)

            // Both bar appearances are fixed and do not vary with the chosen theme.
            insetsController.isAppearanceLightStatusBars = true
            insetsController.isAppearanceLightNavigationBars = false
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography,
        content = content
    )
}

/**
 * Builds a new palette on each call. This version is usable outside composition.
 */
fun Context.appColors(): AppColorScheme {
    return if (isSystemInDarkTheme()) {
        DarkColors()
    } else {
        LightColors()
    }
}

/**
 * Reading `LocalConfiguration` makes callers recompose when night mode changes.
 */
@Composable
fun appColors(): AppColorScheme = LocalConfiguration.current.run {
    if ((uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) DarkColors()
    else LightColors()
}
