/*
 * Renders one recommendation step as a full screen: a title bar with a close button, a
 * description, and a card that holds a scrollable list of actions and a warning box, with an image
 * drawn above the card. Texts and the image come from uiState.screen, and action progress comes
 * from uiState.categoryGroupInfo. Each action's state is set by comparing its position with the
 * completed count, and that state picks how its row looks. User input leaves only through
 * onUiEvent: system back and the close button both send Back, and an action's execute button sends
 * ActionCardClick with that action.
 */
package org.garbevio.tools.features.recommendations.composable

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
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
import androidx.compose.foundation.layout.padding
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
import org.garbevio.tools.features.recommendations.model.LightBlueV3Screen
import org.garbevio.tools.features.recommendations.model.RecommendationUiEvent
import org.garbevio.tools.features.recommendations.model.RecommendationUiState

/**
 * Shows the screen description at 60% of the width, with a 45dp gap below that comes before the
 * 20dp spacer in the screen.
 */
@Composable
private fun ActionGroupHeader(
    @StringRes description: Int,
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(description),
        modifier = modifier
            .fillMaxWidth(0.6f)
            .padding(horizontal = 24.dp)
            .padding(bottom = 45.dp),
        color = appColors().emphasisMedium,
        style = MaterialTheme.typography.bodySmall.copy(
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
        ),
    )
}


@Composable
private fun ActionsList(
    categoryGroupInfo: CategoryGroupInfo,
    onActionClick: (CategoryToCheck) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        val actions = categoryGroupInfo.categorySet.actions
        actions.forEachIndexed { index, check ->
            // Actions before the completed count are done, the next one is open, later ones are locked
            val status = when {
                // Example: with four actions and completedSubActions = 2, indices 0 and 1 are
                // COMPLETED, index 2 is AVAILABLE and index 3 is LOCKED. With a count of 0, only
                // the first action has a button. With a count equal to or above the list size,
                // every row is COMPLETED and no button is shown.
                index > categoryGroupInfo.completedSubActions -> CategoryGroupInfoStatus.LOCKED
                index < categoryGroupInfo.completedSubActions -> CategoryGroupInfoStatus.COMPLETED
                else -> CategoryGroupInfoStatus.AVAILABLE
            }

            // Each row gets its own rounded surface box, so the three row styles share the same
            // card look and padding.
            Box(
                modifier = Modifier
                    .background(appColors().surface, RoundedCornerShape(10.dp))
                    .padding(16.dp),
                contentAlignment = Alignment.TopCenter,
            ) {
                // The else branch is reached only by AVAILABLE, the one status the when above
                // leaves.
                when (status) {
                    CategoryGroupInfoStatus.LOCKED -> DisabledAction(check)
                    CategoryGroupInfoStatus.COMPLETED -> CompletedAction(check)
                    else -> AvailableAction(check, onActionClick)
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
            stringResource(categoryToCheck.title),
            color = appColors().text,
            style = MaterialTheme.typography.labelLarge,
        )

        val label = stringResource(R.string.action_execute)
        // The click passes back the same CategoryToCheck that was given to this row, so the screen
        // can tell which action was run.
        AppButton(
            text = label,
            onClick = { onClick(categoryToCheck) },
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .backgroundFlashEffect(appColors().statusBlue),
            color = appColors().statusBlue,
        )
    }
}

@Composable
private fun CloseButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The icon has a null content description.
    IconButton(onClick, modifier = modifier) {
        Icon(Icons.Default.Close, null)
    }
}

@Composable
private fun CompletedAction(
    categoryToCheck: CategoryToCheck,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            stringResource(categoryToCheck.title),
            modifier = Modifier.weight(1f),
            color = appColors().text,
            style = MaterialTheme.typography.labelLarge,
        )
        // Color.Unspecified applies no tint, so the drawable keeps its own colors.
        Icon(painterResource(R.drawable.completed), null, tint = Color.Unspecified)
    }
}


/**
 * Built like CompletedAction, but shows the unavailable icon and has no click handling.
 */
@Composable
private fun DisabledAction(
    categoryToCheck: CategoryToCheck,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            stringResource(categoryToCheck.title),
            modifier = Modifier.weight(1f),
            color = appColors().text,
            style = MaterialTheme.typography.labelLarge,
        )
        Icon(painterResource(R.drawable.unavailable_category), null, tint = Color.Unspecified)
    }
}


