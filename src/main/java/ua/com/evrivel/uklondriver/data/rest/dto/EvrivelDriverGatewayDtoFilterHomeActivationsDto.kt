/*
 * Gson-mapped JSON object holding total and used counts and a reactivation_at Long, each nullable
 * with null default.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoFilterHomeActivationsDto(
    @field:SerializedName("total")
    val total: Int? = null,
    @field:SerializedName("used")
    val used: Int? = null,
    @field:SerializedName("reactivation_at")
    val reactivationAt: Long? = null
)
