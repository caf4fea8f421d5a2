/*
 * Fetches the order map for the presenter's current order, optionally positioned by the given
 * location.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import geo.Location
import app.order5.OrderMap

/**
 * Loads delivery order map from the controller.
 */
class DeliveryOrderMapLoader(
    private val presenter: CurrentOrderDeliveryPresenter,
    private val location: Location?
) {

    /**
     * With a null location, null latitude, longitude and bearing are all sent; the order id is
     * read from the presenter at call time.
     */
    suspend fun run(): OrderMap {
        return presenter.deliveryOrderController
            .getDeliveryOrderMap(
                presenter.order.orderId,
                location?.latitude,
                location?.longitude,
                location?.bearing
            )
    }
}
