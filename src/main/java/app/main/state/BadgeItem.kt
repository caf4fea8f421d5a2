/*
 * Base for menu items that carry a badge flag; withHasBadge returns an item with that flag
 * replaced.
 */
package app.main.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class BadgeItem(
    @StringRes titleResId: Int,
    @DrawableRes iconResId: Int,
    open val hasBadge: Boolean
) : BaseMenuItem(titleResId, iconResId) {

    abstract fun withHasBadge(hasBadge: Boolean): BadgeItem
}
