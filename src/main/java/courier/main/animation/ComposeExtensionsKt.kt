/*
 * Provides Compose modifiers and a text converter for screens. One modifier draws a bottom border
 * line and two add click handling, with or without a ripple. Inside `composed`, each modified
 * element gets its own remembered state. The converter turns an Android `Spanned` into an
 * `AnnotatedString`, keeping only the styles it recognises.
 */
package courier.main.animation

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp

/**
 * The border is drawn behind the content, so anything the element draws appears on top of the
 * line.
 */
@Composable
fun Modifier.bottomBorder(width: Dp, color: Color): Modifier {
    return composed {
        // Converts the Dp width to pixels for the current screen. At density 2, a width of 2.dp
        // gives 4 px, and the line is drawn at y = height − 2.
        val strokeWidth = with(LocalDensity.current) { width.toPx() }

        Modifier.drawBehind {
            // Centre the stroke on the bottom edge so it stays fully inside the bounds
            val y = size.height - strokeWidth / 2
            drawLine(
                color = color,
                Offset(0f, y),
                Offset(size.width, y),
                strokeWidth
            )
        }
    }
}

/**
 * `bounded` and `radius` are passed straight to the ripple, and `Dp.Unspecified` leaves the radius
 * up to the ripple itself.
 */
@Composable
fun Modifier.clickableRipple(
    enabled: Boolean = true,
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    role: Role? = null,
    onClick: () -> Unit
) = composed {
    // Remembering the source keeps a single source for this element across recompositions, so
    // presses and ripples are tracked on one object.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    clickable(
        interactionSource = interactionSource,
        indication = ripple(bounded, radius),
        enabled = enabled,
        onClickLabel = null,
        role = role,
        onClick = onClick
    )
}

/**
 * Handles taps with no visual press feedback, because the indication is null.
 */
@Composable
fun Modifier.noRippleClickable(
    onClick: () -> Unit
) = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = { onClick() }
    )
}

/**
 * The plain text is appended first, so span offsets from the `Spanned` line up directly with
 * indices in the new string.
 */
@Composable
fun Spanned.toAnnotatedString(): AnnotatedString = buildAnnotatedString {
    append(this@toAnnotatedString.toString())
    // Asking for `Any` returns every span. Span types other than the three matched below are
    // skipped silently.
    getSpans(0, this@toAnnotatedString.length, Any::class.java).forEach {
        val start = getSpanStart(it)
        val end = getSpanEnd(it)
        // For a `StyleSpan` that is not bold, italic or bold-italic, such as `Typeface.NORMAL`,
        // the inner `when` matches nothing and no style is added.
        when (it) {
            is StyleSpan -> when (it.style) {
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                Typeface.BOLD_ITALIC -> addStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic
                    ), start, end
                )
            }

            is UnderlineSpan ->
                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)

            is ForegroundColorSpan ->
                addStyle(SpanStyle(color = Color(it.foregroundColor)), start, end)
        }
    }
}
