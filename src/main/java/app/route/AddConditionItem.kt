/*
 * One condition row: label and icon resource ids, an optional comment, and a highlight flag.
 */
package app.route

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class AddConditionItem(
    @StringRes
    val conditionStringRes: Int,
    @DrawableRes
    val iconRes: Int,
    val comment: String? = null,
    val isChanged: Boolean = false
)
