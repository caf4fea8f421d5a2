/*
 * Holds one nullable string read from the "fondy_identification" JSON key.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoResourcesFinanceDto(
    @field:SerializedName("fondy_identification") val fondyIdentification: String? = null
)
