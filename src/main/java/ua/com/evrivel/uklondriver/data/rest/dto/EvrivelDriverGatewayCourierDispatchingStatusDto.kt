package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayCourierDispatchingStatusDto(
    @field:SerializedName("status")
    val status: Status? = null
) {
    /**
     * Each constant's value repeats the string given to its SerializedName, so rename both together.
     */
    enum class Status(val value: String) {
        @SerializedName("active")
        ACTIVE("active"),

        @SerializedName("inactive")
        INACTIVE("inactive"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
