/*
 * Gson-mapped pair of start and end sector names, each null when missing from the JSON.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDriverOnboardingOrderSectorsDto(
    @field:SerializedName("start_name") val startName: String? = null,
    @field:SerializedName("end_name") val endName: String? = null
)
