package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Each field defaults to null, so callers must handle any value being absent.
 */
data class EvrivelDriverGatewayDtoDriverOnboardingOrderAdditionalInfoDto(
    @field:c_2("sectors") val sectors: EvrivelDriverGatewayDtoDriverOnboardingOrderSectorsDto? = null,
    @field:c_2("overview_polyline") val overviewPolyline: String? = null,
    @field:c_2("distance_to_pickup_meters") val distanceToPickupMeters: Int? = null
)
