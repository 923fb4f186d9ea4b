/*
 * Builds the startup consent screen as a three-band column: a logo and title pushed to the bottom
 * of the top band, a full-width background image, and a bottom band holding a consent checkbox
 * with linked text and an accept button. The checkbox state lives in ConsentContent and is passed
 * down to the private Checkbox, which reports toggles back through a no-argument callback. The
 * accept button is enabled only while that state is true, and pressing it sends
 * StartupUiEvent.AcceptGdpr to the caller's handler.
 */
package org.garbevio.tools.features.startup.composable

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.getActivity
import org.garbevio.tools.core.extensions.openUri
import org.garbevio.tools.core.extensions.systemNavBarColor
import org.garbevio.tools.core.ui.composable.AppButton
import org.garbevio.tools.core.ui.composable.AppCheckbox
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.startup.model.StartupUiEvent

/**
 * Renders the consent screen and forwards the accept press to onUiEvent; it emits no other event,
 * and unchecking the box only disables the button.
 */
@Composable
fun ConsentContent(
    onUiEvent: (StartupUiEvent) -> Unit,
) {
    // Starts checked, so the button is usable at once; rememberSaveable keeps the choice across
    // configuration changes and saved-state restoration.
    var isAccepted by rememberSaveable { mutableStateOf(true) }

    Column(
        modifier = Modifier.fillMaxSize().systemNavBarColor(color = appColors().secondary),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This box and the bottom box both take weight 1f, so they split equally whatever height
        // is left after the middle image is measured.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 20.dp),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.startup_logo),
                    contentDescription = null,
                    contentScale = ContentScale.Inside,
                )
                Text(
                    modifier = Modifier.fillMaxWidth(fraction = 0.8f),
                    text = stringResource(R.string.usage_consent_title),
                    style = MaterialTheme.typography.headlineLarge,
                    color = appColors().emphasisHigh,
                    textAlign = TextAlign.Center,
                )
            }
        }

        // Takes its measured height between the two weighted bands, so the bands shrink or grow
        // around it.
        Image(
            painter = painterResource(R.drawable.startup_bgr),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillHeight
        )

        // Painted with the same secondary colour given to the system navigation bar above, so the
        // bottom band runs into the bar without a visible edge.
        Box(
            modifier = Modifier
                .weight(1f)
                .background(color = appColors().secondary, shape = RectangleShape),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(34.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(15.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The callback carries no value, so the state is flipped here; each tap
                    // inverts isAccepted and re-enables or disables the button below.
                    Checkbox(
                        isChecked = isAccepted,
                        onCheckedChange = {
                            isAccepted = !isAccepted
                        }
                    )
                    AppButton(
                        text = stringResource(R.string.usage_consent_accept_button),
                        onClick = { onUiEvent(StartupUiEvent.AcceptGdpr) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(45.dp),
                        isEnabled = isAccepted,
                    )
                }
            }
        }
    }
}

/**
 * Lays out a 24 dp checkbox beside the consent text, top-aligned; the text gets 4 dp top padding
 * to line up with the box.
 */
@Composable
private fun Checkbox(
    isChecked: Boolean,
    onCheckedChange: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read during composition because the click lambda later runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        AppCheckbox(
            modifier = Modifier.size(24.dp),
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            checkColor = appColors().surface,
        )

        // The two URLs fill the format arguments of the consent string resource.
        val consentText = stringResource(
            R.string.usage_consent_consent_text,
            "https://app-site.example/privacy-policy/",
            "https://app-site.example/terms-conditions/"
        )

        // Links in the consent text are opened through the hosting activity
        ClickableText(
            modifier = Modifier.padding(top = 4.dp),
            text = consentText,
            style = SpanStyle(color = appColors().tertiary, fontWeight = FontWeight.Medium),
            color = appColors().surface,
            textStyle = MaterialTheme.typography.labelSmall,
            onUrlClick = { uri ->
                val activity = context.getActivity()
                activity?.openUri(Uri.parse(uri))
            }
        )
    }
}

/**
 * Preview only; the empty trailing lambda is onUiEvent, so pressing the button here does nothing.
 */
@Preview
@Composable
private fun ConsentContentPreview() {
    MonitoringToolsTheme {
        ConsentContent { }
    }
}
