/*
 * Sends a parcel's last known location for an order's idle, passing the values straight to the
 * parcel order API.
 */
package app.delivery.idle

import app.driver2.DriverApi
import driver.geo.Location2

class ParcelLocationUseCase(
    private val deliveryIdleSection: DriverApi.ParcelOrderApi
) {

    suspend fun updateParcelLocation(
        orderId: String,
        parcelId: String,
        lastKnownLocation: Location2
    ) {
        deliveryIdleSection.sendIdleLocation(orderId, parcelId, lastKnownLocation)
    }
}
