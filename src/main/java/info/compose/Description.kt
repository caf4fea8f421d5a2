/*
 * Describes an info text by its resource id, with an optional color resource and format argument,
 * plus text size and padding choices.
 */
package info.compose

import androidx.annotation.ColorRes
import androidx.compose.runtime.Stable

@Stable
data class Description(
    val textResId: Int,
    @ColorRes val color: Int? = null,
    val argument: String? = null,
    val size: TextSize = TextSize.MAIN,
    val itemPadding: ItemPadding
) {

    enum class TextSize {
        BODY, MAIN
    }

    enum class ItemPadding {
        NONE, POST_MIN, POST_BASE
    }

}
