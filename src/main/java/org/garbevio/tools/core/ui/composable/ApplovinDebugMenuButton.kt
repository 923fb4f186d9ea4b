/*
 * Places a round, primary-colored button at the right edge of the space it is given, centered
 * vertically. Tapping it opens the AppLovin mediation debugger. The box fills the maximum size, so
 * the caller's modifier sets the area the button sits in.
 */
package org.garbevio.tools.core.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.applovin.sdk.AppLovinSdk
import org.garbevio.tools.core.ui.theme.appColors

@Composable
fun ApplovinDebugMenuButton(
    modifier: Modifier = Modifier
) {
    // The context is read during composition and captured by the click lambda, because
    // AppLovinSdk.getInstance needs a Context.
    val context = LocalContext.current

    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // The content is empty, so what shows is only the primary-colored circle inside 8dp of
        // padding.
        IconButton(
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.CenterEnd)
                .background(appColors().primary, shape = CircleShape),
            onClick = {
                AppLovinSdk.getInstance(context).showMediationDebugger()
            },
            content = {}
        )
    }
}
