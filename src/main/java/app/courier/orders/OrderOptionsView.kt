/*
 * View contract for an order-options screen, extending NetworkErrorView. Through it the logic
 * drives refresh and loading state, empty and error states, confirmations, calls, snackbars,
 * analytics events, amount display and star-rating messages.
 */
package app.courier.orders

import app.network.base.NetworkErrorView

interface OrderOptionsView : NetworkErrorView {

    fun setRefreshing(refreshing: Boolean)

    fun showEmptyState()

    fun showConfirmation(confirmed: Boolean, title: String, message: String)

    fun showError(message: String)

    fun setCallButtonVisible(visible: Boolean)

    fun showLoading()

    fun showMap()

    fun showCallDialog(name: String, phone: String)

    fun showSnackbar(amount: String, cardNumber: String)

    fun hideLoading()

    fun showNoInternet()

    fun navigateBack()
    fun setSendEnabled(enabled: Boolean)
    fun trackEvent(name: String, params: Map<String, Any>)

    /**
     * The three amounts default to null, so callers pass only those they have. The currency is
     * always required.
     */
    fun showAmounts(first: String? = null, second: String? = null, third: String? = null, currency: String)

    fun showOneStarMessage()

    fun showTwoStarsMessage()

    fun showThreeStarsMessage()

    fun showFourStarsMessage()

    fun restrictScreenCapture()

}
