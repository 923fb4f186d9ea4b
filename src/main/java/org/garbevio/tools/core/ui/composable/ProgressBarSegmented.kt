package org.garbevio.tools.core.ui.composable

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors

/**
 * Draws a progress-bar divided into segments. Based on [progress] value we compute
 * which segments to render. The last filled segment may be drawn only partially.
 *
 * [progress] is a value between 0 and 100
 * [spacing] is a value in dp that represents the gap between segments
 * [segmentCount] is the number of segments to render
 * [color] is the color that represents the filled area
 * [trackColor] is the color that represents the empty area
 */
@Composable
fun ProgressBarSegmented(
    progress: Int,
    modifier: Modifier = Modifier,
    spacing: Float = 2f,
    segmentCount: Int = 10,
    color: Color = appColors().statusGreen,
    trackColor: Color = appColors().surface,
) {
    val spacingPx = LocalDensity.current.run { spacing.dp.toPx() }
    val floatProgress = progress / 100f
    val animatedProgress by animateFloatAsState(
        targetValue = floatProgress,
        label = "ProgressBarSegmented",
    )
    // The full track is drawn first so the animated fill paints over it. The reverse order would
    // hide the fill.
    Canvas(
        modifier.progressSemantics(animatedProgress),
        onDraw = {

            drawSegments(1f, trackColor, segmentCount, spacingPx)
            drawSegments(animatedProgress, color, segmentCount, spacingPx)
        },
    )
}

private fun DrawScope.drawSegments(progress: Float, color: Color, segmentCount: Int, spacingPx: Float) {
    // Only segmentCount - 1 gaps lie between segments, so the last segment ends at the right edge.
    val availableWidth = this.size.width - (segmentCount - 1) * spacingPx
    val segmentWidth = availableWidth / segmentCount.toFloat()

    // Filled width: the spacing after each fully covered segment plus the covered share of all segments.
    val progressWidth = (segmentCount * progress).toInt() * spacingPx +
            segmentWidth * segmentCount * progress
    val y = this.size.height * 0.5f
    var startX = 0f
    for (segment in 0 until segmentCount) {
        startX = (segmentWidth + spacingPx) * segment
        // For example, width 118px, 2px spacing and 10 segments give 10px segments. At 0.49 the
        // fill is 4*2 + 49 = 57px wide, so segments 0–3 are full and segment 4 (48–58) stops at
        // 57.
        if (startX < progressWidth) {
            val endX = if (startX + segmentWidth < progressWidth) {
                startX + segmentWidth
            } else {
                progressWidth
            }
            // The stroke is as thick as the canvas and centred at half height, so it fills the bar
            // vertically.
            drawLine(color, Offset(startX, y), Offset(endX, y), strokeWidth = this.size.height)
        }
    }
}

@Preview(
    showBackground = true,
)
@Composable
private fun ProgressBarSegmentedPreview() {
    MonitoringToolsTheme {
        ProgressBarSegmented(progress = 49)
    }
}
