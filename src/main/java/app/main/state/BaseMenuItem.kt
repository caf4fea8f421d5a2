/*
 * Sealed base that holds the title string and icon drawable resource ids for MenuItem.
 */
package app.main.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class BaseMenuItem(
    @StringRes override val titleResId: Int,
    @DrawableRes override val iconResId: Int
) : MenuItem
