package ua.com.evrivel.uklondriver.features.currentorder.delivery

import app.order5.DeliveryOrder

class SetupIdleTimerRequest(
    private val presenter: CurrentOrderDeliveryPresenter,
    private val point: DeliveryOrder.Route.RoutePoint?
) {
    /**
     * A null point still calls updateRoutePoint, with a null parcel id and type.
     */
    suspend fun execute() {
        presenter.observeDriverStateUseCase.updateRoutePoint(
            presenter.order.orderId,
            point?.parcelId,
            point?.type,
            presenter.order.routePointIdle
        )
    }
}
