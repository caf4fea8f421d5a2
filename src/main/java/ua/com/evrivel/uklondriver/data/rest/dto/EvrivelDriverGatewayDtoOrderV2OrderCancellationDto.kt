/*
 * Holds how an order was cancelled, as Gson maps it from JSON: who started the cancellation,
 * whether it was rejected, and a reason code. The two nested enums turn the snake_case strings
 * into constants. Every field is nullable and defaults to null, so a key that is absent from the
 * JSON stays null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * call. Any key missing from the JSON therefore keeps its null default.
 */
data class EvrivelDriverGatewayDtoOrderV2OrderCancellationDto(
    @field:SerializedName("initiator") val initiator: Initiator? = null,
    @field:SerializedName("rejected") val rejected: Boolean? = null,
    @field:SerializedName("reason") val reason: Reason? = null,
) {
    /**
     * Each constant's value repeats its SerializedName string, so adding or renaming a constant means
     * changing both to keep them equal.
     */
    enum class Initiator(val value: String) {
        @SerializedName("unspecified")
        UNSPECIFIED("unspecified"),
        @SerializedName("system")
        SYSTEM("system"),
        @SerializedName("driver")
        DRIVER("driver"),
        @SerializedName("rider")
        RIDER("rider"),
        @SerializedName("dispatcher")
        DISPATCHER("dispatcher"),
        /**
         * Gson maps a string that matches no constant's SerializedName to null, not to this
         * constant, so callers must handle both.
         */
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
    /**
     * As with Initiator, each value must stay equal to its SerializedName string.
     */
    enum class Reason(val value: String) {
        @SerializedName("unspecified")
        UNSPECIFIED("unspecified"),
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
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

}
