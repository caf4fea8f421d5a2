package mocklocation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

/**
 * A formatted amount such as "1 234.50": the integer part in color and integerSize, the decimal
 * point with the coins and the suffix (after a space) in secondaryColor and fractionSize. A null
 * size keeps the text's own size.
 */
fun String.buildAnnotatedAmount(
    color: Color,
    secondaryColor: Color,
    integerSize: TextUnit?,
    fractionSize: TextUnit?,
    suffix: String?,
): AnnotatedString {
    val point = indexOf('.').let { if (it < 0) length else it }
    return buildAnnotatedString {
        withStyle(SpanStyle(color = color, fontSize = integerSize ?: TextUnit.Unspecified)) {
            append(this@buildAnnotatedAmount.substring(0, point))
        }
        withStyle(SpanStyle(color = secondaryColor, fontSize = fractionSize ?: TextUnit.Unspecified)) {
            append(this@buildAnnotatedAmount.substring(point))
            if (suffix != null) append(" $suffix")
        }
    }
}
