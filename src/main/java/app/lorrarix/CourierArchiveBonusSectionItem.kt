/*
 * Groups archived bonus items under a single section title for display.
 */
package app.lorrarix

import androidx.compose.runtime.Stable

@Stable
data class CourierArchiveBonusSectionItem(
    val title: String,
    val items: List<CourierArchiveBonusItem>,
)
