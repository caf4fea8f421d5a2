/*
 * Mirrors the unread marketing and system notification flags onto the current view, each with its
 * own show or hide call, then emits a combined flag.
 */
package app.main

import notifications.UnreadNotifications

internal class UnreadMessagesCollector(
    private val presenter: MainPresenter
) {
    suspend operator fun invoke(value: UnreadNotifications) {
        if (value.hasUnreadMarketingNotifications) presenter.currentView.showUnreadMarketingNotifications()
        else presenter.currentView.hideUnreadMarketingNotifications()
        if (value.hasUnreadSystemNotifications) presenter.currentView.showUnreadSystemNotifications()
        else presenter.currentView.hideUnreadSystemNotifications()
        // This is true if either kind is unread. For example, marketing false and system true
        // emits true, and only both false emits false.
        presenter.mainScreenPurchaseFlow.emit(
            value.hasUnreadMarketingNotifications || value.hasUnreadSystemNotifications
        )
    }
}
