/*
 * Describes an order's product by type, external type code and list of conditions; the list is
 * null when its key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderV2ProductDto(
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("type_ext_code") val typeExtCode: String? = null,
    @field:SerializedName("conditions") val conditions: List<EvrivelDriverGatewayDtoOrderV2ProductConditionItemDto>? = null,
)
