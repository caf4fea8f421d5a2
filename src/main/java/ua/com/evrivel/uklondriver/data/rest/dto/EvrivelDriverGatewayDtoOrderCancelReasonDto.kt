/*
 * Enumerates order cancellation reasons, each carrying the snake_case string Gson reads and writes
 * through its @SerializedName. toString returns that string. The companion's decode turns a
 * constant or a matching string in any case into a constant, and encode turns a constant back into
 * its string, so both depend on toString.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

    enum class EvrivelDriverGatewayDtoOrderCancelReasonDto(val value: kotlin.String) {
    @SerializedName("unspecified") UNSPECIFIED("unspecified"),
    @SerializedName("rider_absence") RIDER_ABSENCE("rider_absence"),
    @SerializedName("traffic_jam") TRAFFIC_JAM("traffic_jam"),
    @SerializedName("accepted_by_error") ACCEPTED_BY_ERROR("accepted_by_error"),
    @SerializedName("ride_conditions_issue") RIDE_CONDITIONS_ISSUE("ride_conditions_issue"),
    @SerializedName("car_issues_without_riders") CAR_ISSUES_WITHOUT_RIDERS("car_issues_without_riders"),
    @SerializedName("car_issues_with_riders") CAR_ISSUES_WITH_RIDERS("car_issues_with_riders"),
    @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
/**
 * Returns the wire string rather than the constant name, so TRAFFIC_JAM prints as "traffic_jam".
 */
override fun toString(): String = value


            companion object {
            // Matches the same constant or one whose value equals the input, ignoring case.
            fun decode(data: Any?): EvrivelDriverGatewayDtoOrderCancelReasonDto? {
                if (data == null) {
                    return null
                }

                // Any input is turned into text first: "Rider_Absence" becomes "rider_absence" and
                // matches RIDER_ABSENCE; text with no matching value returns null.
                val dataNormalized = data.toString().lowercase()
                val dataComparable = data
                return values().firstOrNull {
                    val itNormalized = it.toString().lowercase()
                    it == dataComparable || itNormalized == dataNormalized
                }
            }

            /**
             * A safe cast keeps non-enum input from throwing: encode(ACCEPTED_BY_ERROR) gives
             * "accepted_by_error", and a String or null gives null.
             */
            fun encode(data: Any?): String? {
                return (data as? EvrivelDriverGatewayDtoOrderCancelReasonDto)?.toString()
            }
        }

    }
