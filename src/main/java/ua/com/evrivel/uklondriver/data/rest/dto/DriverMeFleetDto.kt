/*
 * Gson model of a driver's fleet. Unlike CourierMeFleetDto, only walletId is required here, while
 * id and regionId may be null. It adds signal and a type parsed into
 * EvrivelDriverGatewayDtoFleetTypeDto.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class DriverMeFleetDto(
    @field:SerializedName("wallet_id")
    val walletId: String,
    @field:SerializedName("id")
    val id: String? = null,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("signal")
    val signal: Int? = null,
    @field:SerializedName("region_id")
    val regionId: Int? = null,
    @field:SerializedName("is_private")
    val isPrivate: Boolean? = null,
    @field:SerializedName("type")
    val type: EvrivelDriverGatewayDtoFleetTypeDto? = null,
)
