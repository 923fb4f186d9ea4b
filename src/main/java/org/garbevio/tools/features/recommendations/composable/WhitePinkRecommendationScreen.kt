/*
 * Shows a recommendation screen with a header image, a title and description, and a scrollable
 * list of action cards. Each card is drawn as completed, available or locked, depending on its
 * index compared with the group's completed count. User input goes back to the caller only through
 * onUiEvent. System back and the close button both send Back, and tapping the execute button on
 * the single available card sends ActionCardClick with that action. The screen keeps no state of
 * its own; it redraws from whatever uiState it is given.
 */
package org.garbevio.tools.features.recommendations.composable

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.backgroundFlashEffect
import org.garbevio.tools.core.extensions.systemNavBarColor
import org.garbevio.tools.core.model.CategoryGroupInfo
import org.garbevio.tools.core.model.CategoryGroupInfoStatus
import org.garbevio.tools.core.model.CategoryToCheck
import org.garbevio.tools.core.ui.composable.AppButton
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.recommendations.model.RecommendationUiEvent
import org.garbevio.tools.features.recommendations.model.RecommendationUiState
import org.garbevio.tools.features.recommendations.model.WhitePinkScreen

@Composable
fun WhitePinkRecommendationScreen(
    uiState: RecommendationUiState,
    onUiEvent: (RecommendationUiEvent) -> Unit,
) {
    // System back is caught here and sent as the same Back event the close button sends, so both
    // exits go through one handler.
    BackHandler {
        onUiEvent(RecommendationUiEvent.Back)
    }

    // The Scaffold's own insets are zeroed so that only systemBarsPadding below pads for the
    // system bars, and that padding is not added twice.
    Scaffold(
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPaddings ->
        Box(
            modifier = Modifier
                .padding(innerPaddings)
                .fillMaxSize()
                .background(appColors().background)
                .systemNavBarColor(appColors().background)
                .systemBarsPadding()
                .padding(horizontal = 16.dp)
        ) {

            // Only this Column scrolls. The close button is placed after it in the Box, so it is
            // drawn on top, pinned to the top end, and stays put while the content scrolls.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 50.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                (uiState.screen as WhitePinkScreen).apply {
                    // The image comes from the WhitePinkScreen receiver of the apply above. That
                    // cast throws ClassCastException if uiState.screen is any other type, so
                    // callers must pass a WhitePinkScreen. A null contentDescription marks the
                    // image as decorative for accessibility.
                    Image(
                        painterResource(image),
                        contentDescription = null
                    )
                }

                // Title and description are string resource ids, resolved inside
                // ActionGroupDescription.
                ActionGroupDescription(
                    uiState.screen.title,
                    uiState.screen.description
                )
                // The click lambda wraps the chosen action in ActionCardClick. Only the available
                // card calls it, so completed and locked cards send no events.
                ActionsList(uiState.categoryGroupInfo, onActionClick = { action ->
                    onUiEvent(RecommendationUiEvent.ActionCardClick(action))
                })
            }

            CloseButton(
                onClick = {
                    onUiEvent(RecommendationUiEvent.Back)
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 5.dp)
            )
        }
    }
}

/**
 * Centres the pink headline above the semibold 12sp description. The two are spaced 16dp apart,
 * and the bottom padding of 20dp separates them from the action list.
 */
@Composable
private fun ActionGroupDescription(
    @StringRes title: Int,
    @StringRes description: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(title),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.headlineSmall,
            color = appColors().statusPink,
            textAlign = TextAlign.Center
        )

        Text(
            text = stringResource(description),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodySmall.copy(
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            ),
            color = appColors().emphasisHigh,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Plain close icon button with no content description; the caller supplies the click and the
 * placement.
 */
@Composable
private fun CloseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null
        )
    }
}

/**
 * Lays out one card per action in categorySet.actions, in list order and spaced 10dp apart. The
 * whole group is described by the single number completedSubActions.
 */
@Composable
private fun ActionsList(
    categoryGroupInfo: CategoryGroupInfo,
    onActionClick: (CategoryToCheck) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {

        categoryGroupInfo.categorySet.actions.forEachIndexed { index, action ->
            // Actions before the completed count are done, the next one is available, the rest are locked
            val state = when {
                // With completedSubActions = 2 and four actions, index 0 and 1 are COMPLETED, 2 is
                // AVAILABLE and 3 is LOCKED. If the count is zero, only the first is available. If
                // the count equals or exceeds the list size, every card is completed and none can
                // be clicked.
                index > categoryGroupInfo.completedSubActions -> CategoryGroupInfoStatus.LOCKED
                index < categoryGroupInfo.completedSubActions -> CategoryGroupInfoStatus.COMPLETED
                else -> CategoryGroupInfoStatus.AVAILABLE
            }

            // Each card gets the same rounded surface background and 16dp padding, whatever its
            // state.
            Box(
                modifier = Modifier
                    .background(appColors().surface, RoundedCornerShape(10.dp))
                    .padding(16.dp)
            ) {
                // The else branch covers AVAILABLE and any other CategoryGroupInfoStatus value, so
                // anything that is not locked or completed renders as clickable.
                when (state) {
                    CategoryGroupInfoStatus.LOCKED -> DisabledAction(action)
                    CategoryGroupInfoStatus.COMPLETED -> CompletedAction(action)
                    else -> AvailableAction(
                        action,
                        onActionClick
                    )
                }
            }
        }

    }
}


/**
 * Stacks the action title above a full-width execute button. This is the only card variant that
 * passes the action back through onClick.
 */
@Composable
private fun AvailableAction(
    categoryToCheck: CategoryToCheck,
    onClick: (CategoryToCheck) -> Unit,
    modifier: Modifier = Modifier

) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(categoryToCheck.title),
            color = appColors().text,
            style = MaterialTheme.typography.labelLarge
        )

        // The button is tinted statusBlue and also given a flash effect in the same colour,
        // marking it as the next step.
        AppButton(
            text = stringResource(R.string.action_execute),
            onClick = { onClick.invoke(categoryToCheck) },
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .backgroundFlashEffect(appColors().statusBlue),
            color = appColors().statusBlue,
        )
    }
}

/**
 * Shows the title, stretched by weight(1f) to push the completed icon to the end of the row. There
 * is no click handling.
 */
@Composable
private fun CompletedAction(
    categoryToCheck: CategoryToCheck,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(categoryToCheck.title),
            modifier = Modifier.weight(1f),
            color = appColors().text,
            style = MaterialTheme.typography.labelLarge
        )

        // Color.Unspecified leaves the drawable's own colours untinted.
        Icon(
            painter = painterResource(R.drawable.completed),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}

/**
 * Same row layout as CompletedAction, but with the unavailable icon. Locked actions can only be
 * viewed, not started.
 */
@Composable
private fun DisabledAction(
    categoryToCheck: CategoryToCheck,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(categoryToCheck.title),
            modifier = Modifier.weight(1f),
            color = appColors().text,
            style = MaterialTheme.typography.labelLarge
        )

        // Also untinted, so the drawable keeps its own colours.
        Icon(
            painter = painterResource(R.drawable.unavailable_category),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}


@Preview
@Composable
private fun WhitePinkRecommendationScreenPreview() {
    MonitoringToolsTheme {

    }
}
