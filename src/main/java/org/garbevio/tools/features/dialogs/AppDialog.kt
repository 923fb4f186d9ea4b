/*
 * Shows a modal dialog whose icon, title, message and button labels all come from a DialogType
 * value, with two caller callbacks deciding what happens next. The accept button calls onAccept.
 * The close icon and the optional cancel text call onDismiss directly, while outside taps and the
 * back key go through a remembered wrapper that checks the type's flag first. The dialog keeps no
 * visibility state of its own, so it stays on screen until the caller stops composing it.
 */
package org.garbevio.tools.features.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.clickableWithoutRipple
import org.garbevio.tools.core.ui.composable.AppButton
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.dialogs.model.DialogType

/**
 * The opt-in covers the content-slot AlertDialog overload used below, which Material 3 marks
 * experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppDialog(
    dialogType: DialogType,
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Dismissal from outside only when the dialog type allows it; close and cancel always dismiss
    val onDismissRequest = remember(dialogType, onDismiss) {
        {
            // With a non-cancelable type this ignores outside taps and the back key.
            if (dialogType.isCancelableByClickOutside) onDismiss()
            // Ending the lambda with Unit fixes its inferred type to () -> Unit, which
            // onDismissRequest expects.
            Unit
        }
    }
    // This overload draws no container, so the background and padding modifiers supply the 10 dp
    // rounded surface and the 20 dp inset.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = Modifier
            .background(
                appColors().surfaceDialogs,
                RoundedCornerShape(10.dp)
            )
            .padding(20.dp)
    ) {
        // The Box lets the close icon sit over the top-end corner while the column lays out
        // beneath it.
        Box {
            // The icon calls onDismiss itself, so it closes even types that ignore outside taps.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = stringResource(R.string.close),
                modifier = Modifier
                    .clickableWithoutRipple(onClick = onDismiss)
                    .align(Alignment.TopEnd),
                tint = appColors().emphasisHigh
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The fixed 80 dp height with ContentScale.Fit scales any drawable to that height
                // and keeps its aspect ratio. The 10 dp top padding keeps the image below the
                // close icon.
                Image(
                    painter = painterResource(dialogType.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .height(80.dp),
                    contentScale = ContentScale.Fit,
                )
                Text(
                    text = stringResource(dialogType.title),
                    modifier = Modifier.fillMaxWidth(1f),
                    color = appColors().emphasisHigh,
                    style = MaterialTheme.typography.headlineSmall,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(dialogType.message),
                    modifier = Modifier.fillMaxWidth(1f),
                    color = appColors().emphasisHigh,
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center
                )
                // Only onAccept runs here. The dialog closes only if the caller stops composing it
                // in that callback.
                AppButton(
                    text = stringResource(dialogType.actionButtonText),
                    onClick = onAccept,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(45.dp)
                )
                // A null cancelButtonText leaves the accept button as the only action. Any label
                // shown here dismisses regardless of the cancelable flag.
                dialogType.cancelButtonText?.let {
                    Text(
                        text = stringResource(it),
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .clickableWithoutRipple(onClick = onDismiss),
                        color = appColors().emphasisHigh,
                        style = MaterialTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun AppDialogPreview() {
    MonitoringToolsTheme {
        // Empty callbacks make the preview show layout only, with a sample type.
        AppDialog(DialogType.SamsungAddToNeverSleep, {}, {})
    }
}
