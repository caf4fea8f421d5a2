/*
 * Holds one buyout row's title, colour resource and preformatted price for display.
 */
package app.buyout

import androidx.annotation.ColorRes
import androidx.compose.runtime.Stable

@Stable
data class BuyoutItem(
    val title: String,
    @param:ColorRes val color: Int,
    val price: String,
)
