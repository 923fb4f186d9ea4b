/*
 * Renders a recommendation screen from a RecommendationUiState whose screen must be a
 * LightBlueV2Screen, and reports every user action through the single onUiEvent callback. The top
 * composable stacks a title bar, a description and a rounded, scrollable card. The screen's image
 * is painted behind that card, and the card holds an ActionsList followed by a WarningMessage.
 * ActionsList compares each action's index with completedSubActions to pick one of three
 * per-action composables. Both system back and the close button emit RecommendationUiEvent.Back,
 * and only the available action's button emits ActionCardClick.
 */
package org.garbevio.tools.features.recommendations.composable

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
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
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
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
import org.garbevio.tools.features.recommendations.model.LightBlueV2Screen
import org.garbevio.tools.features.recommendations.model.RecommendationUiEvent
import org.garbevio.tools.features.recommendations.model.RecommendationUiState

@Composable
fun LightBlueV2RecommendationScreen(
    uiState: RecommendationUiState,
    onUiEvent: (RecommendationUiEvent) -> Unit,
) {
    // System back is consumed here and turned into the same Back event the close button sends, so
    // the caller handles both exits in one place.
    BackHandler {
        onUiEvent(RecommendationUiEvent.Back)
    }

    // This is an unchecked cast: any other screen type throws ClassCastException, so this
    // composable may only be shown for LightBlueV2Screen states.
    val screen = uiState.screen as LightBlueV2Screen
    val backgroundImage = painterResource(screen.image)
    // Zero content insets stop the Scaffold from padding for system bars; statusBarsPadding on the
    // column below handles the top edge instead.
    Scaffold(contentWindowInsets = WindowInsets(0, 0, 0, 0)) { innerPaddings ->
        Column(
            modifier = Modifier
                .padding(innerPaddings)
                .fillMaxSize()
                .background(appColors().background)
                .systemNavBarColor(appColors().emphasisHigh)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopBar(screen.title, onCloseClick = { onUiEvent(RecommendationUiEvent.Back) })
            ActionGroupHeader(screen.description)
            Column(
                modifier = Modifier
                    // Draws the image above the card so that only its bottom 76dp overlap the card's top
                    .drawBehind {
                        // The offset moves the image up by its intrinsic height minus 76dp. For
                        // example, at density 3 an image 600px tall gives offsetY = -(600 - 228) =
                        // -372, so it is drawn from y = -372 to y = 228 relative to the card's
                        // top. Nothing clips this drawing, so the part above the card shows in the
                        // header area.
                        val offsetY = -(backgroundImage.intrinsicSize.height - 76.dp.toPx())
                        translate(top = offsetY) {
                            with(backgroundImage) {
                                // The width is stretched to the card's width while the height
                                // stays intrinsic, so the image's aspect ratio is not kept when
                                // the card is wider or narrower than the image.
                                draw(Size(size.width, backgroundImage.intrinsicSize.height))
                            }
                        }
                    }
                    .background(appColors().emphasisHigh, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                    .padding(horizontal = 16.dp, vertical = 10.dp)
                    .fillMaxHeight()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Only the available action renders a button, so this lambda fires only for that
                // one action.
                ActionsList(uiState.categoryGroupInfo, onActionClick = { action ->
                    onUiEvent(RecommendationUiEvent.ActionCardClick(action))
                })
                WarningMessage(R.drawable.notification_bell, screen.message)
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
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The count passed to the format string is the total number of actions, not the number
        // still to do.
        val message = stringResource(
            R.string.scan_recommendation_steps_holder,
            categoryGroupInfo.categorySet.actions.size
        )
        Text(
            message, modifier = Modifier.padding(horizontal = 13.dp, vertical = 6.dp),
            color = appColors().surface,
            style = MaterialTheme.typography.labelMedium.copy(fontSize = 16.sp),
        )
        // For example, with 4 actions and completedSubActions = 2, indexes 0 and 1 are COMPLETED,
        // 2 is AVAILABLE and 3 is LOCKED. At most one index can equal the counter, so at most one
        // action is available. If the counter is at least the list size, none is available; if it
        // is negative, all are locked.
        categoryGroupInfo.categorySet.actions.forEachIndexed { index, it ->
            val status = if (index > categoryGroupInfo.completedSubActions) CategoryGroupInfoStatus.LOCKED else {
                if (index < categoryGroupInfo.completedSubActions) CategoryGroupInfoStatus.COMPLETED else CategoryGroupInfoStatus.AVAILABLE
            }
            // Each action card gets its own surface-coloured rounded background with 16dp of inner
            // padding; the background comes before the padding so the colour fills the padding
            // too.
            val bg = Modifier.background(
                color = appColors().surface,
                shape = RoundedCornerShape(10.dp)
            ).padding(16.dp)
            Box(modifier = bg, contentAlignment = Alignment.TopCenter) {
                // The else branch covers AVAILABLE and any other status value, so any unmatched
                // status is shown as clickable.
                when (status) {
                    CategoryGroupInfoStatus.LOCKED -> DisabledAction(it)
                    CategoryGroupInfoStatus.COMPLETED -> CompletedAction(it)
                    else -> AvailableAction(it, onActionClick)
                }
            }
        }
    }
}

@Composable
private fun AvailableAction(
    categoryToCheck: CategoryToCheck,
    onClick: (CategoryToCheck) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(categoryToCheck.title), color = appColors().text,
            style = MaterialTheme.typography.labelLarge,
        )
        // The button hands the same CategoryToCheck back, which lets the caller tell which card
        // was pressed.
        AppButton(stringResource(R.string.action_execute),
            onClick = { onClick(categoryToCheck) },
            color = appColors().statusBlue,
            modifier = Modifier.fillMaxWidth().height(36.dp).backgroundFlashEffect(
                appColors().statusBlue
            )
        )
    }
}

@Composable
private fun DisabledAction(categoryToCheck: CategoryToCheck, modifier: Modifier = Modifier) {
    // The title's weight(1f) takes all remaining width, which keeps the locked icon pinned to the
    // right edge.
    Row(
        modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            stringResource(categoryToCheck.title), color = appColors().text,
            style = MaterialTheme.typography.labelLarge, modifier = Modifier.weight(1f)
        )
        // Unspecified tint draws the drawable in its own colours instead of the current content
        // colour.
        Icon(painterResource(R.drawable.unavailable_category_pink), null, tint = Color.Unspecified)
    }
}

