/*
 * Holds display data for a card or row with a title, a description and two styled values, plus an
 * optional id, left drawable with tint and background.
 */
package app.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

data class TitleDescriptionTwoValuesItem(
    val id: String? = null,
    val drawableLeftRes: Int? = null,
    val drawableLeftTint: Color? = null,
    val text: String,
    val description: Description,
    val value1: Value,
    val value2: Value,
    val background: Color? = null,
    val isCardItem: Boolean = true,
) {
    /**
     * The description text style is nullable, unlike Value's.
     */
    data class Description(
        val value: String, val textStyle: TextStyle?
    )

    /**
     * Values are AnnotatedString, so they can carry inline styling beyond textStyle.
     */
    data class Value(
        val value: AnnotatedString, val textStyle: TextStyle
    )
}
