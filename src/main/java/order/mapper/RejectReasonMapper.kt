/*
 * Translates the driver's response to an offer into the gateway's reject reason.
 */
package order.mapper

import app.domain.DriverResponse
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOfferRejectRequestDto

internal class RejectReasonMapper {

    /**
     * DRIVER_REJECT maps to REJECT and DRIVER_TIMEOUT to TIMEOUT. There is no else branch, so a
     * new DriverResponse constant must be mapped here.
     */
    @Suppress("KotlinConstantConditions")
    fun toRejectReason(rejectionReason: DriverResponse): EvrivelDriverGatewayDtoOrderOfferRejectRequestDto.RejectReason {
        return when (rejectionReason) {
            DriverResponse.DRIVER_REJECT -> EvrivelDriverGatewayDtoOrderOfferRejectRequestDto.RejectReason.REJECT
            DriverResponse.DRIVER_TIMEOUT -> EvrivelDriverGatewayDtoOrderOfferRejectRequestDto.RejectReason.TIMEOUT
        }
    }
}
