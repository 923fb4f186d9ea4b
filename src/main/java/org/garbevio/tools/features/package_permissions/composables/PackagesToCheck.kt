/*
 * Shows a titled, scrollable list of packages taken from PackagePermissionsUiState, with a
 * description row first, one card per package and an action button. It keeps no state of its own:
 * each user action becomes a PackagePermissionsUiEvent passed to onUiEvent, and the caller decides
 * what happens next. Scroll position lives in the listState parameter, so a caller can hoist it.
 */
package org.garbevio.tools.features.package_permissions.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.garbevio.tools.R
import org.garbevio.tools.core.ui.composable.LazyColumnWithActionButton
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsUiEvent
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsUiState

/**
 * Title and description both come from string resources chosen by uiState.actionType, so one
 * layout serves every action type.
 */
@Composable
fun PackagesToCheck(
    uiState: PackagePermissionsUiState,
    onUiEvent: (PackagePermissionsUiEvent) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState()
) {

    Column(
        modifier = modifier
    ) {
        // The title sits outside the lazy list, so it stays fixed while the packages scroll
        // beneath it.
        Text(
            text = stringResource(uiState.actionType.listTitle),
            modifier = Modifier.padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 10.dp),
            color = appColors().emphasisHigh,
            style = MaterialTheme.typography.h6
        )

        // The button sends AllowAllAppsClick without reading the list, so it stays the same
        // whatever the packages are.
        LazyColumnWithActionButton(
            actionButtonText = stringResource(id = R.string.app_using_trust_everyone),
            onActionButtonClick = { onUiEvent(PackagePermissionsUiEvent.AllowAllAppsClick) },
            state = listState,
            contentPadding = PaddingValues(16.dp, 10.dp, 16.dp, 10.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The description is the first lazy item, so it scrolls away with the cards.
            item {
                Text(
                    text = stringResource(uiState.actionType.listDescription),
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 10.dp),
                    color = appColors().emphasisMedium,
                    style = MaterialTheme.typography.h6.copy(
                        fontSize = 13.sp
                    )
                )
            }

            // Keyed by package name, unique per installed app, so duplicate app names stay apart
            itemsIndexed(
                uiState.packagesToCheck,
                key = { _, item -> item.packageName }
            ) { _, check ->
                PackageToCheckCard(
                    check,
                    {
                        // The event carries the whole check item, not only its package name.
                        onUiEvent(PackagePermissionsUiEvent.DeleteAppClick(check))
                    },
                    modifier = Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null)
                )
            }
        }
    }
}

@Preview
@Composable
private fun PackagesToCheckPreview() {
    MonitoringToolsTheme(darkTheme = true) {
    }
}
