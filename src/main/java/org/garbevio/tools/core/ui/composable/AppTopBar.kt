/*
 * Wraps the Material 3 TopAppBar with the app's colors and a title kept to one line. Callers pass
 * the title text and can fill the navigation and action slots. Both slots default to empty
 * lambdas, so without them the bar shows only the title. A preview draws the bar inside the app
 * theme.
 */
package org.garbevio.tools.core.ui.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import org.garbevio.tools.R
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors

/**
 * The opt-in is needed because TopAppBar and TopAppBarDefaults are marked experimental in Material
 * 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable (RowScope.() -> Unit) = {},
) {
    // The container uses the theme background, and the title and navigation icon use emphasisHigh.
    // No action color is passed, so action icons keep the TopAppBarDefaults color. Long titles are
    // cut at one line and end in an ellipsis.
    TopAppBar(
        modifier = modifier,
        title = {
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        navigationIcon = navigationIcon,
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = appColors().background,
            navigationIconContentColor = appColors().emphasisHigh,
            titleContentColor = appColors().emphasisHigh
        ),
    )
}

/**
 * Preview only: both slots hold a close icon whose click does nothing. Wrapping in
 * MonitoringToolsTheme draws the bar with the app theme.
 */
@Preview
@Composable
private fun TopAppBarPreview() {
    MonitoringToolsTheme {
        AppTopBar(
            title = "App Top Bar",
            navigationIcon = {
                AppIconButton(
                    icon = R.drawable.close,
                    onClick = {}
                )
            },
            actions = {
                AppIconButton(
                    icon = R.drawable.close,
                    onClick = {}
                )
            }
        )
    }
}
