/*
 * Gson maps a courier profile JSON object onto this immutable data class, binding each property to
 * its snake_case key through @SerializedName.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * id, phone, localeId and registrationRegionId are the only non-null properties; every other field
 * defaults to null, so callers must handle missing rating, statistics, fleets or activity data.
 */
data class EvrivelDriverGatewayCourierMeDto(
    @SerializedName("id")
    val id: String,

    @SerializedName("phone")
    val phone: String,

    @SerializedName("locale_id")
    val localeId: Int,

    @SerializedName("registration_region_id")
    val registrationRegionId: Int,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("rating")
    val rating: EvrivelDriverGatewayRatingDto? = null,

    @SerializedName("avatar")
    val avatar: String? = null,

    @SerializedName("orders_statistics")
    val ordersStatistics: DriverOrdersStatisticsDto? = null,

    @SerializedName("fleets")
    val fleets: List<CourierMeFleetDto>? = null,

    @SerializedName("activity_rate")
    val activityRate: EvrivelCourierGatewayDtoActivityRateDto? = null,
)
