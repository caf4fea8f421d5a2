/*
 * Renders single-line text that shrinks its font until it fits the available width. The Text
 * layout callback writes a smaller size into remembered state. That triggers another composition
 * and layout pass. A draw modifier hides the content until a layout fits or the minimum size is
 * reached, so the oversized trial passes are measured but never painted.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.theme4.AppDimens
import ui.theme.DriverTheme

@Composable
fun AutoSizeText(
    modifier: Modifier = Modifier,
    text: CharSequence,
    minTextSize: TextUnit = AppDimens.textSize14,
    maxTextSize: TextUnit = AppDimens.bodyTextSize,
    color: Color = DriverTheme.colorsLegacy.textOnMain,
) {

    // The size state is keyed to the text, so it persists across recompositions of the same text
    // while each layout pass shrinks it.
    val textSizeState   = remember(text) { mutableStateOf(maxTextSize)      }
    val canBeDrawnState = remember(text) { mutableStateOf(false)            }
    val overflowState   = remember(text) { mutableStateOf(TextOverflow.Clip)    }

    // CharSequence types other than String and AnnotatedString, such as spanned text, are replaced
    // with an empty string rather than converted.
    val annotated = when (text) {
        is AnnotatedString -> text
        is String -> AnnotatedString(text)
        else -> AnnotatedString("")
    }

    val drawModifier = modifier.drawWithContent {
        // Layout and measurement still run while sizes are being tried; only painting waits for
        // the ready flag.
        if (canBeDrawnState.isReadyToDraw()) drawContent()
    }

    Text(
        text = annotated,
        color = color,
        textAlign = TextAlign.Left,
        softWrap = false,
        fontSize = textSizeState.textUnitValue,
        overflow = overflowState.getOverflowValue(),
        modifier = drawModifier,
        onTextLayout = { result ->
            // Shrinks the font on each overflowing layout until it fits or would drop below the minimum.
            if (result.didOverflowWidth) {
                // With the 0.95 factor, a 20 sp start becomes 19 sp, then 18.05 sp, each on a new
                // layout pass.
                val scaledSize = textSizeState.textUnitValue * TEXT_SCALE_REDUCTION_INTERVAL
                // When the next step would drop below the minimum, the minimum is used and the
                // text is ellipsized instead of shrinking further. Both sizes must share a unit
                // type for this comparison.
                if (scaledSize < minTextSize) {
                    textSizeState.setTextUnitValue(minTextSize)
                    overflowState.setOverflowValue(TextOverflow.Ellipsis)
                    canBeDrawnState.setReadyToDraw(value = true)
                } else {
                    textSizeState.setTextUnitValue(scaledSize)
                }
            } else {
                // A fitting layout ends the loop. This also covers text that already fits at the
                // maximum size on the first pass.
                canBeDrawnState.setReadyToDraw(value = true)
            }
        }
    )
}

/**
 * This factor is applied once per overflowing layout pass; values nearer 1 need more passes to
 * reach a fit.
 */
private const val TEXT_SCALE_REDUCTION_INTERVAL = 0.95

private val MutableState<TextUnit>.textUnitValue: TextUnit
    get() = value

private fun MutableState<TextUnit>.setTextUnitValue(newValue: TextUnit) {
    value = newValue
}

private fun MutableState<TextOverflow>.setOverflowValue(newValue: TextOverflow) {
    value = newValue
}

private fun MutableState<TextOverflow>.getOverflowValue(): TextOverflow =
    this.value

private fun MutableState<Boolean>.setReadyToDraw(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.isReadyToDraw(): Boolean = value
