package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Each network link defaults to null, so any subset may be present.
 */
data class EvrivelDriverGatewayDtoResourcesSocialNetworksDto(
    @JsonName("telegram") val telegram: String? = null,
    @JsonName("instagram") val instagram: String? = null,
    @JsonName("facebook") val facebook: String? = null,
    @JsonName("youtube") val youtube: String? = null,
    @JsonName("whats_app") val whatsApp: String? = null
)
