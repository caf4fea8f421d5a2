/*
 * Maps each cancel reason to its wire string in two ways: Gson uses the @SerializedName
 * annotations, and code outside Gson uses toString, decode and encode. decode accepts either a
 * constant of this enum or any object whose string form matches a value. encode turns only
 * instances of this enum back into their value.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

enum class EvrivelDriverGatewayDtoOrderCancelReasonRequestDto(val value: String) {
    @SerializedName("by_idle_time")
    BY_IDLE_TIME("by_idle_time"),
    @SerializedName("rider_absence")
    RIDER_ABSENCE("rider_absence"),
    @SerializedName("traffic_jam")
    TRAFFIC_JAM("traffic_jam"),
    @SerializedName("accepted_by_error")
    ACCEPTED_BY_ERROR("accepted_by_error"),
    @SerializedName("ride_conditions_issue")
    RIDE_CONDITIONS_ISSUE("ride_conditions_issue"),
    @SerializedName("car_issues_without_riders")
    CAR_ISSUES_WITHOUT_RIDERS("car_issues_without_riders"),
    @SerializedName("car_issues_with_riders")
    CAR_ISSUES_WITH_RIDERS("car_issues_with_riders"),
    @SerializedName("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString(): String = value

    companion object {
        fun decode(data: Any?): EvrivelDriverGatewayDtoOrderCancelReasonRequestDto? {
            if (data == null) return null
            // Both sides are lowercased, so "Traffic_Jam" decodes to TRAFFIC_JAM. Input with no
            // match, such as "late", yields null, not UNKNOWN_DEFAULT_OPEN_API.
            val lc = data.toString().lowercase()
            return values().firstOrNull { data == it || lc == it.toString().lowercase() }
        }

        fun encode(data: Any?): String? =
            (data as? EvrivelDriverGatewayDtoOrderCancelReasonRequestDto)?.let { it.toString() }
    }
}
