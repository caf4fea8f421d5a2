/*
 * Converts the onboarding additional-info DTO into a DemoOrderAdditionalInfo, with defaults for
 * missing fields: empty strings for sector names and polyline, and zero for the pickup distance.
 */
package order.mapper

import app.order5.DemoOrderAdditionalInfo
import app.order5.DemoSectors
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDriverOnboardingOrderAdditionalInfoDto

private fun EvrivelDriverGatewayDtoDriverOnboardingOrderAdditionalInfoDto.buildAdditionalInfo() =
    DemoOrderAdditionalInfo(
        sectors =
            DemoSectors(
                this.sectors?.startName.orEmpty(),
                this.sectors?.endName.orEmpty(),
            ),
        polyline = this.overviewPolyline.orEmpty(),
        distanceToPickupMeters = this.distanceToPickupMeters ?: 0,
    )

fun mapAdditionalInfo(dto: EvrivelDriverGatewayDtoDriverOnboardingOrderAdditionalInfoDto) =
    dto.buildAdditionalInfo()
