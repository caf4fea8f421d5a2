package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Holds offer_accept_timeout_sec as a Long; null when the key is absent.
 */
data class EvrivelDriverGatewayDtoConfigurationOfferRoundConfigurationDto(
    @JsonName("offer_accept_timeout_sec") val offerAcceptTimeoutSec: Long? = null
)
