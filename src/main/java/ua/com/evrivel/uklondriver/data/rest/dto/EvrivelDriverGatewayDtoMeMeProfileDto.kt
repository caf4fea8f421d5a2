/*
 * Holds a driver's identity and contact fields, each mapped by Gson from its JSON key and left
 * null when that key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoMeMeProfileDto(
    @field:SerializedName("uid")
    val uid: String? = null,
    @field:SerializedName("first_name")
    val firstName: String? = null,
    @field:SerializedName("last_name")
    val lastName: String? = null,
    @field:SerializedName("phone")
    val phone: String? = null,
    @field:SerializedName("email")
    val email: String? = null
)
