/*
 * Renders a full-screen recommendation page: an image and a bordered title/description card from
 * the state's DarkBlueScreen, then a scrollable list of the category group's actions. User input
 * leaves the screen only as RecommendationUiEvent values passed to onUiEvent. System back and the
 * top-right close button both send Back, and the single available action's button sends
 * ActionCardClick with that action. Each action's row layout is chosen by comparing its index with
 * completedSubActions. Apart from the scroll position and remembered lambdas, the screen holds no
 * state of its own.
 */
package org.garbevio.tools.features.recommendations.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.runtime.remember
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
import org.garbevio.tools.core.ui.composable.LightStatusBar
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.recommendations.model.DarkBlueScreen
import org.garbevio.tools.features.recommendations.model.RecommendationUiEvent
import org.garbevio.tools.features.recommendations.model.RecommendationUiState

@Composable
fun DarkBlueRecommendationScreen(
    uiState: RecommendationUiState,
    onUiEvent: (RecommendationUiEvent) -> Unit
) {

    // Keyed on onUiEvent, so the same lambda instance is reused across recompositions until the
    // callback itself changes.
    val onBack = remember(onUiEvent) { { onUiEvent(RecommendationUiEvent.Back) } }

    // While this composable is in composition, system back is intercepted and sent as the same
    // Back event the close button sends.
    BackHandler(onBack = onBack)
    LightStatusBar()

    // Zero insets stop Scaffold from padding for system bars. The Box applies systemBarsPadding
    // after its background, so the colour reaches behind the bars without the padding being added
    // twice.
    Scaffold(
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPaddings ->

        Box(
            modifier = Modifier
                .padding(innerPaddings)
                .fillMaxSize()
                .background(appColors().emphasisHigh)
                .systemNavBarColor(appColors().emphasisHigh)
                .systemBarsPadding()
                .padding(horizontal = 16.dp)
        ) {
            // The Column is drawn first and the CloseButton after it, so the button sits on top of
            // the scrolling content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Requires the state's screen to be a DarkBlueScreen; any other type makes this
                // cast throw.
                val screen = uiState.screen as DarkBlueScreen

                // Decorative image with no content description; screen.image is a drawable
                // resource id.
                Image(
                    painter = painterResource(screen.image),
                    contentDescription = null
                )
                // title and description are string resource ids, resolved inside
                // ActionGroupDescription.
                ActionGroupDescription(
                    screen.title,
                    screen.description
                )

                // The lambda is remembered like onBack, so ActionsList gets a stable callback.
                val onActionClick = remember(onUiEvent) {
                    { action: CategoryToCheck -> onUiEvent(RecommendationUiEvent.ActionCardClick(action)) }
                }
                ActionsList(uiState.categoryGroupInfo, onActionClick)
            }

            // A second remembered lambda sends the same Back event as the system back handler.
            val onCloseClick = remember(onUiEvent) { { onUiEvent(RecommendationUiEvent.Back) } }
            // Aligned to the Box's top end rather than placed in the Column, so it stays fixed
            // while the content scrolls beneath it.
            CloseButton(
                onClick = onCloseClick,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 5.dp)
            )
        }
    }
}

/**
 * Modifier order matters here: the outer vertical padding is a margin outside the border, and the
 * padding after the border is inner spacing.
 */
@Composable
private fun ActionGroupDescription(title: Int, description: Int, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)
            .border(width = 0.5.dp, color = appColors().surface, shape = RoundedCornerShape(6.dp))
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(title),
            modifier = Modifier.fillMaxWidth(),
            color = appColors().surface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )

        // Drawn in a dimmer colour than the title, with bodySmall overridden to 13sp at normal
        // weight.
        Text(
            text = stringResource(description),
            modifier = Modifier.fillMaxWidth(),
            color = appColors().emphasisMedium,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall.copy(
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

/**
 * Each action is shown as a card whose content depends on how many of the group's sub-actions are
 * already completed.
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
        // Example: with four actions and completedSubActions = 2, indices 0 and 1 are COMPLETED, 2
        // is AVAILABLE and 3 is LOCKED. If the count is at least the list size, every action is
        // COMPLETED and none can be clicked.
        categoryGroupInfo.categorySet.actions.forEachIndexed { index, categoryToCheck ->
            // Actions before the completed count are done, the next one is available, the rest stay locked
            val status = when {
                index > categoryGroupInfo.completedSubActions -> CategoryGroupInfoStatus.LOCKED
                index < categoryGroupInfo.completedSubActions -> CategoryGroupInfoStatus.COMPLETED
                else -> CategoryGroupInfoStatus.AVAILABLE
            }
            // Every action, whatever its status, gets the same rounded surface card with 16dp
            // inner padding.
            Box(
                modifier = Modifier
                    .background(
                        color = appColors().surface,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .padding(16.dp)
            ) {
                // The else branch covers AVAILABLE; only that variant receives onActionClick, so
                // locked and completed rows cannot send events.
                when (status) {
                    CategoryGroupInfoStatus.LOCKED -> DisabledAction(categoryToCheck)
                    CategoryGroupInfoStatus.COMPLETED -> CompletedAction(categoryToCheck)
                    else -> AvailableAction(categoryToCheck, onActionClick)
                }
            }
        }
    }
}

/**
 * Shows the action title above a full-width execute button; this is the only action row that can
 * be clicked.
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

        // Keyed on both the action and onClick, so the lambda is rebuilt whenever either one
        // changes.
        val actionClick = remember(categoryToCheck, onClick) {
            { onClick(categoryToCheck) }
        }

        // Fixed at 36dp high, with backgroundFlashEffect applied in the primary colour.
        AppButton(
            text = stringResource(R.string.action_execute),
            onClick = actionClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .backgroundFlashEffect(appColors().primary)
        )
    }
}

/**
 * The title takes the remaining width through weight(1f), which pushes the completed icon to the
 * end of the row.
 */
@Composable
private fun CompletedAction(categoryToCheck: CategoryToCheck, modifier: Modifier = Modifier) {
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
            tint = Color.Unspecified
        )
    }
}

/**
 * Same layout as CompletedAction but with the unavailable icon and no click handling.
 */
@Composable
private fun DisabledAction(categoryToCheck: CategoryToCheck, modifier: Modifier = Modifier) {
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

        Icon(
            painter = painterResource(R.drawable.unavailable_category),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

/**
 * Icon-only button with no content description; the caller supplies the click and the position.
 */
@Composable
private fun CloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null
        )
    }
}

/**
 * Uses the default RecommendationUiState inside the app theme, with a no-op event handler.
 */
@Preview(showBackground = true)
@Composable
private fun DarkBlueRecommendationScreenPreview() {
    MonitoringToolsTheme {
        DarkBlueRecommendationScreen(uiState = RecommendationUiState(), onUiEvent = {})
    }
}
