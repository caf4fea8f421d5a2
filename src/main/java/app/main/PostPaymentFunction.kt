/*
 * Boolean callback that hands its result flag straight to the presenter's onPostpaymentToggled.
 */
package app.main

internal class PostPaymentFunction(
    private val receiver: MainPresenter
) : (Boolean) -> Unit {
    fun postPaymentConfirmed(result: Boolean) {
        receiver.onPostpaymentToggled(result)
    }

    override fun invoke(result: Boolean) {
        postPaymentConfirmed(result)
    }
}
