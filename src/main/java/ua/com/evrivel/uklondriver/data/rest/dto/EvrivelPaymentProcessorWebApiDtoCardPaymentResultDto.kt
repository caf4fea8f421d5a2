/*
 * Decodes the status and error_code JSON fields into nullable strings.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its field null.
 */
data class EvrivelPaymentProcessorWebApiDtoCardPaymentResultDto(
    @field:SerializedName("status")
    val status: String? = null,

    @field:SerializedName("error_code")
    val errorCode: String? = null,
)
