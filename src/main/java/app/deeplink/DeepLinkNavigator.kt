/*
 * Destinations DeepLinkManager calls after resolving a link. openUrl receives a notification URL,
 * and showChatForOrder receives non-empty order and rider ids.
 */
package app.deeplink

interface DeepLinkNavigator {
    fun showSettings()
    fun showWallet()
    fun showVehicle()
    fun showTickets()
    fun showProfile()
    fun showAboutService()
    fun showBonus()
    fun showArchivedOrders()
    fun showActiveOrder()
    fun showServiceMessages()
    fun showAccount()
    fun showStatistics()
    fun showKarma()
    fun openUrl(url: String)
    fun showNotifications()
    fun showChatForOrder(orderId: String, riderId: String)
}
