/*
 * Maps the offer_accept_timeout_sec JSON field to a nullable Long, null when the field is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoConfigurationOfferRoundConfigurationDto(
    @SerializedName("offer_accept_timeout_sec") val offerAcceptTimeoutSec: Long? = null
)
