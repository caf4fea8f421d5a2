/*
 * Carries the passkey user entity: id is non-null in Kotlin, while both names may be null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPasskeyUserDto(
    @field:SerializedName("id")
    val id: String,
    @field:SerializedName("display_name")
    val displayName: String? = null,
    @field:SerializedName("name")
    val name: String? = null
)
