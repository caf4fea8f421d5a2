/*
 * Cancels a courier delivery order by sending the order id and the courier's chosen ParcelIssue
 * reason to the courier orders API.
 */
package app.courier.order2

import app.domain.ParcelIssue
import app.driver2.DriverApi

class CancelCourierOrderUseCase(private val activeOrderSection: DriverApi.CourierOrdersApi) {
    data class Params(
        val orderId: String,
        val courierCancellationReason: ParcelIssue
    )

    suspend fun execute(params: Params) {
        activeOrderSection.requestCancelDeliveryOrder(orderId = params.orderId, courierCancellationReason = params.courierCancellationReason)
    }

}
