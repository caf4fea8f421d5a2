/*
 * Holds the title, description, optional icon with tint, button labels and optional checkbox for a
 * request dialog as one immutable value. Only the title and the two button texts have no defaults.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

/**
 * Both description fields can be left unset: description defaults to an empty string and
 * descriptionAnnotated to null.
 */
data class RequestDialogItem(
    val title: String,
    val description: String = "",
    val descriptionAnnotated: AnnotatedString? = null,
    @DrawableRes val drawableResId: Int? = null,
    val drawableTint: Color? = null,
    val positiveButtonText: String,
    val negativeButtonText: String,
    val checkBoxProperties: CheckBoxProperties? = null,
    val isNegativeBtnOptional: Boolean = false,
) {
    /**
     * Holds only the checkbox label; checkBoxProperties on the parent defaults to null.
     */
    data class CheckBoxProperties(
        val text: String
    )
}
