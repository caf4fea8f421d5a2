/*
 * Requests the delivery map for the current order; with null location, latitude, longitude and
 * bearing all go null.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

import driver.geo.Location

internal suspend fun CurrentCourierOrderPresenter.operateMapContinuation(location: Location?) =
    activeOrderSection.getDeliveryOrderMap(
        orderId = order.orderId,
        lat = location?.latitude,
        lng = location?.longitude,
        bearing = location?.bearing,
    )
