package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

/**
 * Title and both button labels are required; a null action means no checkbox or toggle is
 * attached. A non-null message is shown instead of description.
 */
data class ActionDialogItem(
        val title: String,
        val description: String = "",
        val message: AnnotatedString? = null,
        @DrawableRes val drawableId: Int? = null,
        val drawableTint: Color? = null,
        val confirmText: String,
        val cancelText: String,
        val action: ActionProperties? = null
) {
    data class ActionProperties(
            val text: String,
            val checked: Boolean,
            val style: ActionStyle
    ) {
        enum class ActionStyle { CHECK_BOX, TOGGLE }
    }
}
