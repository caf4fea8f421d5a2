/*
 * Read-only display data for one bonus step, marked stable for Compose.
 */
package courier.bonus.details

import androidx.compose.runtime.Stable

@Stable
data class LorraRixDetailsStepItem(
    val bonusSum: String,
    val currencySymbol: String,
    val state: LorraRixDetailsState,
    val lowEdge: Int
)
