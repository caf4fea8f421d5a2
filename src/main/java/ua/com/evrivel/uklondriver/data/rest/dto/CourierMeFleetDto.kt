package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * id, walletId and regionId have no default and must be supplied; name and isPrivate may be null.
 */
data class CourierMeFleetDto(
    @field:c_2("id")
    val id: String,
    @field:c_2("wallet_id")
    val walletId: String,
    @field:c_2("region_id")
    val regionId: Int,
    @field:c_2("name")
    val name: String? = null,
    @field:c_2("is_private")
    val isPrivate: Boolean? = null,
)
