/*
 * Looks up the pickup ETA of an active order by its kind. Ride-hailing and delivery orders are
 * fetched from the order API and their route's pickup ETA is normalized by EtaUtils. Courier and
 * unspecified kinds return null without any request.
 */
package app.usecase2

import app.domain.OrderKind
import app.driver2.DriverApi
import app.util.EtaUtils

class GetCurrentOrderEtaUseCase(
    private val activeOrderSection: DriverApi.OrderApi
) {

    /**
     * Returns null for kinds with no ETA source; any failure from the order API propagates to the
     * caller.
     */
    suspend fun getOrderEta(orderId: String, orderType: OrderKind): Long? {
        return when (orderType) {
            OrderKind.RIDE_HAILING -> {
                // The false argument is passed to both fetches alike.
                val order = activeOrderSection.getRideHailingOrder(orderId, false)
                EtaUtils.normalizeEta(order.route.pickupEta)
            }
            OrderKind.DELIVERY -> {
                val order = activeOrderSection.getDeliveryOrder(orderId, false)
                EtaUtils.normalizeEta(order.route.pickupEta)
            }
            // The `when` covers every OrderKind, so a new kind fails compilation until it is
            // handled here.
            OrderKind.COURIER -> null
            OrderKind.UNSPECIFIED -> null
        }
    }
}
