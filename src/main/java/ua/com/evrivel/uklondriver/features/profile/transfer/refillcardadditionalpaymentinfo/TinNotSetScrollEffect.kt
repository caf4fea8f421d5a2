/*
 * Animates a scroll state to a fixed offset rounded to whole pixels, suspending the caller.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.refillcardadditionalpaymentinfo

import androidx.compose.foundation.ScrollState
import kotlin.math.roundToInt

/**
 * The offset is captured at construction, so later changes to its source are not seen.
 */
private class TinNotSetScrollEffect(private val scrollState: ScrollState, private val offset: Float) {
    suspend operator fun invoke() {
        scrollState.animateScrollTo(offset.roundToInt())
    }
}
