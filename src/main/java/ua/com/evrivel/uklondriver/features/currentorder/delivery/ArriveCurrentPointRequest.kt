/*
 * Reports arrival at the current delivery point with the last known location, skipping the request
 * when there is none.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

class ArriveCurrentPointRequest(
    private val presenter: CurrentOrderDeliveryPresenter,
    private val orderId: String,
    private val pointId: Int?
) {

    suspend fun run() {
        val location = presenter.locationSource.lastLocation ?: return
        // A null pointId is passed to the controller unchanged.
        presenter.deliveryOrderController.requestArriveCurrentPoint(orderId, pointId, location)
    }
}
