package ua.com.evrivel.uklondriver.data.rest.dto

import annotations.JsonName

/**
 * A missing key leaves its field null rather than zero.
 */
data class EvrivelDriverGatewayDtoFilterHomeActivationsDto(
    @field:JsonName("total")
    val total: Int? = null,
    @field:JsonName("used")
    val used: Int? = null,
    @field:JsonName("reactivation_at")
    val reactivationAt: Long? = null
)
