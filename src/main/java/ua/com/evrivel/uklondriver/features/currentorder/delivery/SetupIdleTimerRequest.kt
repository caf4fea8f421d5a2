package ua.com.evrivel.uklondriver.features.currentorder.delivery

import app.order5.DeliveryOrder

class SetupIdleTimerRequest(
    private val presenter: CurrentOrderDeliveryPresenter,
    private val point: DeliveryOrder.Route.RoutePoint?
) {
    /**
     * Without a point, a parcel id or idle data there is nothing to set.
     */
    suspend fun execute() {
        presenter.routePointIdleUseCase.updateRoutePoint(
            presenter.order.orderId,
            point?.parcelId ?: return,
            point.type,
            presenter.order.routePointIdle ?: return
        )
    }
}
