/*
 * Draws a battery icon whose fill height and colour follow a charge percentage, with previews at
 * sample levels. One path joins the battery body and its top terminal. That path is filled with
 * the background colour and then used as a clip, so the charge rectangle drawn from the bottom up
 * takes the icon's outline.
 */
package org.garbevio.tools.features.system_info.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.garbevio.tools.core.ui.theme.appColors

@Composable
internal fun BatteryLevel(
    modifier: Modifier = Modifier,
    batteryLevel: Int = 0,
) {
    val bgrColor = appColors().greyLight
    // Colour bands use inclusive ranges: 0–15 is pink, 16–35 is yellow and everything else is
    // green, so negative values and values over 100 also fall into green.
    val chargeLevelColor = when (batteryLevel) {
        in 0..15 -> appColors().statusPink
        in 16..35 -> appColors().statusYellow
        else -> appColors().statusGreen
    }

    Box(modifier = modifier) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Converted to pixels inside the draw scope, so the 4 dp corner rounding keeps the
            // same physical size at any screen density.
            val borderRadius = 4.dp.toPx()
            val cornerRadius = CornerRadius(borderRadius, borderRadius)
            // Body and terminal are two round rects in one path. The terminal spans the middle
            // half of the width and reaches 90% of the height, so its lower part lies inside the
            // body and only its top 10% shows, which is why its bottom corners need no rounding.
            val batteryBgr = Path().apply {
                // Battery body, occupying the lower 90% of the height
                addRoundRect(
                    roundRect = RoundRect(
                        rect = Rect(
                            offset = Offset(0f, size.height - size.height * 0.9f),
                            size = Size(size.width, size.height * 0.9f),
                        ),
                        topLeft = cornerRadius,
                        topRight = cornerRadius,
                        bottomRight = cornerRadius,
                        bottomLeft = cornerRadius,
                    )
                )
                // Battery terminal on top, rounded only at its upper corners
                addRoundRect(
                    roundRect = RoundRect(
                        rect = Rect(
                            offset = Offset(size.width * 0.25f, 0f),
                            size = Size(size.width * 0.5f, size.height * 0.9f),
                        ),
                        topLeft = cornerRadius,
                        topRight = cornerRadius,
                        bottomRight = CornerRadius.Zero,
                        bottomLeft = CornerRadius.Zero,
                    )
                )
            }

            // Clipping to the same path keeps the charge rectangle inside the rounded outline,
            // terminal included; the background is drawn first so the charge paints over it.
            clipPath(batteryBgr) {
                drawPath(batteryBgr, bgrColor)

                // The top edge is measured against the full height, terminal included. On an 80 px
                // tall canvas a level of 35 gives a top of 80 − 28 = 52 px, 100 gives 0 and fills
                // the terminal, and 0 gives 80, so nothing shows. The rect is a full height tall,
                // so it runs past the bottom and the clip trims it.
                drawRect(
                    color = chargeLevelColor,
                    topLeft = Offset(0f, size.height - ((batteryLevel / 100f) * size.height)),
                    size = Size(size.width, size.height),
                )
            }
        }
    }
}

/**
 * Stacks 40×80 dp icons at 15, 35, 65 and 100, showing the upper edge of the pink and yellow
 * bands, a green level and a full battery.
 */
@Preview
@Composable
fun BatteryLevelPreview() {
    Column {
        BatteryLevel(
            modifier = Modifier.size(40.dp, 80.dp),
            batteryLevel = 15
        )
        BatteryLevel(
            modifier = Modifier.size(40.dp, 80.dp),
            batteryLevel = 35
        )
        BatteryLevel(
            modifier = Modifier.size(40.dp, 80.dp),
            batteryLevel = 65
        )
        BatteryLevel(
            modifier = Modifier.size(40.dp, 80.dp),
            batteryLevel = 100
        )
    }
}
