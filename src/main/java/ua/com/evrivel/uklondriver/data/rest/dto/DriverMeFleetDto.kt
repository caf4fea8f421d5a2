package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Only walletId is required; unlike CourierMeFleetDto, id and regionId are nullable here and may
 * be null.
 */
data class DriverMeFleetDto(
    @field:c_2("wallet_id")
    val walletId: String,
    @field:c_2("id")
    val id: String? = null,
    @field:c_2("name")
    val name: String? = null,
    @field:c_2("signal")
    val signal: Int? = null,
    @field:c_2("region_id")
    val regionId: Int? = null,
    @field:c_2("is_private")
    val isPrivate: Boolean? = null,
    @field:c_2("type")
    val type: EvrivelDriverGatewayDtoFleetTypeDto? = null,
)
