/*
 * Maps a passkey key record. Only id is non-nullable, and registration_date and last_used are kept
 * as raw Long values.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPasskeyKeyDto(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("user_handle") val userHandle: String? = null,
    @field:SerializedName("sign_count") val signCount: Int? = null,
    @field:SerializedName("registration_date") val registrationDate: Long? = null,
    @field:SerializedName("last_used") val lastUsed: Long? = null
)
