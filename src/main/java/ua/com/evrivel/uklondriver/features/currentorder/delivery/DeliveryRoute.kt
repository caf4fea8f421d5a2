/*
 * Holds the data that DeliveryOrderView.setupRouteMap receives: the list of route points together
 * with the order's suspension flag and state. Each point carries its address details, status,
 * optional buyout and payment records, party type and currency symbol.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import app.domain.PointStatus
import app.order5.CashlessPostpayment
import app.order5.DeliveryParty
import app.order5.OrderCost
import app.order5.OrderState
import app.order5.RoutePointType
import app.order5.ThirdPartyPayment

data class DeliveryRoute(val routePoints: List<RoutePoint>,
                         val isOrderSuspended: Boolean,
                         val orderState: OrderState) {
    /**
     * The entrance, floor, apartment, buyout and both payment fields are nullable, so a point may
     * lack any of them.
     */
    data class RoutePoint(val address: String,
                          val type: RoutePointType,
                          val entrance: String?,
                          val floor: String?,
                          val apartment: String?,
                          val routePointState: PointStatus,
                          val isNeedShowEntrancePlate: Boolean,
                          val buyout: OrderCost?,
                          val payment: ThirdPartyPayment?,
                          val paymentCashless: CashlessPostpayment?,
                          val deliveryClientType: DeliveryParty,
                          val orderCurrencySymbol: String
    )
}
