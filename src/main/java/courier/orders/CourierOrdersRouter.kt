package courier.orders

import mvp.Disposable

/**
 * Navigation from the courier orders screen.
 */
interface CourierOrdersRouter : Disposable {

    /**
     * Opens the details screen for the order with this id.
     */
    fun openOrderDetails(orderId: String)

    fun openOrderTracking(orderId: String)
}
