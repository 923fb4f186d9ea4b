/*
 * Declares twenty-two colour roles as abstract Color properties with no defaults. Any implementing
 * scheme must supply a value for each one, so adding a role here forces every implementation to
 * define it.
 */
package org.garbevio.tools.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours looked up by role.
 */
interface AppColorScheme {
    val text: Color

    val emphasisMedium: Color

    val tertiary: Color

    val browser: Color

    val background: Color

    val surfaceDialogs: Color

    val divider: Color

    val secondary: Color

    val indicator: Color

    val greyLight: Color

    val primary: Color

    val extraButtons: Color

    val statusError: Color

    val statusHotRed: Color

    val statusGreen: Color

    val statusOrange: Color

    val statusBlue: Color

    val statusYellow: Color

    val statusPink: Color

    val statusLightGreen: Color

    val emphasisHigh: Color

    val surface: Color
}
