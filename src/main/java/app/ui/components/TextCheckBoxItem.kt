/*
 * Describes one row that shows text next to a checkbox.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.TextUnit
import app.theme4.AppDimens

/**
 * By default the checkbox is on the right, the text uses the title size, and the row's children
 * are spread apart.
 */
data class TextCheckBoxItem(
    val text: String,
    val fontSize: TextUnit = AppDimens.titleTextSize,
    val isChecked: Boolean,
    val isLeftCheckbox: Boolean = false,
    val arrangement: Arrangement.Horizontal = Arrangement.SpaceBetween
)
