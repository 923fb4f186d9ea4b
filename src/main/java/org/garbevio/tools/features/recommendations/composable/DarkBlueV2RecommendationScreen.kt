/*
 * Renders a full-screen recommendation page with four parts: a close button, a header card with
 * title, description and image, a list of actions whose state follows a completed count, and a
 * bordered warning note. Data comes in only through RecommendationUiState. User input goes out
 * only through the single onUiEvent callback. System back and the close button both send Back, and
 * tapping an available action sends ActionCardClick with that action. Each action's status is
 * derived in ActionsList from completedSubActions alone, so the status value passed into
 * CategoryGroupInfo is never read here.
 */
package org.garbevio.tools.features.recommendations.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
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
import org.garbevio.tools.core.model.CategorySet
import org.garbevio.tools.core.model.CategoryGroupInfo
import org.garbevio.tools.core.model.CategoryGroupInfoStatus
import org.garbevio.tools.core.model.CategoryToCheck
import org.garbevio.tools.core.ui.composable.AppButton
import org.garbevio.tools.core.ui.composable.LightStatusBar
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.recommendations.model.DarkBlueV2Screen
import org.garbevio.tools.features.recommendations.model.RecommendationUiEvent
import org.garbevio.tools.features.recommendations.model.RecommendationUiState

/**
 * Stateless screen: it holds no state of its own and redraws from whatever uiState the caller
 * passes, leaving all navigation decisions to the receiver of onUiEvent.
 */
@Composable
fun DarkBlueV2RecommendationScreen(
    uiState: RecommendationUiState,
    onUiEvent: (RecommendationUiEvent) -> Unit,
) {
    // Intercepts system back so it produces the same Back event as the close button, rather than
    // letting the platform pop the screen directly.
    BackHandler { onUiEvent(RecommendationUiEvent.Back) }
    LightStatusBar()
    // Scaffold gets zero content insets so it adds none itself. In the Box below, background runs
    // before systemBarsPadding, so the colour fills behind the system bars while the content is
    // still kept clear of them.
    Scaffold(
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPaddings ->
        Box(
            modifier = Modifier
                .padding(innerPaddings)
                .fillMaxSize()
                .background(appColors().emphasisHigh)
                .systemNavBarColor(appColors().emphasisHigh)
                .systemBarsPadding()
                .padding(horizontal = 16.dp),
        ) {
            // Scrolling keeps the warning note reachable when the action list is taller than the
            // screen. Sections are spaced 16dp apart and centred unless a child aligns itself.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // align(End) overrides the column's centre alignment for this button alone,
                // pinning it to the right edge.
                CloseButton(
                    onClick = { onUiEvent(RecommendationUiEvent.Back) },
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = 5.dp),
                )
                // The cast throws ClassCastException if uiState.screen is any other screen type,
                // so this composable must only be given DarkBlueV2Screen states.
                ActionGroupDescription(
                    image = (uiState.screen as DarkBlueV2Screen).image,
                    title = uiState.screen.title,
                    description = uiState.screen.description,
                )
                ActionsList(
                    info = uiState.categoryGroupInfo,
                    onActionClick = { action -> onUiEvent(RecommendationUiEvent.ActionCardClick(action)) },
                )
                // The heading is a fixed string resource; only the body text varies with the
                // screen.
                WarningMessage(
                    title = R.string.scan_recommendation_attention_label,
                    message = uiState.screen.message,
                )
            }
        }
    }
}

/**
 * Tint Unspecified draws the drawable in its own colours instead of the icon button's content
 * colour.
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
            painter = painterResource(R.drawable.close),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}

/**
 * Takes resource ids rather than strings, resolving them here with stringResource and
 * painterResource.
 */
@Composable
private fun ActionGroupDescription(
    image: Int,
    title: Int,
    description: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(appColors().primary, RoundedCornerShape(10.dp))
    ) {
        // Limited to 60% of the card width, like the description, so the text stays clear of the
        // image on the right.
        Text(
            text = stringResource(title),
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .padding(start = 12.dp, top = 21.dp),
            color = appColors().surface,
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
        )
        // The image is drawn first and aligned bottom-end, so the description text is laid over it
        // on the left and the image hugs the card's lower corner.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomEnd),
            )
            Text(
                text = stringResource(description),
                modifier = Modifier
                    .padding(start = 12.dp, top = 6.dp, bottom = 21.dp)
                    .fillMaxWidth(0.6f),
                color = appColors().surface,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 16.sp,
                ),
            )
        }
    }
}

