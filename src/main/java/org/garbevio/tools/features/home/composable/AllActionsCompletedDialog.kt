/*
 * Shows a full-screen dialog with a rocket image and, over its lower edge, a title, a message and
 * an exit button, all drawn from app resources. Pressing back, tapping outside or tapping the
 * margin around the content all call onDismiss, while taps on the content itself are absorbed by
 * an empty click handler. The exit button is the one place that calls onClickExit. A preview
 * renders the dialog inside the app theme with no-op callbacks.
 */
package org.garbevio.tools.features.home.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.clickableWithoutRipple
import org.garbevio.tools.core.ui.composable.AppButton
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AllActionsCompletedDialog(
    onClickExit: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // usePlatformDefaultWidth = false lets fillMaxSize stretch to the window instead of the
    // platform's dialog width. The click handler comes before padding, so its area takes in the
    // 16dp sides, 20dp top and 100dp bottom margins, and a tap there calls onDismiss.
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier
            .clickableWithoutRipple(onClick = onDismiss)
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 100.dp)
            .fillMaxSize()
            .background(appColors().background),
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = true,
        ),
    ) {
        // Consumes clicks on the content so they don't dismiss the dialog.
        Box(
            modifier = Modifier.clickableWithoutRipple {},
        ) {
            // With FillWidth the image spans the full width and its height follows its aspect
            // ratio. The Box has no size of its own, so it takes its height from this image.
            Image(
                painter = painterResource(R.drawable.rocket),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(1.0f),
                contentScale = ContentScale.FillWidth,
            )
            // Aligned to BottomCenter in the same Box, the column is drawn over the lower part of
            // the image rather than below it.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = stringResource(R.string.dialog_all_actions_completed_title),
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = appColors().primary,
                    style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.SemiBold),
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = stringResource(R.string.dialog_all_actions_completed_message),
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = appColors().primary,
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                )
                // spacedBy puts 8dp on each side of this spacer, so the button sits 24dp below the
                // message while the two texts are only 8dp apart.
                Spacer(modifier = Modifier.height(8.dp))
                // The button only reports the exit click; closing the dialog after it is left to
                // the caller's onClickExit.
                AppButton(
                    text = stringResource(R.string.dialog_all_actions_completed_exit),
                    onClick = onClickExit,
                    modifier = Modifier
                        .height(45.dp),
                )
            }
        }
    }
}

@Preview
@Composable
private fun AllActionsCompletedDialogPreview() {
    MonitoringToolsTheme {
        // No modifier is passed, so the preview shows the default margins and full-size layout.
        AllActionsCompletedDialog(
            onClickExit = {},
            onDismiss = {},
        )
    }
}
