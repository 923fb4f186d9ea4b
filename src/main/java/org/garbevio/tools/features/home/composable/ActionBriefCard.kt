/*
 * Renders a rounded card for one category group and picks its contents from the group's status. A
 * locked group shows its title and description beside a fixed icon. A completed or available group
 * shows its title, a completed-of-total action count and its description. Only the available
 * layout adds an execute button that calls the caller's onClick. The three private layouts emit
 * their rows and texts straight into the caller's column, so the card's column supplies their
 * stacking and spacing.
 */
package org.garbevio.tools.features.home.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.backgroundFlashEffect
import org.garbevio.tools.core.model.CategoryGroupInfo
import org.garbevio.tools.core.model.CategoryGroupInfoStatus
import org.garbevio.tools.core.model.CategorySet
import org.garbevio.tools.core.ui.composable.AppButton
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors

/**
 * The caller's modifier comes first in the chain, so any size or outer padding it sets sits
 * outside the rounded background.
 */
@Composable
fun ActionBriefCard(
    categoryGroupInfo: CategoryGroupInfo,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Background is applied before padding, so the surface color and 10dp corners cover the 16dp
    // inner padding too. The 8dp spacing separates the pieces each layout emits, such as a count
    // row, its description and the button.
    Column(
        modifier = modifier
            .background(appColors().surface, RoundedCornerShape(10.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Any status other than these three renders nothing, leaving an empty padded background.
        when (categoryGroupInfo.status) {
            CategoryGroupInfoStatus.LOCKED ->
                DisabledAction(categoryGroupInfo = categoryGroupInfo)

            CategoryGroupInfoStatus.COMPLETED ->
                CompletedAction(categoryGroupInfo = categoryGroupInfo)

            CategoryGroupInfoStatus.AVAILABLE ->
                AvailableAction(categoryGroupInfo = categoryGroupInfo, onClick = onClick)

            else -> {}
        }
    }
}

@Composable
private fun DisabledAction(categoryGroupInfo: CategoryGroupInfo) {
    // The text column takes weight 1f, so the icon is pushed to the row's end and keeps its own
    // size. The icon is centered vertically against both text lines.
    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                text = stringResource(categoryGroupInfo.categorySet.title),
                color = appColors().text,
                style = MaterialTheme.typography.bodyMedium,
            )
            Text(
                text = stringResource(categoryGroupInfo.categorySet.description),
                color = appColors().emphasisMedium,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = 13.sp
                ),
            )
        }
        // The drawable keeps its own colors
        Icon(
            painter = painterResource(R.drawable.unavailable_category),
            contentDescription = stringResource(categoryGroupInfo.categorySet.title),
            tint = Color.Unspecified,
        )
    }
}

@Composable
private fun CompletedAction(categoryGroupInfo: CategoryGroupInfo) {
    // The three texts use different styles and sizes, and alignByBaseline lines them up on their
    // first text baseline instead of their tops. The title's weight 1f pushes the label and count
    // to the right edge.
    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        Text(
            text = stringResource(categoryGroupInfo.categorySet.title),
            modifier = Modifier
                .weight(1f)
                .alignByBaseline(),
            color = appColors().text,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            text = stringResource(R.string.action_steps),
            modifier = Modifier
                .alignByBaseline(),
            color = appColors().emphasisMedium,
            style = MaterialTheme.typography.labelSmall.copy(
                fontSize = 12.sp
            ),
        )
        // The first format argument is the completed count and the second is the size of the set's
        // action list. With completedSubActions = 5, the first argument is 5. The count is drawn
        // in the primary color here and in the plain text color in AvailableAction.
        Text(
            text = stringResource(
                R.string.actions_holder,
                categoryGroupInfo.completedSubActions, categoryGroupInfo.categorySet.actions.size
            ),
            modifier = Modifier
                .alignByBaseline(),
            color = appColors().primary,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = 16.sp
            ),
        )
    }
    // The description is emitted after the Row rather than inside it, so it lands on its own line
    // below the header. Its spacing comes from the enclosing column.
    Text(
        text = stringResource(categoryGroupInfo.categorySet.description),
        color = appColors().emphasisMedium,
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = 13.sp
        ),
    )
}

/**
 * Uses the same header and description as CompletedAction, but the count keeps the plain text
 * color and an execute button is added below.
 */
@Composable
private fun AvailableAction(categoryGroupInfo: CategoryGroupInfo, onClick: () -> Unit) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        Text(
            text = stringResource(categoryGroupInfo.categorySet.title),
            modifier = Modifier
                .weight(1f)
                .alignByBaseline(),
            color = appColors().text,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            text = stringResource(R.string.action_steps),
            modifier = Modifier
                .alignByBaseline(),
            color = appColors().emphasisMedium,
            style = MaterialTheme.typography.labelSmall.copy(
                fontSize = 12.sp
            ),
        )
        Text(
            text = stringResource(
                R.string.actions_holder,
                categoryGroupInfo.completedSubActions, categoryGroupInfo.categorySet.actions.size
            ),
            modifier = Modifier
                .alignByBaseline(),
            color = appColors().text,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = 16.sp
            ),
        )
    }
    Text(
        text = stringResource(categoryGroupInfo.categorySet.description),
        color = appColors().emphasisMedium,
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = 13.sp
        ),
    )

    // onClick is passed through unchanged, and this button is the only place where the card
    // responds to a click. The button fills the card's width inside its padding at a fixed 36dp
    // height.
    AppButton(
        stringResource(R.string.action_execute),
        onClick,
        Modifier
            .fillMaxWidth()
            .height(36.dp)
            .backgroundFlashEffect(appColors().primary),
    )
}

/**
 * Calls the three private layouts directly, without ActionBriefCard, so no status switch or card
 * background is involved. None of the layouts reads status, so the status values here only label
 * each sample. The plain Column adds no spacing between them.
 */
@Preview(showSystemUi = true)
@Composable
private fun ActionBriefCardPreview() {
    MonitoringToolsTheme {

        Column {
            AvailableAction(
                CategoryGroupInfo(
                    categorySet = CategorySet.AppPermissions,
                    status = CategoryGroupInfoStatus.AVAILABLE,
                    completedSubActions = 2
                ),
                onClick = {}
            )
            CompletedAction(
                categoryGroupInfo = CategoryGroupInfo(
                    categorySet = CategorySet.AppPermissions,
                    status = CategoryGroupInfoStatus.COMPLETED,
                    completedSubActions = 5
                )
            )
            DisabledAction(
                categoryGroupInfo = CategoryGroupInfo(
                    categorySet = CategorySet.AppPermissions,
                    status = CategoryGroupInfoStatus.LOCKED,
                    completedSubActions = 0
                )
            )
        }
    }
}
