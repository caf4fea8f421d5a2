package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

import app.courier.order3.CourierOrder

internal suspend fun CurrentCourierOrderPresenter.idleTimerContinuation(
    routePoint: CourierOrder.Route.RoutePoint?,
) {
    // A null route point sends null parcel id and type. Idle always comes from the order.
    startPaidDeliveryIdleUseCase.updateRoutePoint(
        orderId = order.orderId,
        parcelId = routePoint?.parcelId,
        routePointType = routePoint?.type,
        idle = order.routePointIdle
    )
}
