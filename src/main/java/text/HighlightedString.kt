/*
 * Builds a two-colour "value/total" label for Compose text.
 */
package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/** "[value]/[total]" with [value] in [highlightColor] and the rest in [baseColor]. */
fun buildHighlightedString(value: String, total: String, highlightColor: Color, baseColor: Color): AnnotatedString =
    buildAnnotatedString {
        withStyle(SpanStyle(color = highlightColor)) { append(value) }
        // The slash is in the base-coloured span, so value "3" and total "5" give "3/5" with only
        // the 3 highlighted.
        withStyle(SpanStyle(color = baseColor)) { append("/$total") }
    }
