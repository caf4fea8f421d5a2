/*
 * Narrows the shared pickup ETA stream to one order and normalizes each matching ETA value.
 */
package app.courier.usecase

import app.driver2.DriverApi
import app.util.EtaUtils
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class ObserveCourierCurrentOrderEtaUseCase(
    private val activeOrderSection: DriverApi.CourierOrdersApi,
) {
    /**
     * Each pickupEtaFlow element splits into an order id and an ETA, and updates for other orders
     * are dropped.
     */
    fun observeEta(orderId: String) = activeOrderSection
        .pickupEtaFlow
        .filter { (orderIdUpdate, _) -> orderIdUpdate == orderId }
        .map { (_, eta) -> eta }
        .map(EtaUtils::normalizeEta)
}
