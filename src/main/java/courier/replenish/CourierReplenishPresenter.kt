/*
 * Presenter for the courier balance top-up screen: it keeps the chosen payment method, sends the
 * view a hint for that method, logs an analytics event when a Google Pay payment completes, and
 * closes the router on completion or cancel.
 */
package courier.replenish

import app.domain.PaymentMethod3 as PaymentMethod
import app.network.base.ScopedPresenter
import app.platform.TrackingService
import app.resources.StringProvider
import app.dispatchers.IoDispatcher
import ua.com.evrivel.uklondriver.R

class CourierReplenishPresenter(
    mainDispatcher: IoDispatcher,
    private val resourceProvider: StringProvider,
    private val analytics: TrackingService
) :
    ScopedPresenter<ReplenishView, ReplenishNavigator>(mainDispatcher) {

    /**
     * Starts as UNDEFINED, and a null passed to setPaymentMethod sets it back to UNDEFINED.
     */
    private var paymentMethod = PaymentMethod.UNDEFINED

    private fun renderPaymentMethod() {
        val hint = when (paymentMethod) {
            PaymentMethod.GOOGLE_PAY ->
                resourceProvider.getString(R.string.courier_replenish_google)
            PaymentMethod.UNDEFINED -> ""
        }
        // Skipped when no view is attached.
        view?.showPaymentHint(hint)
    }

    fun onPaymentComplete() {
        // Logged before close and read from the current paymentMethod, so only GOOGLE_PAY logs
        // anything.
        trackGooglePayComplete()
        router?.close()
    }

    fun setPaymentMethod(method: PaymentMethod?) {
        paymentMethod = method ?: PaymentMethod.UNDEFINED
        renderPaymentMethod()
    }

    fun onCancel() {
        router?.close()
    }

    private fun trackGooglePayComplete() {
        when (paymentMethod) {
            PaymentMethod.GOOGLE_PAY ->
                analytics.logInfo("courier_replenish_balance_google_pay_complete")
            else -> Unit
        }
    }
}