/**
 * Produces one card per action in categorySet order, with the card's content chosen by the
 * action's position relative to the completed count.
 */
@Composable
private fun ActionsList(
    info: CategoryGroupInfo,
    onActionClick: (CategoryToCheck) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        info.categorySet.actions.forEachIndexed { index, check ->
            // Actions before the completed count are done, the next one is available, later ones stay locked
            val status: CategoryGroupInfoStatus = when {
                // Example: with three actions and completedSubActions = 1, index 0 is COMPLETED,
                // index 1 AVAILABLE, index 2 LOCKED. A count of 0 makes the first action
                // available. A count equal to or above the list size marks every action completed
                // and none available, and a negative count locks them all.
                index > info.completedSubActions -> CategoryGroupInfoStatus.LOCKED
                index < info.completedSubActions -> CategoryGroupInfoStatus.COMPLETED
                else -> CategoryGroupInfoStatus.AVAILABLE
            }

            // Every card shares the same background and padding; only the content inside changes
            // with status.
            Box(
                modifier = Modifier
                    .background(appColors().surface, RoundedCornerShape(10.dp))
                    .padding(16.dp)
            ) {
                // The else branch is reached for AVAILABLE, the only status that gets a clickable
                // button.
                when (status) {
                    CategoryGroupInfoStatus.LOCKED -> DisabledAction(check)
                    CategoryGroupInfoStatus.COMPLETED -> CompletedAction(check)
                    else -> AvailableAction(check, onActionClick)
                }
            }
        }
    }
}

/**
 * Only this variant forwards a click, passing back the same CategoryToCheck it displays so the
 * caller knows which action was chosen.
 */
@Composable
private fun AvailableAction(
    check: CategoryToCheck,
    onClick: (CategoryToCheck) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(check.title),
            color = appColors().text,
            style = MaterialTheme.typography.labelLarge,
        )
        // statusBlue is given both as the button colour and to backgroundFlashEffect, so the two
        // use the same colour.
        AppButton(
            text = stringResource(R.string.action_execute),
            onClick = { onClick(check) },
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .backgroundFlashEffect(appColors().statusBlue),
            color = appColors().statusBlue,
        )
    }
}

/**
 * weight(1f) lets the title take all remaining width and wrap, keeping the lock icon pinned at the
 * right edge.
 */
@Composable
private fun DisabledAction(
    check: CategoryToCheck,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(check.title),
            modifier = Modifier.weight(1f),
            color = appColors().text,
            style = MaterialTheme.typography.labelLarge,
        )
        Icon(
            painter = painterResource(R.drawable.unavailable_category_pink),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}

/**
 * Same layout as DisabledAction; only the trailing icon differs.
 */
@Composable
private fun CompletedAction(
    check: CategoryToCheck,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(check.title),
            modifier = Modifier.weight(1f),
            color = appColors().text,
            style = MaterialTheme.typography.labelLarge,
        )
        Icon(
            painter = painterResource(R.drawable.completed),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}

@Composable
private fun WarningMessage(
    title: Int,
    message: Int,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The first vertical padding spaces the box from its neighbours
    // outside the border, while the padding after border insets the text within it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp)
            .border(
                BorderStroke(0.5.dp, appColors().surface),
                shape = RoundedCornerShape(6.dp)
            )
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(title),
            modifier = Modifier.fillMaxWidth(),
            color = appColors().surface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
        // Uses emphasisMedium rather than surface, so the message reads as secondary to the
        // heading.
        Text(
            text = stringResource(message),
            modifier = Modifier.fillMaxWidth(),
            color = appColors().emphasisMedium,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall.copy(
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            ),
        )
    }
}

/**
 * With completedSubActions = 1, the preview shows the first AppPermissions action as completed and
 * the second, if present, as available. The LOCKED status passed here has no effect on the list.
 */
@Preview
@Composable
private fun DarkBlueV2RecommendationScreenPreview() {
    MonitoringToolsTheme {
        DarkBlueV2RecommendationScreen(
            uiState = RecommendationUiState(
                screen = DarkBlueV2Screen.FileManager,
                categoryGroupInfo = CategoryGroupInfo(CategorySet.AppPermissions, CategoryGroupInfoStatus.LOCKED, 1),
            ),
            onUiEvent = {}
        )
    }
}
