/*
 * Ripple theme with an unspecified colour and zero alpha, so touches show no ripple; the
 * file-level suppression allows the deprecated RippleTheme API.
 */
@file:Suppress("DEPRECATION_ERROR")

package org.garbevio.tools.core.ui.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object NoRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor(): Color = Color.Unspecified

    /**
     * All four alphas (dragged, focused, hovered, pressed) are zero.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f)
}
