package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Rider entity.
 */
data class EvrivelDriverGatewayDtoRiderRiderDto(
    /**
     * Rider's name.
     */
    @field:c_2("name")
    val name: String? = null,
    /**
     * Rider's rating.
     */
    @field:c_2("rating")
    val rating: Double? = null,
    @field:c_2("order_statistics")
    val orderStatistics: EvrivelDriverGatewayDtoRiderOrderStatisticsDto? = null,
    /**
     * Rider's avatar.
     */
    @field:c_2("avatar")
    val avatar: String? = null,
    /**
     * Rider's gender.
     */
    @field:c_2("gender")
    val gender: Gender? = null,
) {
    /**
     * Each constant's value repeats its c_2 wire name, so the two strings must be changed together
     * whenever a gender value is added or renamed.
     */
    enum class Gender(
        val value: String,
    ) {
        @c_2("male") MALE("male"),
        @c_2("female") FEMALE("female"),
        @c_2("other") OTHER("other"),
        @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
