/*
 * Holds the text, optional styling, optional tinted drawable resource and click callback for a
 * text button; the callback defaults to a no-op.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

data class TextButtonItem(
    val text: String,
    val textStyle: TextStyle? = null,
    val textAlign: TextAlign? = null,
    @DrawableRes val drawableRes: Int? = null,
    val drawableTint: Color? = null,
    val callback: () -> Unit = {}
)
