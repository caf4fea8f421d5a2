/*
 * Wraps the agreements array; items stays null when the key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDriverMeAgreementsDto(
    @SerializedName("items")
    val items: List<EvrivelDriverGatewayDriverMeAgreementDto>? = null,
)
