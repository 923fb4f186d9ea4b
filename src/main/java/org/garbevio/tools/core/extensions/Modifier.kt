package org.garbevio.tools.core.extensions

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection

/**
 * Applies the given [block] conditionally, given [condition].
 *
 * @param condition The condition to determine if [block] should be applied.
 * @param block A lambda function that defines the modification to be applied to the [Modifier] if [condition] is true.
 * @return A modified [Modifier] if [condition] is true; otherwise, returns the original [Modifier].
 */
fun Modifier.applyIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier {
    return if (condition) {
        block()
    } else {
        this
    }
}


/**
 * A modifier that applies a flash effect to the background.
 *
 * @param color The color to be used in the flash effect.
 * @param shape The shape to be used for the background. Default is RectangleShape.
 * @param durationMillis The duration of the flash effect.
 * @param delayMillis The delay before starting the flash effect.
 * @param flashScale The scale factor for the flash effect.
 * @return The modifier with the flash effect applied.
 */
fun Modifier.backgroundFlashEffect(
    color: Color,
    shape: Shape = RectangleShape,
    durationMillis: Int = 500,
    delayMillis: Int = 300,
    flashScale: Float = 1.20f
): Modifier = composed {
    // Get the transition for animation
    val transition = rememberInfiniteTransition(label = "scale")

    // Animate the X-axis scale
    val animatedScaleX by transition.animateFloat(
        initialValue = 1f,
        targetValue = flashScale,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                delayMillis = delayMillis,
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "scaleX"
    )

    // Animate the Y-axis scale
    val animatedScaleY by transition.animateFloat(
        initialValue = 1f,
        targetValue = flashScale,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                delayMillis = delayMillis,
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "scaleY"
    )

    // Animate the alpha transparency
    val animatedAlpha by transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                delayMillis = delayMillis,
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "alpha"
    )

    // Read here in composition because the draw scope cannot read composition locals.
    val currentDensity = LocalDensity.current
    val currentLayoutDirection = LocalLayoutDirection.current

    // Draw the background with the animated values
    drawBehind {
        // The outline is rebuilt on every draw from the current size, so the flash follows size
        // and layout-direction changes.
        val outline = shape.createOutline(size, currentLayoutDirection, currentDensity)
        val path = Path()
        when (outline) {
            is Outline.Generic -> path.addPath(outline.path)
            is Outline.Rounded -> path.addRoundRect(outline.roundRect)
            is Outline.Rectangle -> path.addRect(outline.rect)
        }

        // The clip uses the unscaled path, so the flash grows from the center but never draws
        // outside the shape's own bounds.
        withTransform(
            {
                clipPath(path)
                // With the defaults, each cycle waits 300 ms, then grows to 1.2x while alpha fades
                // from 0.3 to 0 over 500 ms, then restarts at 1x.
                scale(animatedScaleX, animatedScaleY, center)
            }
        ) {
            drawPath(path, color.copy(alpha = animatedAlpha))
        }
    }
}


/**
 * A modifier that applies a background scale effect.
 *
 * @param durationMillis The duration of the scaling animation in milliseconds.
 * @param delayMillis The delay before the scaling animation starts in milliseconds.
 * @param targetScale The scale factor to be applied to the background.
 * @return A modifier with the background scale effect applied.
 */
fun Modifier.backgroundScaleEffect(
    durationMillis: Int = 1000,
    delayMillis: Int = 0,
    targetScale: Float = 1.1f
) = composed {
    val transition =  rememberInfiniteTransition(label = "scale")
    // Reverse makes it pulse 1 to 1.1 and back, taking 1000 ms in each direction with the
    // defaults.
    val backgroundScale by transition.animateFloat(
        initialValue = 1f,
        targetValue = targetScale,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                delayMillis = delayMillis,
            ),
            repeatMode = RepeatMode.Reverse
        ),
        label = "scale"
    )

    // The scale applies to the whole element and its content, not just a background.
    then(Modifier.scale(scale = backgroundScale))
}

/**
 * Clears focus on keyboard dismiss.
 */
@OptIn(ExperimentalLayoutApi::class)
fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = composed {
    var isFocused by remember { mutableStateOf(false) }
    var keyboardAppearedSinceLastFocused by remember { mutableStateOf(false) }

    // Keyboard visibility is watched only while focused; losing focus removes the effect from
    // composition and cancels it.
    if (isFocused) {
        val imeIsVisible = WindowInsets.isImeVisible

        val focusManager = LocalFocusManager.current

        // The effect restarts on every change in keyboard visibility; focus is cleared only when
        // the keyboard hides after having been shown. Without the flag, focus would be dropped as
        // soon as a field gained it, before the keyboard had opened.
        LaunchedEffect(imeIsVisible) {
            when {
                imeIsVisible -> keyboardAppearedSinceLastFocused = true
                keyboardAppearedSinceLastFocused -> focusManager.clearFocus()
            }
        }
    }

    onFocusChanged {
        // Only real changes count, so a repeated callback with the same state does not reset the
        // flag.
        if (isFocused != it.isFocused) {
            isFocused = it.isFocused
            if (isFocused){
                // Reset on each new focus so that a keyboard shown during an earlier focus cannot
                // trigger a clear.
                keyboardAppearedSinceLastFocused = false
            }
        }
    }
}

/**
 * Usage:
 * modifier = Modifier.clickableWithoutRipple(
 *     onClick = {
 *        ...
 *     }
 * )
 * @param interactionSource Interaction source of the modifier (Could be user clicking, dragging etc)
 * @param onClick Click callback
 */
fun Modifier.clickableWithoutRipple(
    interactionSource: MutableInteractionSource = MutableInteractionSource(),
    onClick: () -> Unit
) = this.then(
    Modifier.composed {
        clickable(
            indication = null,
            interactionSource = remember { interactionSource },
            onClick = onClick
        )
    }
)

/**
 * Allows changing the system navigation bar color using portable Compose UI Modifier
 *
 * @param color Color for the system navigation bar
 */
fun Modifier.systemNavBarColor(color: Color) = composed {
    val window = LocalContext.current.getActivity()?.window
    // Does nothing when no window is found.
    window?.run {
        navigationBarColor = color.toArgb()
    }
    this
}

/**
 * Modifier to make the component translucent on press.
 *
 * @param interactionSource The interaction source for handling press events.
 * @param targetAlpha The target alpha value to apply when pressed. Default is 0.5f.
 * @param onPressChanged A callback function to be invoked when the press state changes.
 */
fun Modifier.translucentOnPress(
    interactionSource: MutableInteractionSource,
    targetAlpha: Float = 0.5f,
    onPressChanged: (Boolean) -> Unit = {},
) = composed {
    val isPressed by interactionSource.collectIsPressedAsState()
    // Pressing applies the target alpha at once (0 ms); releasing fades back to 1 over 700 ms.
    val animatedAlpha by animateFloatAsState(
        targetValue = if (isPressed) targetAlpha else 1f,
        animationSpec = tween(
            durationMillis = if (isPressed) 0 else 700,
            delayMillis = 0,
        ),
        label = "clickableWithAlphaEffect",
    )
    // Runs once at first composition with false, then again on every change in press state.
    LaunchedEffect(isPressed) {
        onPressChanged.invoke(isPressed)
    }
    // The graphics layer is added only while alpha differs from 1, so an element at rest gets no
    // extra layer.
    val modifier = if (animatedAlpha != 1f) {
        Modifier.graphicsLayer(alpha = animatedAlpha, clip = true)
    } else {
        Modifier
    }
    then(modifier)
}
