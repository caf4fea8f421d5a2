/*
 * Contract for a view that binds an order with a status transition, takes action and dismiss
 * callbacks, and can be hidden or reset.
 */
package orderpanel

import android.content.res.Configuration
import app.domain.StatusTransition
import app.order5.Order2

interface OrderStateView {
    fun bindOrder(order: Order2, activity: StatusTransition)
    fun setActions(onAction: (Order2?, StatusTransition?) -> Unit, onDismiss: () -> Unit)
    fun isShown(): Boolean
    fun onConfigurationChanged(newConfig: Configuration)
    fun hide()
    fun reset()
}
