/*
 * Holds the rider's id, first name, rating and phone as Gson reads them; any absent key stays
 * null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderV2OrderRiderV2Dto(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("first_name") val firstName: String? = null,
    @field:SerializedName("rating") val rating: Double? = null,
    @field:SerializedName("phone") val phone: String? = null,
)
