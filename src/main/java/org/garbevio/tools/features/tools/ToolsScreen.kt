/*
 * Shows a scrollable list of tool cards, one for each ToolItem entry, and sends taps to the view
 * model as UI events. The view model answers with side effects, and ToolsScreen turns those into
 * navigation. The content composable receives only an event callback, so it can be rendered in a
 * preview without a view model.
 */
package org.garbevio.tools.features.tools

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.androidx.compose.koinViewModel
import org.garbevio.tools.core.extensions.systemNavBarColor
import org.garbevio.tools.core.navigation.AppDestinations
import org.garbevio.tools.core.ui.base.collectSideEffect
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.tools.composable.ToolItemCard
import org.garbevio.tools.features.tools.model.ToolItem
import org.garbevio.tools.features.tools.model.ToolsSideEffect
import org.garbevio.tools.features.tools.model.ToolsUiEvent

@Composable
fun ToolsScreen(
    navigator: DestinationsNavigator
) {
    val viewModel: ToolsViewModel = koinViewModel()

    // Side effects are handled as one-off events. The only case is OpenDeviceMonitorScreen, which
    // navigates to the systemInfo destination with the argument true.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            ToolsSideEffect.OpenDeviceMonitorScreen -> navigator.navigate(
                AppDestinations.systemInfo(true)
            )
        }
    }

    // Passing a method reference keeps the content stateless and unaware of the view model.
    ToolsScreenContent(
        onUiEvent = viewModel::processUiEvent
    )
}

@Composable
private fun ToolsScreenContent(
    onUiEvent: (ToolsUiEvent) -> Unit
) {
    // Only the status bar insets reach innerPaddings. contentPadding (16dp at the sides, 25dp at
    // top and bottom) sits inside the scrolling area, so the first and last cards get extra space.
    Scaffold(contentWindowInsets = WindowInsets.statusBars) { innerPaddings ->
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier
                .padding(innerPaddings)
                .fillMaxSize()
                .systemNavBarColor(appColors().emphasisHigh),
            contentPadding = PaddingValues(16.dp, 25.dp, 16.dp, 25.dp),
        ) {
            // Cards follow the enum's declaration order. A click wraps its item in
            // OnToolItemClick.
            items(ToolItem.entries) { item ->
                ToolItemCard(
                    toolItem = item,
                    onClick = { onUiEvent(ToolsUiEvent.OnToolItemClick(item)) },
                )
            }
        }
    }
}


@Preview
@Composable
private fun ToolsScreenContentPreview() {
    MonitoringToolsTheme {
        // The no-op lambda makes clicks do nothing in the preview.
        ToolsScreenContent(onUiEvent = {})
    }
}
