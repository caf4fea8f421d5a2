/*
 * Describes one row entry as plain data: a required title and description, each with an optional
 * text style, plus optional decoration and tooltip fields. The trailing content is a closed choice
 * of ItemValue cases and defaults to NoValue.
 */
package app.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class TitleDescriptionItem(
    val id: String? = null,
    val drawableLeftRes: Int? = null,
    val drawableLeftTint: Color? = null,
    val title: Title,
    val description: Description,
    val value: ItemValue = ItemValue.NoValue,
    val isShowChevronRight: Boolean = false,
    val background: Color? = null,
    val isCardItem: Boolean = true,
    val tooltip: Tooltip? = null,
) {

    data class Description(
        val value: String,
        val textStyle: TextStyle? = null,
    )

    /**
     * The callback defaults to null, so a tooltip can carry text with no action.
     */
    data class Tooltip(
        val value: String,
        val callback: (() -> Unit)? = null,
    )

    data class Title(
        val value: String,
        val textStyle: TextStyle? = null,
    )

    /**
     * Because the interface is sealed, a when over ItemValue can cover ToggleValue, TextValue and
     * NoValue without an else branch.
     */
    sealed interface ItemValue {
        /**
         * The fields are var, so they can change after construction, and equals and hashCode
         * follow whatever values they hold at that moment.
         */
        data class ToggleValue(
            var checked: Boolean,
            var enabled: Boolean,
            var onCheckedChange: (newChecked: Boolean) -> Unit,
        ) : ItemValue

        data class TextValue(
            val value: String,
            val color: Color,
            val textStyle: TextStyle? = null,
        ) : ItemValue

        data object NoValue : ItemValue
    }
}
