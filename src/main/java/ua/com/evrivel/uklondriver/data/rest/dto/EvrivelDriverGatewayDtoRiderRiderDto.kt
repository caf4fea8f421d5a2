package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Rider entity.
 */
data class EvrivelDriverGatewayDtoRiderRiderDto(
    /**
     * Rider's name.
     */
    @field:SerializedName("name")
    val name: String? = null,
    /**
     * Rider's rating.
     */
    @field:SerializedName("rating")
    val rating: Double? = null,
    @field:SerializedName("order_statistics")
    val orderStatistics: EvrivelDriverGatewayDtoRiderOrderStatisticsDto? = null,
    /**
     * Rider's avatar.
     */
    @field:SerializedName("avatar")
    val avatar: String? = null,
    /**
     * Rider's gender.
     */
    @field:SerializedName("gender")
    val gender: Gender? = null,
) {
    /**
     * Each constant's value repeats its SerializedName wire name, so the two strings must be changed together
     * whenever a gender value is added or renamed.
     */
    enum class Gender(
        val value: String,
    ) {
        @SerializedName("male") MALE("male"),
        @SerializedName("female") FEMALE("female"),
        @SerializedName("other") OTHER("other"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
