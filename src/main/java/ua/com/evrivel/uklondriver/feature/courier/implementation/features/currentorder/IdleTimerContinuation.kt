package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

import app.courier.order3.CourierOrder

internal suspend fun CurrentCourierOrderPresenter.idleTimerContinuation(
    routePoint: CourierOrder.Route.RoutePoint?,
) {
    // Nothing is sent without a route point with a parcel id, or without idle info. Idle always
    // comes from the order.
    startPaidDeliveryIdleUseCase.updateRoutePoint(
        orderId = order.orderId,
        parcelId = routePoint?.parcelId ?: return,
        routePointType = routePoint.type,
        idle = order.routePointIdle ?: return
    )
}
