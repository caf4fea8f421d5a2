/*
 * Holds one agreement entry from JSON, with id, type, activation time as a Long, and text, all
 * nullable.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDriverMeAgreementDto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("type")
    val type: Type? = null,

    @SerializedName("activated_at")
    val activatedAt: Long? = null,

    @SerializedName("text")
    val text: String? = null,
) {
    enum class Type(val value: String) {
        @SerializedName("unspecified")
        UNSPECIFIED("unspecified"),

        @SerializedName("offer")
        OFFER("offer"),

        @SerializedName("security")
        SECURITY("security"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
