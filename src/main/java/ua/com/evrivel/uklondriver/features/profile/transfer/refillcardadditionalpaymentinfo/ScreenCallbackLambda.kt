/*
 * A () -> Unit function object that forwards each call to the back-press callback.
 */
package ua.com.evrivel.uklondriver.features.profile.transfer.refillcardadditionalpaymentinfo

import seldenix.SeldeNixCallbacks

private class ScreenCallbackLambda(private val callbacks: SeldeNixCallbacks) : () -> Unit {
    override fun invoke() {
            callbacks.onBackPressed()
        }
}
