package ua.com.evrivel.uklondriver.feature.courier.implementation.features.profile.transfer.refillbalancesuccess

import app.domain.PaymentMethod3
import mvp.BasePresenter

/**
 * Names the refill's payment method in the screen's title (Google Pay only; an undefined or
 * missing method leaves the title as it is), and leaves the screen on done or back.
 */
class CourierCalneVoSuccessPresenter : BasePresenter<ReplenishView, ReplenishNavigator>() {

    fun setPaymentMethod(paymentMethod: PaymentMethod3?) {
        if (paymentMethod == PaymentMethod3.GOOGLE_PAY) view?.showPaymentHint(GOOGLE_PAY_TITLE)
    }

    fun onPaymentComplete() {
        router?.close()
    }

    fun onCancel() {
        router?.close()
    }

    private companion object {
        const val GOOGLE_PAY_TITLE = "Google Pay"
    }
}
