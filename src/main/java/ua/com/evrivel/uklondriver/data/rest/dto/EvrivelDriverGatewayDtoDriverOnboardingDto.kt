/*
 * Gson model of one onboarding step: a string key, its Status, an integer index and a requirements
 * object; fields missing from the JSON remain null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDriverOnboardingDto(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("status")
    val status: Status? = null,
    @SerializedName("index")
    val index: Int? = null,
    @SerializedName("requirements")
    val requirements: EvrivelDriverGatewayDtoDriverOnboardingRequiremensDto? = null,
) {
    enum class Status(val value: String) {
        @SerializedName("unspecified")
        UNSPECIFIED("unspecified"),
        @SerializedName("new")
        NEW("new"),
        @SerializedName("cancelled")
        CANCELLED("cancelled"),
        @SerializedName("skipped")
        SKIPPED("skipped"),
        @SerializedName("completed")
        COMPLETED("completed"),
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
