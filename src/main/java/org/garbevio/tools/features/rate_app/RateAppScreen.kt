/*
 * Shows a prompt asking the user to rate the app and turns the user's choices into navigation or a
 * Play Store launch. RateAppScreen gets a Koin view model, hands its processUiEvent to a stateless
 * content composable, and reacts to the side effects the model emits. Only the model decides which
 * side effect each click produces; this file just maps Back and OpenAppInGooglePlay to actions.
 * The previews render the content with a no-op handler, so they need neither a model nor
 * navigation.
 */
package org.garbevio.tools.features.rate_app

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.popUpTo
import org.koin.androidx.compose.koinViewModel
import org.garbevio.tools.R
import org.garbevio.tools.core.extensions.getActivity
import org.garbevio.tools.core.extensions.openAppInGooglePlay
import org.garbevio.tools.core.extensions.systemNavBarColor
import org.garbevio.tools.core.navigation.AppDestinations
import org.garbevio.tools.core.ui.base.collectSideEffect
import org.garbevio.tools.core.ui.composable.AppButton
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.rate_app.model.RateAppSideEffect
import org.garbevio.tools.features.rate_app.model.RateAppUiEvent

@Composable
fun RateAppScreen(
    navigator: DestinationsNavigator,
    isOpenedFromDeepLink: Boolean = false
) {
    // koinViewModel resolves the model from the current ViewModelStoreOwner, so the same instance
    // survives recomposition.
    val model = koinViewModel<RateAppViewModel>()
    val context = LocalContext.current
    model.collectSideEffect { sideEffect ->
        when (sideEffect) {
            RateAppSideEffect.Back -> {
                // isOpenedFromDeepLink defaults to false, so callers that omit it get the branch
                // that navigates up.
                if (isOpenedFromDeepLink) {
                    // Go home and drop this screen from the back stack
                    navigator.navigate(AppDestinations.home) {
                        popUpTo(AppDestinations.rateApp) {
                            // Inclusive also removes the rateApp entry itself, so pressing back
                            // from home does not return to this prompt.
                            inclusive = true
                        }
                    }
                } else {
                    // Pops to the previous destination, which is the screen that opened this
                    // prompt.
                    navigator.navigateUp()
                }
            }
            RateAppSideEffect.OpenAppInGooglePlay -> {
                // If getActivity returns null, the safe call skips the launch and the side effect
                // has no effect.
                context.getActivity()?.openAppInGooglePlay()
            }
        }
    }

    // Passing a method reference keeps the content free of the model, which is what lets the
    // preview supply an empty lambda.
    RateAppScreenContent(
        onUiEvent = model::processUiEvent
    )
}

@Composable
internal fun RateAppScreenContent(
    onUiEvent: (RateAppUiEvent) -> Unit
) {
    // Zero content insets mean innerPadding carries no system-bar padding, and with no top or
    // bottom bar it is zero.
    Scaffold(contentWindowInsets = WindowInsets(0, 0, 0, 0)) { innerPadding ->
        Column(
            modifier = Modifier
                .systemNavBarColor(color = appColors().background)
                .padding(innerPadding)
                .padding(horizontal = 34.dp, vertical = 24.dp)
        ) {
            // Sends the same Back event the model may answer with RateAppSideEffect.Back.
            IconButton(
                onClick = { onUiEvent(RateAppUiEvent.Back) },
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(horizontal = 14.dp)
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null
                )
            }
            // The weight of 1 gives the logo all height left after the fixed-size items, so the
            // logo shrinks first on short screens or at large font scales.
            Image(
                painter = painterResource(R.drawable.rate_app_logo),
                contentDescription = null,
                modifier = Modifier.weight(1f)
            )
            Text(
                text = stringResource(R.string.rate_app_screen_title),
                modifier = Modifier.fillMaxWidth(),
                color = appColors().primary,
                style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(8.dp))
            // The app name is passed as a format argument into the message string.
            Text(
                text = stringResource(R.string.rate_app_screen_message, stringResource(R.string.app_name)),
                modifier = Modifier.fillMaxWidth(),
                color = appColors().emphasisHigh,
                style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Normal),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(26.dp))
            AppButton(
                text = stringResource(R.string.rate_app_screen_rate),
                onClick = { onUiEvent(RateAppUiEvent.ClickRate) },
                modifier = Modifier.height(45.dp)
            )
            Spacer(Modifier.height(20.dp))
            // A transparent background and medium-emphasis text make this the secondary action
            // beside the filled rate button.
            AppButton(
                text = stringResource(R.string.rate_app_screen_later),
                onClick = { onUiEvent(RateAppUiEvent.ClickLater) },
                modifier = Modifier.height(45.dp),
                color = Color.Transparent,
                textColor = appColors().emphasisMedium
            )
        }
    }
}

/**
 * The three preview annotations render the content across light and dark themes, several screen
 * sizes and several font scales to check the weighted logo layout.
 */
@PreviewLightDark
@PreviewScreenSizes
@PreviewFontScale
@Composable
private fun RateAppScreenContentPreview() = MonitoringToolsTheme {
    RateAppScreenContent(onUiEvent = {})
}
