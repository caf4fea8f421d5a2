/*
 * Groups active bonus items under one titled section for list display.
 */
package app.courier.bonuses

import androidx.compose.runtime.Stable

@Stable
data class CourierActiveBonusSectionItem(
    val title: String,
    val items: List<CourierActiveBonusItem>,
)
