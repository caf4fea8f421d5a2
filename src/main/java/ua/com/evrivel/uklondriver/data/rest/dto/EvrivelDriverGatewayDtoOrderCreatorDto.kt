package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field is nullable, and absent keys stay null.
 */
data class EvrivelDriverGatewayDtoOrderCreatorDto(
    @c_2("name")
    val name: String? = null,
    @c_2("rating")
    val rating: Double? = null,
    @c_2("avatar")
    val avatar: String? = null,
    @c_2("gender")
    val gender: Gender? = null,
    @c_2("order_statistics")
    val orderStatistics: EvrivelDriverGatewayDtoRiderOrderStatisticsDto? = null,
) {
    /**
     * With no toString override, FEMALE.toString() gives "FEMALE"; the wire string is value,
     * "female".
     */
    enum class Gender(val value: String) {
        @c_2("male")
        MALE("male"),
        @c_2("female")
        FEMALE("female"),
        @c_2("other")
        OTHER("other"),
        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
