/*
 * Pairs a string resource and drawable resource with a URL for one bottom-sheet entry.
 */
package app.bottomsheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BottomSheetItem(
    @StringRes val textRes: Int,
    @DrawableRes val iconRes: Int,
    val url: String
)
