/*
 * Suspending scroll helper that animates a scroll state to the target offset, rounded to whole
 * pixels.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.refillcardadditionalpaymentinfo

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt

private class IbanRequiredScrollEffect(private val scrollState: ScrollState, private val offset: MutableState<Float>) {
    suspend operator fun invoke() {
        // The offset is read from the MutableState on each call, so later writes to it are seen.
        scrollState.animateScrollTo(offset.value.roundToInt())
    }
}
