/*
 * Immutable UI model for one active courier bonus, holding display-ready sum strings, resource
 * ids, a progress value and order counts, marked stable for Compose.
 */
package app.courier.bonuses

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
data class CourierActiveBonusItem(
    val calculationId: String,
    val programId: String,
    @StringRes val titleResId: Int,
    val showExclamationMark: Boolean,
    @ColorRes val progressColorRes: Int,
    val progress: Float,
    val currentBonusSum: String,
    val maxBonusSum: String,
    val currentOrderCount: Int,
    val maxOrderCount: Int,
    val currencySymbol: String,
)
