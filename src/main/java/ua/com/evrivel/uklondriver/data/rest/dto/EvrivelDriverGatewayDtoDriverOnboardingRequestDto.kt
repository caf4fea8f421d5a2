/*
 * JSON object carrying one onboarding status, which Gson maps through the enum constants'
 * annotated names.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDriverOnboardingRequestDto(
    @field:SerializedName("status") val status: Status? = null
) {
    enum class Status(val value: String) {
        @SerializedName("cancelled") CANCELLED("cancelled"),
        @SerializedName("skipped") SKIPPED("skipped"),
        @SerializedName("completed") COMPLETED("completed"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
