/*
 * Shows a clickable icon from a drawable resource id, drawn in its own colors with no tint. The
 * icon fades while pressed: the button and the icon share one interaction source, and
 * translucentOnPress gets that source and 0.3f. The null content description means the icon
 * carries no spoken label.
 */
package org.garbevio.tools.core.ui.composable

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import org.garbevio.tools.core.extensions.translucentOnPress

@Composable
fun AppIconButton(
    icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same source lasts across recompositions. The button writes press events
    // into it, so the icon modifier must get this same instance.
    val interactionSource = remember { MutableInteractionSource() }
    IconButton(
        modifier = modifier,
        onClick = onClick,
        interactionSource = interactionSource,
        content = {
            Icon(
                modifier = Modifier.translucentOnPress(interactionSource, 0.3f),
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    )
}
