/*
 * Supplies a fixed color palette as an AppColorScheme, with every role's color given as a
 * constructor default. It can be built with no arguments for the full palette, or with named
 * arguments that replace single roles.
 */
package org.garbevio.tools.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Each property overrides an AppColorScheme member, so an instance fits wherever that interface is
 * expected. As a data class, two instances with equal colors compare equal, and copy() derives
 * variants.
 */
internal data class DarkColors(
    override val primary: Color = Color(0xFFEC616C),
    override val secondary: Color = Color(0xFF2E3153),
    override val tertiary: Color = Color(0xFFFFBABF),
    override val background: Color = Color(0xFFF4F6FD),
    override val surface: Color = Color(0xFFFFFFFF),
    override val surfaceDialogs: Color = Color(0xFFF4F4F9),
    override val extraButtons: Color = Color(0xFFE6E8F2),
    override val emphasisHigh: Color = Color(0xFF343043),
    override val emphasisMedium: Color = Color(0xFF8489BC),
    override val greyLight: Color = Color(0xFFD7D8EF),
    override val browser: Color = Color(0xFF72748B),
    override val statusPink: Color = Color(0xFFFD608D),
    override val statusBlue: Color = Color(0xFF60D6F0),
    override val statusYellow: Color = Color(0xFFFCEB53),
    override val statusLightGreen: Color = Color(0xFF36D128),
    override val statusGreen: Color = Color(0xFF89F060),
    override val statusOrange: Color = Color(0xFFFCEB53),
    override val statusHotRed: Color = Color(0xFFFE0E1C),
    override val statusError: Color = Color(0xFFD81F2A),
    override val divider: Color = Color(0xFF252949),
    override val text: Color = Color(0xFF000000),
    override val indicator: Color = Color(0xFF478EF9),
) : AppColorScheme
