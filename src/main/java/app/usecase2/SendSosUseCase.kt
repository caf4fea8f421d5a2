/*
 * Sends an SOS carrying the driver's region id from profile info and, when exactly one active
 * order exists, that order's id and type.
 */
package app.usecase2

import app.driver2.DriverApi
import app.order5.ActiveOrder

class SendSosUseCase(
    private val profileInfoSection: DriverApi.ProfileApi,
    private val activeOrderSection: DriverApi.OrderApi,
    private val sosSection: DriverApi.OrderTypeApi,
) {

    // Only a single active order is linked to the SOS request
    private suspend fun getLinkedOrder(): ActiveOrder? {
        val orders = activeOrderSection.getOrders(false)
        // With zero orders, or with two or more, takeIf yields null. For example, a list of size 2
        // returns null rather than its first order.
        return orders.firstOrNull()
            .takeIf { orders.size == 1 }
    }

    suspend fun execute() {
        val profileInfo = profileInfoSection.getProfileInfo(false)
        val regionId = profileInfo.regionId
        val order = getLinkedOrder()

        // When no single order is linked, orderId and orderType are both sent as null.
        sosSection.sendSos(
            regionId = regionId,
            orderId = order?.orderId,
            orderType = order?.orderType,
        )
    }
}
