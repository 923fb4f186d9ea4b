/*
 * Draws one package queued for checking as a rounded card. The card holds an optional app icon,
 * the app name with its formatted size, the number of permissions, and a remove button. Everything
 * is read from the PackageToCheck passed in, and the card keeps no state of its own. Removal is
 * left to the caller through onDeleteClick. The middle column takes weight 1f, so it absorbs the
 * remaining width while the icon and button keep their natural sizes.
 */
package org.garbevio.tools.features.package_permissions.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.formatSize
import org.garbevio.tools.core.ui.composable.AppIconButton
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.package_permissions.model.PackageToCheck

@Composable
fun PackageToCheckCard(
    packageToCheck: PackageToCheck,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .background(appColors().surface, RoundedCornerShape(10.dp))
            .padding(horizontal = 10.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When icon is null, nothing is drawn and the text column starts the row.
        // Color.Unspecified keeps the bitmap's own colours instead of tinting it with the content
        // colour.
        packageToCheck.icon?.let { icon ->
            Icon(
                bitmap = icon.asImageBitmap(),
                contentDescription = packageToCheck.appName,
                modifier = Modifier.size(40.dp),
                tint = Color.Unspecified
            )
        }
        // Because of the weight, a long app name is squeezed by the fixed-size neighbours and
        // ellipsised instead of pushing the remove button out of the card.
        Column(
            modifier = Modifier
                .weight(1f),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // Both texts in this row use alignByBaseline, so the bodyLarge name and the
                // smaller labelSmall size sit on one text baseline rather than aligning at their
                // tops.
                Text(
                    text = packageToCheck.appName,
                    modifier = Modifier.alignByBaseline(),
                    color = appColors().emphasisHigh,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge
                )

                // formatSize returns a placeholder string resource and a formatted value, and
                // stringResource substitutes the value into the placeholder. This is recomputed on
                // each recomposition.
                val fileSize = formatSize(packageToCheck.size, true)
                Text(
                    text = stringResource(fileSize.placeholder, fileSize.formattedValue),
                    modifier = Modifier.alignByBaseline(),
                    color = appColors().emphasisMedium,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
            }

            // The permission list's size is the format argument, so an empty list shows a count of
            // 0.
            Text(
                text = stringResource(
                    R.string.app_using_app_permission_count,
                    packageToCheck.permissions.size
                ),
                color = appColors().emphasisMedium,
                style = MaterialTheme.typography.labelSmall.copy(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }

        // Clicking the button only invokes onDeleteClick. The card itself removes nothing.
        AppIconButton(
            R.drawable.ic_remove_app,
            onDeleteClick
        )
    }
}

@Preview
@Composable
private fun PackageToCheckCardPreview() {
    MonitoringToolsTheme {
        // The preview passes a null icon, so the icon branch is skipped. Its empty permission list
        // shows a count of 0.
        PackageToCheckCard(
            PackageToCheck("com.example.app", "Instagram", "", "", false, null, 40L, emptyList(), emptyList(), icon = null),
            {}
        )
    }
}
