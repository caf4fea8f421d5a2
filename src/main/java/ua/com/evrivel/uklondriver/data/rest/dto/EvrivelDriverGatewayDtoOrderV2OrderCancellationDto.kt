package ua.com.evrivel.uklondriver.data.rest.dto

import serialization.JsonName

/**
 * Every field is nullable and defaults to null, so an instance can be built with none of them set;
 * readers must handle null for each, including rejected, which is a Boolean? rather than false.
 */
data class EvrivelDriverGatewayDtoOrderV2OrderCancellationDto(
    @field:JsonName("initiator") val initiator: Initiator? = null,
    @field:JsonName("rejected") val rejected: Boolean? = null,
    @field:JsonName("reason") val reason: Reason? = null,
) {
    /**
     * Each constant's value repeats its JsonName string, so adding or renaming a constant means
     * changing both to keep them equal.
     */
    enum class Initiator(val value: String) {
        @JsonName("unspecified")
        UNSPECIFIED("unspecified"),
        @JsonName("system")
        SYSTEM("system"),
        @JsonName("driver")
        DRIVER("driver"),
        @JsonName("rider")
        RIDER("rider"),
        @JsonName("dispatcher")
        DISPATCHER("dispatcher"),
        @JsonName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
    /**
     * As with Initiator, each value must stay equal to its JsonName string.
     */
    enum class Reason(val value: String) {
        @JsonName("unspecified")
        UNSPECIFIED("unspecified"),
        @JsonName("by_idle_time")
        BY_IDLE_TIME("by_idle_time"),
        @JsonName("rider_absence")
        RIDER_ABSENCE("rider_absence"),
        @JsonName("traffic_jam")
        TRAFFIC_JAM("traffic_jam"),
        @JsonName("accepted_by_error")
        ACCEPTED_BY_ERROR("accepted_by_error"),
        @JsonName("ride_conditions_issue")
        RIDE_CONDITIONS_ISSUE("ride_conditions_issue"),
        @JsonName("car_issues_without_riders")
        CAR_ISSUES_WITHOUT_RIDERS("car_issues_without_riders"),
        @JsonName("car_issues_with_riders")
        CAR_ISSUES_WITH_RIDERS("car_issues_with_riders"),
        @JsonName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

}
