/*
 * One tooltip popup entry: optional text, drawable icon and click callback.
 */
package app.ui.components

import androidx.annotation.DrawableRes

data class TooltipPopupItem(
    val value: String?,
    @param:DrawableRes val iconRes: Int? = null,
    val callback: (() -> Unit)? = null,
)
