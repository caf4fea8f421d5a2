/*
 * Gson data-transfer object for the rider of a driver's active order: id, first and last name,
 * rating and phone.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a partial rider object still parses. Callers must handle a
 * missing name, rating or phone.
 */
data class EvrivelDriverGatewayDtoOrderDriverActiveOrderRiderDto(
    @field:SerializedName("uid") val uid: String? = null,
    @field:SerializedName("first_name") val firstName: String? = null,
    @field:SerializedName("last_name") val lastName: String? = null,
    @field:SerializedName("rating") val rating: Double? = null,
    @field:SerializedName("phone") val phone: String? = null,
)