@Composable
private fun CompletedAction(categoryToCheck: CategoryToCheck, modifier: Modifier = Modifier) {
    // This mirrors DisabledAction and differs only in the trailing icon.
    Row(
        modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            stringResource(categoryToCheck.title), color = appColors().text,
            style = MaterialTheme.typography.labelLarge, modifier = Modifier.weight(1f)
        )
        Icon(painterResource(R.drawable.completed), null, tint = Color.Unspecified)
    }
}

@Composable
private fun TopBar(@StringRes title: Int, onCloseClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The weight lets the title take the row's free space, so the close button stays at the
        // far right.
        Text(
            text = stringResource(title),
            modifier = Modifier.padding(start = 24.dp).weight(1f),
            color = appColors().emphasisHigh,
            style = MaterialTheme.typography.headlineSmall
        )
        CloseButton(onCloseClick)
    }
}

@Composable
private fun CloseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The icon is drawn at 25dp in emphasisHigh, the colour the title text also uses.
    IconButton(
        onClick, modifier,
        content = {
            Icon(
                Icons.Filled.Close, null, Modifier.size(25.dp),
                appColors().emphasisHigh
            )
        }
    )
}

@Composable
private fun ActionGroupHeader(@StringRes description: Int, modifier: Modifier = Modifier) {
    Text(
        text = stringResource(description),
        modifier = modifier.fillMaxWidth(0.6f).padding(horizontal = 24.dp).padding(bottom = 60.dp),
        color = appColors().emphasisMedium,
        style = MaterialTheme.typography.bodySmall.copy(fontSize = 13.sp, fontWeight = FontWeight.SemiBold),
    )
}

@Composable
private fun WarningMessage(@DrawableRes icon: Int, @StringRes text: Int, modifier: Modifier = Modifier) {
    // The background comes before the padding, so the light fill covers the padded area around the
    // text and icon.
    Row(
        modifier = modifier.background(
            color = Color(0xFFCDF8D2),
            RoundedCornerShape(10.dp)
        ).padding(horizontal = 13.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The 5dp vertical padding on the text offsets it against the icon, since the row aligns
        // its children to the top.
        Text(
            stringResource(text), modifier = Modifier.padding(vertical = 5.dp).weight(1f),
            color = appColors().emphasisHigh,
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp, fontWeight = FontWeight.SemiBold),
        )
        Icon(painterResource(icon), null, tint = Color.Unspecified)
    }
}

@Preview(showBackground = true)
@Composable
private fun LightBlueV2RecommendationScreenPreview() {
    MonitoringToolsTheme {
        // The preview passes a no-op handler, so back presses and clicks do nothing there.
        LightBlueV2RecommendationScreen(
            remember { RecommendationUiState(screen = LightBlueV2Screen.Permissions) },
            onUiEvent = {}
        )
    }
}
