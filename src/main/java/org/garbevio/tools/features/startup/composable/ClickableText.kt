/*
 * Converts an HTML string into an AnnotatedString with tappable URL links and renders it in a
 * Material Text. The conversion is remembered and is redone only when the text or the link style
 * changes.
 */
package org.garbevio.tools.features.startup.composable

import android.text.style.URLSpan
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.core.text.HtmlCompat

/**
 * Shows HTML text whose links are drawn in [style] and handed to [onUrlClick] when tapped; the
 * rest of the text is drawn in [color] with [textStyle].
 */
@Composable
fun ClickableText(
    modifier: Modifier = Modifier,
    text: String,
    style: SpanStyle,
    color: Color,
    textStyle: TextStyle,
    onUrlClick: (String) -> Unit,
) {
    // onUrlClick is not a remember key, so the links keep calling the lambda captured when the
    // string was first built.
    val annotatedText = remember(text, style) {
        val spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
        buildAnnotatedString {
            append(spanned.toString())
            // Span offsets from the Spanned map directly onto the appended plain text, because
            // toString keeps the same characters in the same order.
            spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { span ->
                addLink(
                    LinkAnnotation.Url(span.url, TextLinkStyles(style)) { onUrlClick(span.url) },
                    spanned.getSpanStart(span),
                    spanned.getSpanEnd(span),
                )
            }
        }
    }
    Text(text = annotatedText, modifier = modifier, color = color, style = textStyle)
}
