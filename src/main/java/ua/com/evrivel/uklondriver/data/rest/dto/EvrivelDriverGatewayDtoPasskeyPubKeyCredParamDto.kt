/*
 * Describes one passkey credential parameter as a numeric algorithm identifier and a credential
 * type, which Gson reads from JSON strings.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPasskeyPubKeyCredParamDto(
    @field:SerializedName("alg")
    val alg: Int? = null,
    @field:SerializedName("type")
    val type: Type? = null
) {
    /**
     * Gson maps a type string that none of these annotations lists to null.
     */
    enum class Type(val value: String) {
        @SerializedName("public-key") PUBLIC_MINUS_KEY("public-key"),
        @SerializedName("invalid") INVALID("invalid"),
        @SerializedName("unspecified") UNSPECIFIED("unspecified"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
