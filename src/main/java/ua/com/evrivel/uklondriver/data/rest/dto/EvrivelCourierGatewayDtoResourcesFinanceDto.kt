/*
 * Maps the single JSON key fondy_identification to a nullable string through Gson.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelCourierGatewayDtoResourcesFinanceDto(
    @field:SerializedName("fondy_identification") val fondyIdentification: String? = null,
)
