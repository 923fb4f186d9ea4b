/*
 * Renders the closing step of the package-permissions flow: a title picked by the action type,
 * then a lazy list ending in a continue button. The list holds a header item and one card per
 * package still to check. The caller owns whether the list is expanded and whether it can scroll.
 * This composable only reports events: toggles through onListExpandChanged, and continue or delete
 * clicks through onUiEvent. The footer text and the in-list toggle share that same callback, so
 * either one can expand the list.
 */
package org.garbevio.tools.features.package_permissions.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.garbevio.tools.R
import org.garbevio.tools.core.ui.composable.LazyColumnWithActionButton
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsUiEvent
import org.garbevio.tools.features.package_permissions.model.PackagePermissionsUiState

@Composable
fun FinishScreen(
    uiState: PackagePermissionsUiState,
    isListScrollEnabled: Boolean,
    isListExpanded: Boolean,
    onUiEvent: (PackagePermissionsUiEvent) -> Unit,
    onListExpandChanged: () -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState()
) {
    // Scroll back to the top whenever the list gets collapsed
    LaunchedEffect(isListExpanded) {
        // The effect restarts on every change of isListExpanded, which cancels any scroll still in
        // flight. It also runs on first composition, so a list that starts collapsed is asked to
        // scroll to item 0.
        if (!isListExpanded) {
            listState.animateScrollToItem(0)
        }
    }
    Column(
        modifier = modifier,
    ) {
        // The title resource id comes from the action type, so each action gets its own finished
        // heading.
        Text(
            text = stringResource(uiState.actionType.finishedTitle),
            modifier = Modifier.padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 10.dp),
            color = appColors().emphasisHigh,
            style = MaterialTheme.typography.h6,
        )
        // listState is the same object the effect above animates, which is why collapsing moves
        // this list back to its top.
        LazyColumnWithActionButton(
            actionButtonText = stringResource(R.string.app_using_continue),
            onActionButtonClick = { onUiEvent(PackagePermissionsUiEvent.ContinueClick) },
            footerText = if (!isListExpanded && uiState.packagesToCheck.isNotEmpty()) {
                // The footer appears only while the list is collapsed and has entries. With three
                // packages the string is formatted with 3; once expanded, or with no packages, the
                // footer is null.
                stringResource(
                    R.string.app_using_finish_screen_other_permissions_show_holder,
                    uiState.packagesToCheck.size
                )
            } else {
                null
            },
            onFooterTextClick = onListExpandChanged,
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            userScrollEnabled = isListScrollEnabled,
        ) {
            // This header item is always emitted, so the sub-header shows even when there is
            // nothing to check.
            item {
                Column(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(25.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    FinishScreenSubHeader(actionType = uiState.actionType)


                    // Uses the same emptiness check as the footer, so neither expand control
                    // appears for an empty list.
                    if (uiState.packagesToCheck.isNotEmpty()) {
                        FinishScreenListExpandController(
                            isExpanded = isListExpanded,
                            onExpandClick = onListExpandChanged
                        )
                    }
                }

            }
            if (uiState.packagesToCheck.isNotEmpty()) {
                // Cards are keyed by packageName so animateItem can follow them as entries are
                // deleted. Names must be unique, because lazy lists reject duplicate keys.
                itemsIndexed(
                    uiState.packagesToCheck,
                    key = { _, packageToCheck -> packageToCheck.packageName },
                ) { _, packageToCheck ->
                    FinishScreenListCard(
                        packageToCheck = packageToCheck,
                        onDeleteClick = {
                            onUiEvent(PackagePermissionsUiEvent.DeleteAppClick(packageToCheck))
                        },
                        modifier = Modifier.animateItem()
                    )
                }

            }
        }
    }


}

@Composable
@Preview
private fun FinishScreenPreview() {
    MonitoringToolsTheme {
    }
}
