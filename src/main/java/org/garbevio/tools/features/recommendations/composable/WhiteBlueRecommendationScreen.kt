/*
 * Draws a scrollable recommendation screen with a title bar, an image, a description and a list of
 * actions, and reports every user input to the caller as a RecommendationUiEvent. Data flows down
 * from RecommendationUiState: the title, image and description come from uiState.screen, and the
 * action list comes from categoryGroupInfo. Each action's status comes from comparing its index
 * with completedSubActions, and that status picks one of three private row composables. Only the
 * available row gets the click callback. The screen keeps no state of its own except a remembered
 * scroll position.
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
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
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
import org.garbevio.tools.features.recommendations.model.WhiteBlueScreen

@Composable
fun WhiteBlueRecommendationScreen(
    uiState: RecommendationUiState,
    onUiEvent: (RecommendationUiEvent) -> Unit
) {
    // System back sends the same Back event as the close button, so the caller handles navigation
    // for both in one place.
    BackHandler { onUiEvent(RecommendationUiEvent.Back) }

    // Zero content insets stop the Scaffold from padding for system bars itself. The Box below
    // handles the navigation bar with navigationBarsPadding, and because the background is applied
    // before that padding, the fill also covers the inset area.
    Scaffold(
        contentWindowInsets = WindowInsets(0.dp),
    ) { innerPaddings ->
        Box(
            modifier = Modifier
                .padding(innerPaddings)
                .fillMaxSize()
                .background(appColors().background, RectangleShape)
                .systemNavBarColor(appColors().background)
                .navigationBarsPadding()
                .padding(horizontal = 16.dp), contentAlignment = Alignment.TopCenter
        ) {
            // Remembered so the scroll offset survives recomposition.
            val scrollableState = rememberScrollState()
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollableState)
                    .padding(top = 5.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The screen must be a WhiteBlueScreen. Any other screen type makes this cast throw
                // ClassCastException.
                TopBar(
                    title = (uiState.screen as WhiteBlueScreen).title,
                    onCloseClick = { onUiEvent(RecommendationUiEvent.Back) })

                Spacer(modifier = Modifier.weight(1f))

                // After the cast in the TopBar call, uiState.screen is smart-cast to
                // WhiteBlueScreen, so image and description are read from that same screen. A null
                // contentDescription means accessibility services skip the image.
                Image(
                    painter = painterResource(uiState.screen.image),
                    contentDescription = null
                )

                // The heading is always the fixed attention label, and only the body text changes
                // with the screen.
                ActionGroupDescription(
                    R.string.scan_recommendation_attention_label,
                    uiState.screen.description
                )

                // Every action event starts here, but only rows in the AVAILABLE state wire up the
                // click.
                ActionsList(
                    uiState.categoryGroupInfo,
                    onActionClick = { onUiEvent(RecommendationUiEvent.ActionCardClick(it)) })
            }
        }
    }
}

@Composable
private fun ActionsList(
    categoryGroupInfo: CategoryGroupInfo,
    onActionClick: (CategoryToCheck) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Index versus completedSubActions gives the status. For example, with four actions and
        // completedSubActions = 2, indices 0 and 1 are COMPLETED, 2 is AVAILABLE and 3 is LOCKED.
        // A value of 0 leaves the first action available and the rest locked. A value at or above
        // the list size marks every action completed and none available, and a negative value
        // locks them all.
        categoryGroupInfo.categorySet.actions.forEachIndexed { index, check ->
            val categoryStatus: CategoryGroupInfoStatus = when {
                index > categoryGroupInfo.completedSubActions -> CategoryGroupInfoStatus.LOCKED
                index < categoryGroupInfo.completedSubActions -> CategoryGroupInfoStatus.COMPLETED
                else -> CategoryGroupInfoStatus.AVAILABLE
            }

            Box(
                modifier = Modifier
                    .background(
                        appColors().surface,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .padding(16.dp), contentAlignment = Alignment.TopCenter
            ) {
                // The else branch covers AVAILABLE and any other CategoryGroupInfoStatus value,
                // and it is the only branch that passes onActionClick on.
                when (categoryStatus) {
                    CategoryGroupInfoStatus.LOCKED -> DisabledAction(check)
                    CategoryGroupInfoStatus.COMPLETED -> CompletedAction(check)
                    else ->
                        AvailableAction(check, onActionClick)
                }

            }
        }
    }
}


/**
 * Shows the action title above a full-width execute button 36dp tall. The button returns the same
 * CategoryToCheck it was built with, so the caller's ActionCardClick event knows which action was
 * run.
 */
