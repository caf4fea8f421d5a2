/*
 * Holds one archived bonus entry for display: its ids, order count and dates as ready-made
 * strings, a title string resource and a status.
 */
package app.lorrarix

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import courier.bonus.details.CourierArchiveBonusStatus

@Stable
data class CourierArchiveBonusItem(
    val calculationId: String,
    val programId: String,
    val orderCount: String,
    val startDate: String,
    val endDate: String,
    @StringRes val titleResId: Int,
    val status: CourierArchiveBonusStatus,
)
