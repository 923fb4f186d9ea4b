/*
 * Draws a toggle box whose look depends only on the checked value passed in; a click just calls
 * onCheckedChange, so the caller must flip its own state. When unchecked a 2 dp rounded border is
 * drawn, and when checked a filled rounded square with a tinted check icon fades in and out over
 * 100 ms.
 */
package org.garbevio.tools.core.ui.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import org.garbevio.tools.R
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors

@Composable
fun AppCheckbox(checked: Boolean,
                onCheckedChange: () -> Unit,
                modifier: Modifier = Modifier,
                uncheckedColor: Color = appColors().emphasisMedium,
                checkColor: Color = appColors().surface,
                checkBackground: Color = appColors().primary) {
    
    Box(
        modifier         = modifier.clickable { onCheckedChange() },
        contentAlignment = Alignment.TopStart
    ) {
        // The border is removed at once on checking, while the filled square and check icon fade
        // in, so both corner radii are kept at 5 dp to match.
        if (!checked) {
            Box(Modifier
                .fillMaxSize()
                .border(2.dp, SolidColor(uncheckedColor), RoundedCornerShape(5.dp)))
        }
        
        AnimatedVisibility(
            visible = checked,
            enter   = fadeIn(tween(100)),
            exit    = fadeOut(tween(100))
        ) {
            // The fill comes before the icon, so the check mark is drawn on top of it.
            Box(Modifier.fillMaxSize().background(checkBackground, RoundedCornerShape(5.dp)))
            Icon(
                painter            = painterResource(R.drawable.app_checkbox_check),
                contentDescription = null,
                modifier           = Modifier.fillMaxSize(),
                tint               = checkColor
            )
        }
    }
}

@Preview
@Composable
private fun AppCheckboxPreview() = MonitoringToolsTheme {

    // Each state is remembered separately and toggled by its own checkbox's lambda, so the two
    // previews switch independently.
    val (isChecked1, isChecked2) = remember { mutableStateOf(true) to mutableStateOf(false) }

    AppCheckbox(checked = isChecked1.value, onCheckedChange = { isChecked1.value = !isChecked1.value })
    AppCheckbox(checked = isChecked2.value, onCheckedChange = { isChecked2.value = !isChecked2.value })
}
