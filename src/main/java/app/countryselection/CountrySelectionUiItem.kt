/*
 * Holds a country row's title text, selected flag and ISO code.
 */
package app.countryselection

data class CountrySelectionUiItem(
    val title: String,
    val isSelected: Boolean,
    val isoCode: String,
)
