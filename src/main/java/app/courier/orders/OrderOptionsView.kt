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

    /**
     * Only restaurantPhone is required. Because it comes last, callers that skip the defaulted
     * phones must pass it by name.
     */
    fun showAdditionalOptions(
        clientPhone: String? = null,
        shopPhone: String? = null,
        courierPhone: String? = null,
        restaurantPhone: String,
    )

    fun showCallDialog(name: String, phone: String)

    fun showSnackbar(amount: String, cardNumber: String)

    fun hideLoading()

    fun showNoInternet()

    fun navigateBack()
    fun setSendEnabled(enabled: Boolean)
    fun trackEvent(name: String, params: Map<String, Any>)

}
