package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Carries two codes, current and new, alongside the phone; all nullable.
 */
data class EvrivelDriverServiceWebApiDtoSharedDtoPhoneDoubleConfirmationDto(
    @field:JsonName("phone")
    val phone: String? = null,
    @field:JsonName("current_confirmation_code")
    val currentConfirmationCode: String? = null,
    @field:JsonName("new_confirmation_code")
    val newConfirmationCode: String? = null,
)
