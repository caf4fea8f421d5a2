/*
 * Describes one radio-button row: a left icon, a label given as a string or a string resource, an
 * optional right-side icon or text, a selection state and a swipe state. Every field except the
 * icon has a default, so a row can be built with only leftIconRes.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme4.AppDimens

/**
 * Both name and nameRes are nullable with null defaults, so neither label source is enforced here.
 * Because state is a var in a data class, changing it also changes the results of equals and
 * hashCode.
 */
data class RadioButtonItem(
    @DrawableRes val leftIconRes: Int,
    val name: String? = null,
    @StringRes val nameRes: Int? = null,
    val rightComponent: RadioButtonContent? = null,
    var state: RadioButtonState = RadioButtonState.NONE,
    val textPaddingStart: Dp = AppDimens.space8,
    val swipeState: RadioButtonSwipeState = RadioButtonSwipeState.None
) {
    enum class RadioButtonState {
        NONE,
        FREE,
        SELECTED,
        ACTIVE,
        DISABLED
    }

    /**
     * Being sealed, a when over this type covers every right-side variant without an else branch.
     */
    sealed interface RadioButtonContent {
        data class Icon(
            val iconRes: Int,
            val tint: Color,
            val type: RadioButtonIconType
        ): RadioButtonContent {
            enum class RadioButtonIconType {
                DELETE,
                NEXT
            }
        }
        data class Text(
            val text: String,
            val textStyle: TextStyle
        ): RadioButtonContent
    }

    /**
     * Swipe behaviour is a sealed set of two objects, None and Delete.
     */
    sealed interface RadioButtonSwipeState {
        data object None: RadioButtonSwipeState
        data object Delete: RadioButtonSwipeState
    }
}
