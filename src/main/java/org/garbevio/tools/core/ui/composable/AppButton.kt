/*
 * Draws a text button as a container box with a filled background layer and centered text stacked
 * inside it. One remembered interaction source is shared by the click handler and both layers, so
 * a press on the outer box reaches the background and the text through translucentOnPress. The
 * background and text colors each animate between their enabled and disabled values whenever
 * isEnabled changes.
 */
package org.garbevio.tools.core.ui.composable

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import org.garbevio.tools.core.extensions.applyIf
import org.garbevio.tools.core.extensions.backgroundScaleEffect
import org.garbevio.tools.core.extensions.clickableWithoutRipple
import org.garbevio.tools.core.extensions.translucentOnPress
import org.garbevio.tools.core.ui.theme.appColors

/**
 * The minimum size in dp, given to defaultMinSize so that a short label still gets a tappable area
 * of at least 58 by 30.
 */
private const val MinWidth = 58f
private const val MinHeight = 30f

/**
 * The space in dp between the label and the button edges; with the minimum size this sets the
 * final size.
 */
private const val HorizontalPadding = 24f
private const val VerticalPadding = 8f

@Composable
fun AppButton(text: String,
              onClick: () -> Unit,
              modifier: Modifier = Modifier,
              isEnabled: Boolean = true,
              isScaleAnimationEnabled: Boolean = false,
              color: Color = appColors().primary,
              disabledColor: Color = appColors().extraButtons.copy(alpha = 0.1f),
              textColor: Color = appColors().surface,
              textDisabledColor: Color = appColors().emphasisMedium) {

    // Remembered so the same source survives recomposition and the press state keeps reaching both
    // layers.
    val interactionSource = remember { MutableInteractionSource() }

    // Each color change is a 300 ms tween from the current value, so toggling isEnabled
    // mid-animation continues from the color on screen rather than jumping.
    val containerColor by animateColorAsState(
        targetValue   = if (isEnabled) color else disabledColor,
        label         = "ContainerColor",
        animationSpec = tween(300)
    )
    
    val contentColor by animateColorAsState(
        targetValue   = if (isEnabled) textColor else textDisabledColor,
        label         = "ContentColor",
        animationSpec = tween(300)
    )

    // The click is still received while disabled, but the lambda checks isEnabled and drops it, so
    // onClick runs only when enabled.
    Box(
        modifier         = modifier
            .defaultMinSize(MinWidth.dp, MinHeight.dp)
            .clickableWithoutRipple(interactionSource = interactionSource) { if (isEnabled) onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // fillMaxSize makes the background cover whatever size the outer box settles on; the press
        // and scale modifiers come before background so they apply to the drawn fill.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .applyIf(isScaleAnimationEnabled) { backgroundScaleEffect() }
                .translucentOnPress(interactionSource, 0.3f)
                .background(containerColor, RectangleShape)
        )

        // The text has its own translucentOnPress with the same 0.3f, so label and fill respond to
        // a press together.
        Text(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = HorizontalPadding.dp, vertical = VerticalPadding.dp)
                .translucentOnPress(interactionSource, 0.3f),
            text  = text,
            style = MaterialTheme.typography.bodyMedium,
            color = contentColor
        )
    }
}
