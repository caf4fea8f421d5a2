/*
 * Gives every pair of swipe states the same threshold: 30 percent of the distance between their
 * anchors.
 */
package app.onboarding2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig

object FractionalThresholdProvider : (Int, Int) -> ThresholdConfig {
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke(from: Int, to: Int): ThresholdConfig {
        return FractionalThreshold(fraction = .3f)
    }
}
