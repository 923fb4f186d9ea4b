/*
 * Draws one check category as a card whose layout depends on the category's status.
 * ActionDetailsCard picks one of three private layouts. Locked categories show a title, a subtitle
 * and an unavailable icon. Completed ones show the same text with a completed icon. Any other
 * status gets the full layout: icon, title, subtitle, description and an execute button that
 * passes the category back through the callback. The caller's modifier is applied only to the
 * outer container of whichever layout is chosen; inner elements start from a fresh Modifier.
 */
package org.garbevio.tools.features.home.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.backgroundFlashEffect
import org.garbevio.tools.core.model.CategoryGroupInfoStatus
import org.garbevio.tools.core.model.CategoryToCheck
import org.garbevio.tools.core.ui.composable.AppButton
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors

@Composable
fun ActionDetailsCard(
    categoryToCheck: CategoryToCheck,
    status: CategoryGroupInfoStatus,
    onActionClick: (CategoryToCheck) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only LOCKED and COMPLETED are matched by name, so every other status value falls to the else
    // branch and gets the clickable layout.
    when (status) {
        CategoryGroupInfoStatus.LOCKED -> DisabledAction(
            categoryToCheck = categoryToCheck,
            modifier = modifier
        )

        CategoryGroupInfoStatus.COMPLETED -> CompletedAction(
            categoryToCheck = categoryToCheck,
            modifier = modifier
        )

        else -> AvailableAction(
            categoryToCheck = categoryToCheck,
            onClick = onActionClick,
            modifier = modifier
        )
    }
}

@Composable
@Preview
private fun ActionDetailsPreview() {
    MonitoringToolsTheme {
    }
}

/**
 * Stacks a header row, the description and the execute button with 25dp between each.
 */
@Composable
private fun AvailableAction(
    categoryToCheck: CategoryToCheck,
    onClick: (CategoryToCheck) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(25.dp),
        modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The drawable comes from the category itself, and the title string doubles as its
            // accessibility description; Color.Unspecified draws the drawable in its own colors
            // instead of applying a content tint.
            Icon(
                painter = painterResource(categoryToCheck.icon),
                contentDescription = stringResource(categoryToCheck.title),
                tint = Color.Unspecified
            )
            // weight(1f) gives the text column all the row width left after the icon, so long
            // titles wrap beside the icon instead of pushing it away.
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                val titleStyle = MaterialTheme.typography.bodyLarge
                val bodyStyle = MaterialTheme.typography.labelLarge
                Text(
                    text = stringResource(categoryToCheck.title),
                    color = appColors().text,
                    style = titleStyle
                )
                // copy keeps the labelLarge settings and overrides only size and weight, giving
                // 13sp semibold for the subtitle.
                Text(
                    text = stringResource(categoryToCheck.subtitle),
                    color = appColors().emphasisMedium,
                    style = bodyStyle.copy(fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                )
            }
        }
        Text(
            text = stringResource(categoryToCheck.description),
            modifier = Modifier,
            color = appColors().text,
            style = MaterialTheme.typography.labelLarge.copy(fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        )
        // The click lambda captures the categoryToCheck this card was built with, so the caller
        // learns which card was tapped without keeping its own state. The button fills the width
        // at a fixed 36dp height, and backgroundFlashEffect is applied with the theme's primary
        // color.
        AppButton(
            text = stringResource(R.string.action_execute),
            onClick = { onClick(categoryToCheck) },
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .backgroundFlashEffect(color = appColors().primary)
        )
    }
}

/**
 * Shows text on the left and a completed icon on the right; it takes no callback, so a completed
 * category offers no action.
 */
@Composable
private fun CompletedAction(
    categoryToCheck: CategoryToCheck,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        // Both text lines share labelLarge, with the subtitle reduced to 13sp semibold, and they
        // sit 6dp apart.
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            modifier = Modifier
                .weight(1f)
        ) {
            val typography = MaterialTheme.typography.labelLarge
            Text(
                text = stringResource(categoryToCheck.title),
                color = appColors().text,
                style = typography
            )
            Text(
                text = stringResource(categoryToCheck.subtitle),
                color = appColors().emphasisMedium,
                style = typography.copy(fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            )
        }
        // A null contentDescription marks the icon as decorative for accessibility services, so
        // only the text is announced.
        Icon(
            painter = painterResource(R.drawable.completed),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

/**
 * Same structure as CompletedAction except for the trailing drawable, so a layout change made in
 * one should be copied to the other to keep them aligned.
 */
@Composable
private fun DisabledAction(
    categoryToCheck: CategoryToCheck,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            modifier = Modifier
                .weight(1f)
        ) {
            val typography = MaterialTheme.typography.labelLarge
            Text(
                text = stringResource(categoryToCheck.title),
                color = appColors().text,
                style = typography
            )
            Text(
                text = stringResource(categoryToCheck.subtitle),
                color = appColors().emphasisMedium,
                style = typography.copy(fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            )
        }
        // Uses the unavailable_category drawable, also decorative, marking the category as locked.
        Icon(
            painter = painterResource(R.drawable.unavailable_category),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