@Composable
private fun AvailableAction(
    categoryToCheck: CategoryToCheck,
    onClick: (CategoryToCheck) -> Unit,
    modifier: Modifier = Modifier
) {
    val typography = MaterialTheme.typography
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        Text(
            text = stringResource(categoryToCheck.title),
            style = typography.labelLarge,
            color = appColors().text
        )

        AppButton(
            text = stringResource(R.string.action_execute),
            onClick = { onClick(categoryToCheck) },
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .backgroundFlashEffect(appColors().primary),
        )
    }
}

/**
 * Shows the title and a completed icon in one row. The title's weight(1f) takes the free width,
 * which pushes the icon to the right edge. There is no click handler, so a finished action cannot
 * be started again from this row.
 */
@Composable
private fun CompletedAction(
    categoryToCheck: CategoryToCheck,
    modifier: Modifier = Modifier
) {
    val typography = MaterialTheme.typography
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(categoryToCheck.title),
            style = typography.labelLarge,
            color = appColors().text,
            modifier = Modifier.weight(1f)
        )
        // Color.Unspecified leaves the drawable's own colors as they are instead of tinting it.
        Icon(
            painter = painterResource(R.drawable.completed),
            null,
            tint = Color.Unspecified
        )
    }
}

/**
 * Uses the same row layout as CompletedAction but shows the unavailable icon. It also has no click
 * handler, so locked actions cannot be started from this screen.
 */
@Composable
private fun DisabledAction(
    categoryToCheck: CategoryToCheck,
    modifier: Modifier = Modifier
) {
    val typography = MaterialTheme.typography
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(categoryToCheck.title),
            style = typography.labelLarge,
            color = appColors().text,
            modifier = Modifier.weight(1f)
        )
        Icon(
            painter = painterResource(R.drawable.unavailable_category),
            null,
            tint = Color.Unspecified
        )
    }
}

/**
 * Both parameters are string resource ids, resolved here with stringResource. The title is drawn
 * bold in the primary color, and the description uses bodySmall set to 13sp medium weight; both
 * are centred across the full width.
 */
@Composable
private fun ActionGroupDescription(
    @StringRes title: Int,
    @StringRes description: Int,
    modifier: Modifier = Modifier
) {
    val typography = MaterialTheme.typography
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 20.dp)
    ) {

        Text(
            text = stringResource(title),
            style = typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
            color = appColors().primary,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )

        Text(
            text = stringResource(description),
            style = typography.bodySmall.copy(fontSize = 13.sp, fontWeight = FontWeight.Medium),
            color = appColors().emphasisHigh,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * An icon-only button with a null content description. Its tint follows emphasisHigh, unlike the
 * untinted status icons.
 */
@Composable
private fun CloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(
        onClick = onClick,
        content = {
            Icon(
                painter = painterResource(R.drawable.close),
                contentDescription = null,
                tint = appColors().emphasisHigh,
            )
        },
        modifier = modifier
    )
}

/**
 * The title is a string resource id. Its weight(1f) fills the row so the close button sits at the
 * end, and the 10dp spacing keeps a long title from touching the button.
 */
@Composable
private fun TopBar(title: Int, onCloseClick: () -> Unit, modifier: Modifier = Modifier) {
    val typography = MaterialTheme.typography
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        modifier = modifier
    ) {
        Text(
            text = stringResource(title),
            style = typography.headlineSmall,
            color = appColors().emphasisHigh,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(1f)
        )

        CloseButton(onCloseClick)
    }
}

/**
 * Wraps empty content in the app theme, so the preview renders no part of this screen.
 */
@Preview(name = "Light Theme")
@Composable
private fun WhiteBlueRecommendationScreenPreview() {
    MonitoringToolsTheme {
    }
}
