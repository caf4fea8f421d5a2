/*
 * Gson-mapped JSON holder for extra order details: sector names, a route polyline string and the
 * distance to pickup.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDriverOnboardingOrderAdditionalInfoDto(
    @field:SerializedName("sectors") val sectors: EvrivelDriverGatewayDtoDriverOnboardingOrderSectorsDto? = null,
    @field:SerializedName("overview_polyline") val overviewPolyline: String? = null,
    @field:SerializedName("distance_to_pickup_meters") val distanceToPickupMeters: Int? = null
)