@Composable
fun LightBlueV3RecommendationScreen(
    uiState: RecommendationUiState,
    onUiEvent: (RecommendationUiEvent) -> Unit,
) {
    // Kept by remember and keyed on onUiEvent, so the same lambda is reused across recompositions
    // until the handler changes. The system back handler and the close button share it.
    val onBack = remember(onUiEvent) { { onUiEvent(RecommendationUiEvent.Back) } }
    BackHandler(onBack = onBack)
    // Callers must only show this composable when uiState.screen is a LightBlueV3Screen; any other
    // type makes this cast throw ClassCastException.
    val screen = uiState.screen as LightBlueV3Screen
    // Loaded here because painterResource is composable and cannot be called inside the drawBehind
    // lambda, which only reads the painter.
    val backgroundImage = painterResource(screen.image)

    // Zero content insets stop the Scaffold from adding system bar padding. The column's
    // background is applied before statusBarsPadding, so the background still fills the area
    // behind the status bar.
    Scaffold(
        contentWindowInsets = WindowInsets(0),
    ) { innerPaddings ->
        Column(
            modifier = Modifier
                .padding(innerPaddings)
                .fillMaxSize()
                .background(appColors().background)
                .systemNavBarColor(appColors().emphasisHigh)
                .statusBarsPadding(),
        ) {
            TopBar(
                title = screen.title,
                onCloseClick = onBack
            )
            ActionGroupHeader(screen.description)

            Spacer(Modifier.height(20.dp))

            Column(
                modifier = Modifier
                    .drawBehind {
                        // The image sits above the card and overlaps its top by 35dp
                        val bottomOffset = 35.dp.toPx()
                        // Moves the image up by its own height minus 35dp, so its bottom edge
                        // lands 35dp below the card's top edge. Example: an image 200px tall at a
                        // density of 2 gives 35dp = 70px and an offset of 130px, so the image
                        // covers y = -130 to 70 in the card's coordinates.
                        val backgroundOffset =
                            backgroundImage.intrinsicSize.height - bottomOffset

                        translate(top = -backgroundOffset) {
                            with(backgroundImage) {
                                // The image is drawn at the card's width but at its own intrinsic
                                // height, so its height does not follow the card's height.
                                draw(Size(size.width, backgroundImage.intrinsicSize.height))
                            }
                        }
                    }
                    .background(
                        color = appColors().emphasisHigh,
                        RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
                    )
                    .padding(horizontal = 16.dp, vertical = 16.dp)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Each click is wrapped in ActionCardClick; this screen does not change the
                // completed count itself.
                ActionsList(
                    categoryGroupInfo = uiState.categoryGroupInfo,
                    onActionClick = { action -> onUiEvent(RecommendationUiEvent.ActionCardClick(action)) },
                )

                // Placed inside the same scrolling column as the actions, so a long list pushes
                // the warning down and the two scroll together.
                WarningMessage(screen.message)
            }
        }
    }
}

/**
 * Shows the Permissions screen inside the app theme with a no-op event handler, so taps in it do
 * nothing.
 */
@Composable
private fun LightBlueV3RecommendationScreenPreview() {
    MonitoringToolsTheme {
        LightBlueV3RecommendationScreen(RecommendationUiState(LightBlueV3Screen.Permissions), {})
    }
}

@Composable
private fun TopBar(
    @StringRes title: Int,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The weight makes the title take the leftover width, which pushes the close button to the
        // end of the row.
        Text(
            text = stringResource(title),
            color = appColors().emphasisHigh,
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Black),
            modifier = Modifier
                .padding(start = 24.dp)
                .weight(1f)
        )
        CloseButton(onClick = onCloseClick)
    }
}

@Composable
private fun WarningMessage(
    @StringRes text: Int,
    modifier: Modifier = Modifier,
) {
    // A fixed attention label is shown above the screen-specific message, with both inside one
    // rounded surface box.
    Column(
        modifier = modifier
            .background(appColors().surface, RoundedCornerShape(10.dp))
            .padding(horizontal = 13.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            stringResource(R.string.scan_recommendation_attention_label),
            color = appColors().emphasisHigh,
            style = MaterialTheme.typography.labelLarge
        )

        Text(
            text = stringResource(text),
            color = appColors().primary,
            style = MaterialTheme.typography.bodySmall.copy(
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
        )
    }
}
