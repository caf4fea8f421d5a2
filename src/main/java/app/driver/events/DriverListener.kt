/*
 * Callbacks through which driver code reports analytics events, shows messages, navigates, and
 * signals order, city and session changes.
 */
package app.driver.events

interface DriverListener {

    fun trackEventWithParams(eventName: String, params: Map<String, Any?>)
    fun showToast(text: String?)
    fun showDialog(text: String?)
    fun navigateTo(destination: String)
    fun onOrderSelected(orderNumber: String)
    fun onOrderDismissed(orderNumber: String?)
    fun onCityChanged(cityId: Int?)
    fun onSessionExpired()
}
