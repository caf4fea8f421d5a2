package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Float keeps about 7 significant digits. Near 50° the step is 2^-18 ≈ 3.8e-6 degrees, about 0.4
 * m.
 */
data class EvrivelDriverGatewayDtoV1ChatsChatMessageLocationDto(
    @JsonName("lat") val lat: Float? = null,
    @JsonName("lng") val lng: Float? = null,
)
