package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Maps only the fondy_identification key; when that key is absent, the value stays null.
 */
data class EvrivelCourierGatewayDtoResourcesFinanceDto(
    @field:JsonName("fondy_identification") val fondyIdentification: String? = null,
)
