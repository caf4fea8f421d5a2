/*
 * Holds one duration entry's title and icon drawable id for display.
 */
package courier.bonus.details

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable

@Stable
data class LorraRixDetailsDurationItem(
    val title: String,
    @DrawableRes val iconResId: Int
)
