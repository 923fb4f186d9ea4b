/*
 * Renders one card in a list of checked app packages: an optional icon, the app name with its
 * formatted size, a line of permission names, and a remove button. The card holds no state. It
 * reads everything from the PackageToCheck it is given and passes the remove tap to onDeleteClick,
 * so the caller decides what deletion does. The preview uses an app with no icon and no
 * permissions.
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
fun FinishScreenListCard(
    packageToCheck: PackageToCheck,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Background is applied before padding, so the rounded surface covers the padded area and only
    // the content is inset.
    Row(
        modifier = modifier
            .background(
                color = appColors().surface,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 10.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When icon is null the icon slot is skipped rather than left as an empty 40dp space.
        // Color.Unspecified keeps the bitmap's own colors instead of tinting it.
        packageToCheck.icon?.let { appIcon ->
            Icon(
                bitmap = appIcon.asImageBitmap(),
                contentDescription = packageToCheck.appName,
                modifier = Modifier
                    .size(40.dp),
                tint = Color.Unspecified
            )
        }
        // Weight 1f gives this column all the width left after the icon and the button, so a long
        // app name is cut off with an ellipsis instead of pushing the button off the card.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // Both texts align by baseline, so the larger name and the smaller size label
                // share one text line despite their different styles.
                Text(
                    text = packageToCheck.appName,
                    modifier = Modifier.alignByBaseline(),
                    color = appColors().emphasisHigh,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge
                )
                // formatSize returns a string resource id and the value to insert into it, and
                // stringResource combines the two below.
                val formattedSize = formatSize(packageToCheck.size, true)
                Text(
                    text = stringResource(
                        formattedSize.placeholder,
                        formattedSize.formattedValue
                    ),
                    modifier = Modifier.alignByBaseline(),
                    color = appColors().emphasisMedium,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // Each handled permission's title resource is resolved and the results are joined, so
            // titles Camera and Location give "Camera, Location".
            val permissionTitles = packageToCheck.handledPermissions
                .map { stringResource(it.title) }
                .joinToString(", ")
            // When there are no handled permissions the joined text is empty, and the format
            // argument becomes the count of all permissions instead, such as 3 for a package with
            // three entries.
            Text(
                text = stringResource(
                    R.string.app_using_finish_screen_app_permissions,
                    permissionTitles.ifEmpty { packageToCheck.permissions.size }
                ),
                color = appColors().emphasisMedium,
                style = MaterialTheme.typography.labelSmall.copy(
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
        AppIconButton(
            icon = R.drawable.ic_remove_app,
            onClick = onDeleteClick
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun FinishScreenListCardPreview() {
    MonitoringToolsTheme {
        FinishScreenListCard(
            packageToCheck = PackageToCheck(
                packageName = "com.example.app",
                appName = "Instagram",
                versionName = "",
                installedVersionName = "",
                isSystem = false,
                launchIntent = null,
                icon = null,
                size = 40L,
                permissions = emptyList(),
                handledPermissions = emptyList(),
            ),
            onDeleteClick = {},
        )
    }
}
