/*
 * Draws one recommendation screen: a close button, a header with an image, a title and a
 * description, a list of action steps and a warning message. LightBlueRecommendationScreen is the
 * public entry point. It reads everything from uiState on each recomposition and keeps no state of
 * its own besides the scroll position. The system back gesture and the close button both send
 * RecommendationUiEvent.Back. Each step is drawn as completed, current or locked, based on
 * categoryGroupInfo.completedSubActions, and only the current step gets a button that sends
 * ActionCardClick with that step.
 */
package org.garbevio.tools.features.recommendations.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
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
import org.garbevio.tools.features.recommendations.model.LightBlueScreen
import org.garbevio.tools.features.recommendations.model.RecommendationUiEvent
import org.garbevio.tools.features.recommendations.model.RecommendationUiState

/**
 * Stacks two children in a Box, with the text column drawn after the image so it lies on top of
 * it. The image spans the full width, is capped at 50dp tall and is scaled with Fit so it is never
 * cropped. The column is pinned to the bottom centre, takes 60% of the width and is lifted 40dp
 * from the bottom. All three parameters are resource ids.
 */
@Composable
private fun ActionGroupHeader(
    image: Int,
    title: Int,
    description: Int,
    modifier: Modifier = Modifier
) = Box(modifier.fillMaxWidth()) {
    Image(
        painter = painterResource(image),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 50.dp),
        contentScale = ContentScale.Fit,
    )

    Column(
        Modifier
            .fillMaxWidth(0.6f)
            .padding(horizontal = 24.dp)
            .padding(bottom = 40.dp)
            .align(Alignment.BottomCenter),
        verticalArrangement = Arrangement.spacedBy(11.dp),
    ) {
        Text(
            stringResource(title),
            color = appColors().emphasisHigh,
            style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Black)
        )
        Text(
            stringResource(description),
            color = appColors().emphasisMedium,
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        )
    }
}

/**
 * Shows a heading with the number of actions formatted into the steps string, then one rounded
 * surface card per action, in list order.
 */
@Composable
private fun ActionsList(
    info: CategoryGroupInfo,
    onActionClick: (CategoryToCheck) -> Unit,
    modifier: Modifier = Modifier
) = Column(modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
    Text(
        stringResource(R.string.scan_recommendation_steps_holder, info.categorySet.actions.size),
        Modifier.padding(13.dp, 6.dp),
        color = appColors().surface,
        style = MaterialTheme.typography.labelMedium.copy(fontSize = 16.sp),
    )

    // With four actions and completedSubActions = 2, indices 0 and 1 are COMPLETED, 2 is AVAILABLE
    // and 3 is LOCKED. A count of zero leaves only the first step available. A count equal to or
    // above the list size marks every step completed, so no button is shown. A negative count
    // locks every step.
    for ((index, check) in info.categorySet.actions.withIndex()) {
        // steps before the completed count are done, the step at it is the current one, later ones are locked
        val status = when {
            index > info.completedSubActions -> CategoryGroupInfoStatus.LOCKED
            index < info.completedSubActions -> CategoryGroupInfoStatus.COMPLETED
            else -> CategoryGroupInfoStatus.AVAILABLE
        }
        Box(
            Modifier.background(appColors().surface, RoundedCornerShape(10.dp)).padding(16.dp),
        ) {
            // Given the when above, only AVAILABLE reaches the else branch.
            when (status) {
                CategoryGroupInfoStatus.LOCKED -> DisabledAction(check)
                CategoryGroupInfoStatus.COMPLETED -> CompletedAction(check)
                else -> AvailableAction(check, onActionClick)
            }
        }
    }
}

/**
 * Only this variant can start an action. The click hands back the same check it was built with, so
 * the caller can tell which step was chosen.
 */
@Composable
private fun AvailableAction(
    check: CategoryToCheck,
    onClick: (CategoryToCheck) -> Unit,
    modifier: Modifier = Modifier
) = Column(
    modifier,
    verticalArrangement = Arrangement.spacedBy(10.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Text(
        stringResource(check.title),
        color = appColors().text,
        style = MaterialTheme.typography.labelLarge,
    )
    AppButton(
        text = stringResource(R.string.action_execute),
        onClick = { onClick(check) },
        Modifier
            .fillMaxWidth()
            .height(36.dp)
            .backgroundFlashEffect(appColors().primary)
    )
}

/**
 * The close icon has no content description.
 */
@Composable
private fun CloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    IconButton(onClick, modifier) {
        Icon(Icons.Default.Close, null)
    }
}

