/*
 * Holds the anonymized_number string from a dialling anonymization response, or null when the key
 * is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoV1DiallingAnonymizationResponse(
    @field:SerializedName("anonymized_number")
    val anonymizedNumber: String? = null
)
