package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Only id, phone, localeId and registrationRegionId have no default, so callers must supply them;
 * every other field defaults to null.
 */
data class EvrivelDriverGatewayCourierMeDto(
    @c_2("id")
    val id: String,

    @c_2("phone")
    val phone: String,

    @c_2("locale_id")
    val localeId: Int,

    @c_2("registration_region_id")
    val registrationRegionId: Int,

    @c_2("first_name")
    val firstName: String? = null,

    @c_2("last_name")
    val lastName: String? = null,

    @c_2("email")
    val email: String? = null,

    @c_2("rating")
    val rating: EvrivelDriverGatewayRatingDto? = null,

    @c_2("avatar")
    val avatar: String? = null,

    @c_2("orders_statistics")
    val ordersStatistics: DriverOrdersStatisticsDto? = null,

    @c_2("fleets")
    val fleets: List<CourierMeFleetDto>? = null,

    @c_2("activity_rate")
    val activityRate: EvrivelCourierGatewayDtoActivityRateDto? = null,
)
