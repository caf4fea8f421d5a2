/*
 * Holds what the current-order route list needs: the ordered stops plus order-level flags
 * (suspension, order state, to-door delivery). The adapter reads these flags on every row, because
 * they change how each stop is styled.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

import app.domain.PointStatus
import app.order5.DeliveryParty
import app.order5.OrderCost
import app.order5.OrderState
import app.order5.RoutePointType
import app.order5.ThirdPartyPayment

data class CourierRoute(
    val routePoints: List<RoutePoint>,
    val isOrderSuspended: Boolean,
    val orderState: OrderState,
    val toDoor: Boolean,

    ) {
    /**
     * One stop of the route. Entrance, floor and apartment may be null or empty, and are then left
     * out of the door text. Buyout and payment are optional.
     */
    data class RoutePoint(
        val id: Int?,
        val address: String,
        val type: RoutePointType,
        val entrance: String?,
        val floor: String?,
        val apartment: String?,
        val routePointState: PointStatus,
        val isNeedShowEntrancePlate: Boolean,
        val buyout: OrderCost?,
        val payment: ThirdPartyPayment?,
        val deliveryClientType: DeliveryParty,
        val orderCurrencySymbol: String,
    )
}
