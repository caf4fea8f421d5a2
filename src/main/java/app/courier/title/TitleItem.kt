/*
 * Holds the settings for a title row: its text and line limit, icon colour and drawable, divider
 * and divider padding, optional description, and an optional nested tooltip.
 */
package app.courier.title

import androidx.annotation.DrawableRes
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme4.AppDimens

/**
 * Only title, iconColor and isShowDivider lack defaults; the title defaults to one line and the
 * divider padding to AppDimens.spaceNone.
 */
data class TitleItem(
    val title: String,
    val titleMaxLines: Int = 1,
    val iconColor: Color,
    val isShowDivider: Boolean,
    val dividerPadding: Dp = AppDimens.spaceNone,
    val description: String? = null,
    val tooltip: Tooltip? = null,
    @DrawableRes val iconRes: Int? = null
) {
    /**
     * The tooltip needs an icon; its modifier, value and tap callback may each be null.
     */
    data class Tooltip(
        @DrawableRes val iconRes: Int,
        val modifier: Modifier? = null,
        val value: String? = null,
        val callback: (() -> Unit)? = null
    )
}
