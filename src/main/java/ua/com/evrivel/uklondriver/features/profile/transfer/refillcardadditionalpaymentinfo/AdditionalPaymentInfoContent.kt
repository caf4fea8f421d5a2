/*
 * Wraps a view state and its callbacks so that invoking the object during composition renders both
 * through ShowContent.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.refillcardadditionalpaymentinfo

import androidx.compose.runtime.Composable
import seldenix.SeldeNixCallbacks
import seldenix.SeldeNixViewState

private class AdditionalPaymentInfoContent(private val state: SeldeNixViewState, private val callbacks: SeldeNixCallbacks) {
    @Composable
    operator fun invoke() {
        ShowContent(state ,callbacks)
    }
}
