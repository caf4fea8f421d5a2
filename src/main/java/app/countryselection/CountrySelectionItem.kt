/*
 * Holds one country option: dial code, selection flag, ISO code and a string resource ID.
 */
package app.countryselection

import androidx.annotation.StringRes

data class CountrySelectionItem(
    val countryDialCode: String,
    val isSelected: Boolean,
    val isoCode: String,
    @StringRes val countryResId: Int,
)
