/*
 * Swipe threshold that ignores both anchors: a swipe settles on the target anchor once dragged 30%
 * of the gap between them, for example 60px of 200px.
 */
package ua.com.evrivel.uklondriver.features.orders.deferredorderconfirmation

import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig

object SwipeThresholdProvider : (Int, Int) -> ThresholdConfig {

    override fun invoke(
        anchorFrom: Int,
        anchorTo: Int
    ): ThresholdConfig = FractionalThreshold(0.3f)
}
