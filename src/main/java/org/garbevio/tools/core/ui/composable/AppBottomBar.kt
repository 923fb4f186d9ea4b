/*
 * Draws the app's bottom navigation bar, and only while the current destination is home or tools.
 * AppBottomBar reads the current destination from the NavController and builds one BottomBarItem
 * per BottomBarDestination entry. It marks an item selected when the item's direction equals that
 * destination. A tap navigates to the item's route and pops the current destination, and a banner
 * ad sits under the row.
 */
package org.garbevio.tools.core.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.popUpTo
import org.garbevio.tools.core.extensions.clickableWithoutRipple
import org.garbevio.tools.core.extensions.translucentOnPress
import org.garbevio.tools.core.navigation.AppDestinations
import org.garbevio.tools.core.navigation.BottomBarDestination
import org.garbevio.tools.core.ui.theme.appColors
import org.garbevio.tools.features.appCurrentDestinationAsState

@Composable
fun AppBottomBar(navController: NavController, modifier: Modifier = Modifier) {
    // When no current destination is known yet, startup is used instead, and startup matches
    // neither check below, so the bar stays hidden.
    val destination = navController.appCurrentDestinationAsState().value ?: AppDestinations.startup

    // On every other destination nothing is emitted at all, banner ad included.
    if (destination == AppDestinations.home || destination == AppDestinations.tools) {

        // Insets padding comes before background in the chain, so the colour fills only the area
        // inside the navigation-bar inset, not the inset itself.
        Column(
            modifier = modifier
                .windowInsetsPadding(
                    WindowInsets.navigationBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
                )
                .background(
                    color = appColors().emphasisHigh,
                    shape = RectangleShape
                ),
        ) {
            // The row has a fixed 72dp height, and each item takes weight 1f, so all entries share
            // the width equally.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Items appear in enum declaration order; tapping the already-selected item
                // returns early and does not navigate.
                BottomBarDestination.entries.forEach { bottomBarItem ->
                    BottomBarItem(
                        destination = bottomBarItem,
                        isSelected = destination == bottomBarItem.direction,
                        onClick = {
                            if (bottomBarItem.direction == destination)
                                return@BottomBarItem

                            navController.navigate(route = bottomBarItem.direction.route) {
                                // The inclusive pop removes the current destination before the new
                                // one is pushed, so going from home to tools replaces home rather
                                // than stacking tools on top of it.
                                popUpTo(destination) { inclusive = true }
                            }
                        },
                        modifier = Modifier.weight(1f),
                    )
                }
            }

            BannerAd(Modifier)
        }
    }
}

@Composable
private fun BottomBarItem(
    destination: BottomBarDestination,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The same source goes to both modifiers, so the translucency reacts to the presses the click
    // handler receives.
    val interactionSource = remember { MutableInteractionSource() }
    // Recomputed only when selection flips: selected shows icon, otherwise iconInactive.
    val icon = remember(isSelected) {
        if (isSelected) destination.icon
        else destination.iconInactive
    }

    Column(
        modifier = modifier
            .translucentOnPress(interactionSource)
            .clickableWithoutRipple(interactionSource) { onClick() },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An unspecified tint keeps the drawable's own colours, and the label string doubles as
        // the content description.
        Icon(
            painter = painterResource(icon),
            contentDescription = stringResource(destination.label),
            tint = Color.Unspecified,
        )
        Text(
            text = stringResource(destination.label),
            color = if (isSelected) appColors().primary else appColors().surface,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
