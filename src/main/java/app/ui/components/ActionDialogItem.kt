package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

/**
 * Title and both button labels are required; a null actionProperties means no checkbox or toggle
 * is attached.
 */
data class ActionDialogItem(
        val title: String,
        val description: String = "",
        val descriptionAnnotated: AnnotatedString? = null,
        @DrawableRes val drawableResId: Int? = null,
        val drawableTint: Color? = null,
        val positiveButtonText: String,
        val negativeButtonText: String,
        val actionProperties: ActionProperties? = null
) {
    data class ActionProperties(
            val text: String,
            val checked: Boolean,
            val style: ActionStyle
    ) {
        enum class ActionStyle { CHECK_BOX, TOGGLE }
    }
}
