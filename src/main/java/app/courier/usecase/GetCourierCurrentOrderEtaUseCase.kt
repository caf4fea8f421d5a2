package app.courier.usecase

import app.driver2.DriverApi
import app.util.EtaUtils

class GetCourierCurrentOrderEtaUseCase(
    private val activeOrderSection: DriverApi.CourierOrdersApi
) {
    suspend fun execute(orderId: String?): Long? {
        // The order is looked up without a forced update, and its raw route eta is normalized
        // before being returned.
        val eta = activeOrderSection.getOrder(
            orderId = orderId,
            isForciblyUpdate = false
        ).route.pickupEta
        return EtaUtils.normalizeEta(eta)
    }
}
