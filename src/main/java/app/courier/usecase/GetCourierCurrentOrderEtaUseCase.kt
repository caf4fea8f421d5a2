package app.courier.usecase

import app.driver2.DriverApi
import app.util.EtaUtils

class GetCourierCurrentOrderEtaUseCase(
    private val activeOrderSection: DriverApi.CourierOrdersApi
) {
    suspend fun execute(orderId: String?): Long {
        // The order is looked up with isArchive false, and its raw route eta is normalized before
        // being returned.
        val eta = activeOrderSection.getOrder(
            id = orderId,
            isArchive = false
        ).route.eta
        return EtaUtils.normalizeEta(eta)
    }
}
