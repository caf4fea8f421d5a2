/*
 * Gson-mapped address extra holding only an optional entrance number.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderAddressDetailsDto(
    @field:SerializedName("entrance")
    val entrance: Int? = null,
)
