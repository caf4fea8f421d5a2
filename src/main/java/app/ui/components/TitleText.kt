/*
 * Draws a centred text whose size, line height, colour and modifier all come from the caller, with
 * no defaults of its own.
 */
package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** A dialog's centred title line. */
@Composable
fun TitleText(modifier: Modifier, text: String, fontSize: TextUnit, lineHeight: TextUnit, color: Color) {
    Text(text = text, modifier = modifier, color = color, fontSize = fontSize, lineHeight = lineHeight, textAlign = TextAlign.Center)
}
