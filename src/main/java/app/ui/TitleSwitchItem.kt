/*
 * Data for a titled switch row with optional description and drawable icon resource.
 */
package app.ui

import androidx.annotation.DrawableRes

data class TitleSwitchItem(
    val title: String,
    val checked: Boolean,
    val enabled: Boolean,
    val isInfoIconEnabled: Boolean,
    val description: String? = null,
    @DrawableRes
    val iconResId: Int? = null,
)
