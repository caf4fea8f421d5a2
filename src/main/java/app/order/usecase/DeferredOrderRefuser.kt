/*
 * Refuses a deferred order by handing its id to the deferred orders API unchanged.
 */
package app.order.usecase

import app.driver2.DriverApi

class DeferredOrderRefuser(
    private val deferredOrdersSection: DriverApi.DeferredOrdersApi
) {
    suspend fun refuse(orderId: String) {
        deferredOrdersSection.refuseDeferredOrder(orderId)
    }
}
