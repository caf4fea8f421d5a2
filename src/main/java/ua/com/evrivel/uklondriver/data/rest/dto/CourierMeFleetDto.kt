/*
 * Gson model of a courier's fleet, where id, walletId and regionId are required and name and
 * isPrivate are optional, defaulting to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class CourierMeFleetDto(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("wallet_id")
    val walletId: String,
    @field:SerializedName("region_id")
    val regionId: Int,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("is_private")
    val isPrivate: Boolean? = null,
)
