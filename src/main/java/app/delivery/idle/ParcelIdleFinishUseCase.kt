/*
 * Finishes the idle for one parcel of an order by delegating to the parcel order API.
 */
package app.delivery.idle

import app.driver2.DriverApi

class ParcelIdleFinishUseCase(
    private val deliveryIdleSection: DriverApi.ParcelOrderApi
) {

    suspend fun finishParcelIdle(orderId: String, parcelId: String) {
        deliveryIdleSection.completeParcelIdle(orderId, parcelId)
    }
}
