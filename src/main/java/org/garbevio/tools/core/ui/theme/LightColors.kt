/*
 * Defines the light-mode palette as a data class whose defaults form the palette, so
 * `LightColors()` with no arguments is the light theme. Theme.kt builds that no-argument instance
 * in three places: the Material light scheme, `Context.appColors()` and the composable
 * `appColors()`.
 */
package org.garbevio.tools.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Each value is packed ARGB with alpha `ff`, so every colour is fully opaque. Only `primary`,
 * `secondary`, `background` and `surface` are copied into the Material scheme. The other fields
 * are reachable only through `appColors()`.
 */
data class LightColors(
    override val primary: Color = Color(0xffec616c),
    override val secondary: Color = Color(0xff2e3153),
    override val tertiary: Color = Color(0xffffbabf),
    override val background: Color = Color(0xfff4f6fd),
    override val surface: Color = Color(0xffffffff),
    override val surfaceDialogs: Color = Color(0xfff4f4f9),
    override val extraButtons: Color = Color(0xffe6e8f2),
    override val emphasisHigh: Color = Color(0xff343043),
    override val emphasisMedium: Color = Color(0xff8489bc),
    override val greyLight: Color = Color(0xffd7d8ef),
    override val browser: Color = Color(0xff72748b),
    override val statusPink: Color = Color(0xfffd608d),
    override val statusBlue: Color = Color(0xff60d6f0),
    override val statusYellow: Color = Color(0xfffceb53),
    override val statusLightGreen: Color = Color(0xff36d128),
    override val statusGreen: Color = Color(0xff89f060),
    override val statusOrange: Color = Color(0xfffceb53),
    override val statusHotRed: Color = Color(0xfffe0e1c),
    override val statusError: Color = Color(0xffd81f2a),
    override val divider: Color = Color(0xff252949),
    override val text: Color = Color(0xff000000),
    override val indicator: Color = Color(0xff478ef9),
) : AppColorScheme
