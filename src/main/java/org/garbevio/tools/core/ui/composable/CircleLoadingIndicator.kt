package org.garbevio.tools.core.ui.composable

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.garbevio.tools.core.ui.theme.appColors

/**
 * The small spinner shown while one item is being scanned.
 */
@Composable
fun CircleLoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier,
        color = appColors().statusBlue,
        strokeWidth = 3.dp,
    )
}