/**
 * The title takes all the width left over through weight(1f), which pushes the icon to the end of
 * the row. Color.Unspecified draws the drawable in its own colours instead of tinting it.
 */
@Composable
private fun CompletedAction(
    check: CategoryToCheck,
    modifier: Modifier = Modifier
) = Row(
    modifier.fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
) {
    Text(
        stringResource(check.title),
        Modifier.weight(1f),
        color = appColors().text,
        style = MaterialTheme.typography.labelLarge
    )
    Icon(
        painterResource(R.drawable.completed),
        null,
        tint = Color.Unspecified
    )
}

/**
 * Uses the same layout as CompletedAction with a different icon. It has no click handler, so a
 * locked step cannot be triggered from here.
 */
@Composable
private fun DisabledAction(
    check: CategoryToCheck,
    modifier: Modifier = Modifier
) = Row(
    modifier.fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
) {
    Text(
        stringResource(check.title),
        Modifier.weight(1f),
        color = appColors().text,
        style = MaterialTheme.typography.labelLarge,
    )
    Icon(
        painterResource(R.drawable.unavailable_category_pink),
        null,
        tint = Color.Unspecified
    )
}

/**
 * Hosts the whole screen. It only sends events through onUiEvent and does not change uiState
 * itself.
 */
@Composable
fun LightBlueRecommendationScreen(
    uiState: RecommendationUiState,
    onUiEvent: (RecommendationUiEvent) -> Unit,
) {
    // Sends system back presses through onUiEvent instead of the default back handling, so they
    // match the close button.
    BackHandler { onUiEvent(RecommendationUiEvent.Back) }
    // With zero content insets, innerPaddings is zero, and the Box's systemBarsPadding handles the
    // system bars instead. The background is set before that padding, so it also fills behind the
    // bars.
    Scaffold(
        contentWindowInsets = WindowInsets(0),
    ) { innerPaddings ->
        Box(
            Modifier.padding(innerPaddings)
                .fillMaxSize()
                .background(appColors().background, RectangleShape)
                .systemNavBarColor(appColors().emphasisHigh)
                .systemBarsPadding()
        ) {
            Column(
                Modifier.fillMaxHeight()
                    .align(Alignment.TopCenter)
                    .padding(top = 5.dp)
            ) {
                // Aligned to End inside the column, so the button sits at the right edge in
                // left-to-right layouts.
                CloseButton(
                    onClick = { onUiEvent(RecommendationUiEvent.Back) },
                    modifier = Modifier.align(Alignment.End)
                )
                // The cast throws ClassCastException unless uiState.screen is a LightBlueScreen,
                // so this screen must only be shown for that screen type.
                ActionGroupHeader(
                    image = (uiState.screen as LightBlueScreen).image,
                    title = uiState.screen.title,
                    description = uiState.screen.description,
                )
                // The lower panel has rounded top corners only. The scroll modifier comes after
                // the background, so the panel stays fixed while the action list and the warning
                // scroll together inside it. rememberScrollState keeps the scroll position across
                // recompositions.
                Column(
                    Modifier
                        .background(appColors().emphasisHigh, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                        .padding(16.dp, 10.dp)
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Wraps each chosen action in an ActionCardClick event.
                    ActionsList(
                        info = uiState.categoryGroupInfo,
                        onActionClick = { action ->
                            onUiEvent(RecommendationUiEvent.ActionCardClick(action))
                        }
                    )
                    // The message is a string resource id read from the same screen object as the
                    // header.
                    WarningMessage(
                        icon = R.drawable.ic_warning,
                        text = uiState.screen.message,
                    )
                }
            }
        }
    }
}

@Composable
private fun LightBlueRecommendationScreenPreview() = MonitoringToolsTheme(false) {
}

/**
 * Shows the icon in its own colours and the text in the primary colour. The text takes the rest of
 * the row through weight(1f), so long messages wrap instead of pushing the icon out. Both icon and
 * text are resource ids.
 */
@Composable
private fun WarningMessage(
    icon: Int,
    text: Int,
    modifier: Modifier = Modifier
) = Row(
    modifier
        .background(appColors().surface, RoundedCornerShape(10.dp))
        .padding(13.dp, 16.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp)
) {
    Icon(painterResource(icon), null, tint = Color.Unspecified)
    Text(
        stringResource(text),
        modifier = Modifier.weight(1f),
        color = appColors().primary,
        style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    )
}
