/*
 * Passes the unread-messages flag straight to the view model's messages badge update.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.main

class HandleUnreadStatus(
    private val viewModel: CourierMainViewModel,
) {
    suspend operator fun invoke(unreadLoaded: Boolean) {
        viewModel.invokeUpdateMessagesBadge(unreadLoaded)
    }
}
