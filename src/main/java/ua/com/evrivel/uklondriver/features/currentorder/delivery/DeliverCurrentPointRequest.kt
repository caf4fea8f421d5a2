/*
 * Requests delivery at the current point through the controller, passing null where the arrival
 * request passes a location.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

class DeliverCurrentPointRequest(private val presenter: CurrentOrderDeliveryPresenter, private val orderId: String, private val pointId: Int?) {


    suspend fun run() {
        presenter.deliveryOrderController.requestDeliverCurrentPoint(orderId, pointId, null)
    }
}
