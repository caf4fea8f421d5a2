/*
 * Declares the callbacks a screen uses to show active orders and messages.
 */
package app.driver2

import app.order5.ActiveOrder

interface NotificationsView {
    fun showNotification(order: ActiveOrder)
    fun showList(list: List<ActiveOrder>)
    fun showMessage(message: String)
}
