/*
 * Describes an informational entry: text, an optional image or animation, and an optional button.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.DpSize
import app.theme4.AppDimens

data class InfoViewItem(
    val title: String?,
    val description: String,
    val imageSize: DpSize = DpSize(AppDimens.space210, AppDimens.space135),
    @DrawableRes val imageRes: Int? = null,
    val animationRes: Int? = null,
    val button: Button? = null,
) {

    /**
     * Pairs a button label with the callback to run for it.
     */
    data class Button(
        val text: String,
        val callback: () -> Unit,
    )
}
