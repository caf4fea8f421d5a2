/*
 * Declares navigation actions: opening an order by id, opening the active orders or closing; it
 * extends Disposable.
 */
package orderdetails

import mvp.Disposable

interface OrderOfferView : Disposable {

    fun openDeliveryOrder(orderId: String)

    fun openActiveOrders()

    fun close()

    fun openRideHailingOrder(orderId: String, isManualGeoActive: Boolean)
}
