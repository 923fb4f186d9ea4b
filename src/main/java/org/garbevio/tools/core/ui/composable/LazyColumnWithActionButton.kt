/*
 * Lays out a scrollable lazy list with an action bar pinned to the bottom of the same box, and an
 * optional clickable footer line above that bar. The list and the bar are siblings in one Box, so
 * the bar is drawn over the list. The list's bottom content padding is grown by bottomBarHeight so
 * its last item can scroll clear of the bar. isButtonOutlined picks which of the two private
 * button styles fills the bar, and ListFooter fades its background in with a gradient so list
 * items blend into it.
 */
package org.garbevio.tools.core.ui.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.garbevio.tools.core.extensions.systemNavBarColor
import org.garbevio.tools.core.extensions.translucentOnPress
import org.garbevio.tools.core.ui.theme.MonitoringToolsTheme
import org.garbevio.tools.core.ui.theme.appColors

/**
 * Used both as the bar's height and as the extra bottom list padding, so changing it here keeps
 * the two in step.
 */
private val bottomBarHeight = 85.dp

/**
 * Passes text and onClick to AppButton and extends the caller's modifier to full width and a fixed
 * 45 dp height, matching the outlined variant's size.
 */
@Composable
private fun DefaultActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = AppButton(
    text = text,
    onClick = onClick,
    modifier = modifier
        .fillMaxWidth()
        .height(45.dp),
)

/**
 * state, verticalArrangement, horizontalAlignment and userScrollEnabled go straight to the inner
 * LazyColumn, while modifier applies to the outer Box that also holds the bar.
 */
@Composable
fun LazyColumnWithActionButton(
    actionButtonText: String,
    onActionButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    isButtonOutlined: Boolean = false,
    footerText: String? = null,
    onFooterTextClick: () -> Unit = {},
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) {
    // Start and end padding depend on layout direction, so the current direction is needed to
    // split contentPadding correctly in right-to-left layouts.
    val layoutDirection = LocalLayoutDirection.current

    Box(
        modifier = modifier,
    ) {
        Box {
            // The caller's padding is split into four sides and rebuilt, because only the bottom
            // side changes; e.g. a bottom padding of 16 dp becomes 16 + 85 = 101 dp. The extra
            // space covers only the bar, not the footer.
            val bottomPadding = contentPadding.calculateBottomPadding()
            val topPadding = contentPadding.calculateTopPadding()
            val startPadding = contentPadding.calculateStartPadding(layoutDirection)
            val endPadding = contentPadding.calculateEndPadding(layoutDirection)

            // Leave room under the last item for the bottom action bar
            val lazyPadding = PaddingValues(
                start = startPadding,
                top = topPadding,
                end = endPadding,
                bottom = bottomPadding + bottomBarHeight,
            )

            LazyColumn(
                modifier = Modifier.systemNavBarColor(appColors().secondary).fillMaxSize(),
                state = state,
                contentPadding = lazyPadding,
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment,
                userScrollEnabled = userScrollEnabled,
                content = { content() },
            )
        }
        // Declared after the list's Box, so it is drawn on top of the list and anchored to the
        // bottom centre of the outer Box.
        Box(
            modifier = Modifier.align(Alignment.BottomCenter),
        ) {
            Column {
                // The footer appears only for non-null text; an empty string still renders a
                // clickable footer.
                if (footerText != null) {
                    ListFooter(
                        onClick = onFooterTextClick,
                        text = footerText,
                    )
                }
                // Sits directly under the footer in the Column and has rounded top corners. Its 34
                // dp horizontal padding narrows the full-width button inside it.
                Box(
                    modifier = Modifier
                        .background(appColors().secondary, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                        .fillMaxWidth()
                        .height(bottomBarHeight)
                        .padding(horizontal = 34.dp),
                    content = {
                        if (isButtonOutlined) {
                            OutlinedActionButton(
                                modifier = Modifier.align(Alignment.Center),
                                onClick = onActionButtonClick,
                                text = actionButtonText,
                            )
                        } else {
                            DefaultActionButton(
                                modifier = Modifier.align(Alignment.Center),
                                onClick = onActionButtonClick,
                                text = actionButtonText,
                            )
                        }
                    },
                )
            }
        }
    }
}

/**
 * Shows the layout with an empty list, so only the bar is visible.
 */
@Preview
@Composable
private fun LazyColumnWithActionButtonPreview() {
    MonitoringToolsTheme {
        LazyColumnWithActionButton(
            actionButtonText = "Action",
            onActionButtonClick = {},
        ) {}
    }
}

@Composable
private fun OutlinedActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keeps one interaction source across recompositions. That same source goes to both
    // OutlinedButton and translucentOnPress, so the button's press state can reach the modifier.
    val interactionSource = remember { MutableInteractionSource() }
    // The border uses extraButtons at 40% alpha and the fill uses it at 10%, so the two share a
    // hue.
    val borderColor = appColors().extraButtons.copy(alpha = 0.4f)
    OutlinedButton(
        onClick = onClick,
        shape = RectangleShape,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = appColors().extraButtons.copy(alpha = 0.1f),
        ),
        interactionSource = interactionSource,
        border = BorderStroke(
            width = 1.dp,
            brush = SolidColor(borderColor),
        ),
        modifier = modifier
            .fillMaxWidth()
            .height(45.dp)
            .translucentOnPress(interactionSource),
    ) {
        Text(
            text = text,
            color = appColors().surface,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
private fun ListFooter(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = appColors().primary,
    backgroundColor: Color = appColors().background,
) {
    // clickable is applied to the whole box, so the gradient area above the text also triggers
    // onClick.
    Box(
        modifier = modifier
            .clickable(onClick = onClick)
            .drawBehind {
                // The gradient fades from transparent to backgroundColor over the top 70% of the
                // box and stays solid below that. For example, at 80 px tall, the fade spans 0 to
                // 56 px and the last 24 px are solid.
                drawRect(
                    brush = Brush.verticalGradient(
                        colorStops = *arrayOf(
                            0f to Color.Transparent,
                            0.7f to backgroundColor,
                            1f to backgroundColor,
                        ),
                        startY = 0f,
                        endY = size.height,
                    ),
                )
            },
    ) {
        val textTypography = MaterialTheme.typography.bodyMedium

        // The 40 dp top padding gives the gradient room to fade in above the text. maxLines = 1
        // keeps a long text to one line, so the footer's height stays one text line plus 60 dp.
        Text(
            text = text,
            color = textColor,
            style = textTypography,
            textAlign = TextAlign.Center,
            maxLines = 1,
            modifier = Modifier.fillMaxWidth().padding(top = 40.dp, bottom = 20.dp),
        )
    }
}
