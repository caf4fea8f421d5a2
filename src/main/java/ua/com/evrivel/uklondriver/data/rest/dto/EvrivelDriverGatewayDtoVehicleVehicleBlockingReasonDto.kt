/*
 * Lists the vehicle blocking reasons in their wire form. Gson reads and writes each constant
 * through its SerializedName, while the companion helpers convert loosely typed values by way of
 * the overridden toString, which returns the wire string.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import java.util.Locale

import com.google.gson.annotations.SerializedName

enum class EvrivelDriverGatewayDtoVehicleVehicleBlockingReasonDto(val value: String) {
    @SerializedName("critical_state")
    CRITICAL_STATE("critical_state"),
    @SerializedName("bypass_blocking")
    BYPASS_BLOCKING("bypass_blocking"),
    @SerializedName("fake_photoshop")
    FAKE_PHOTOSHOP("fake_photoshop"),
    @SerializedName("by_photo_control")
    BY_PHOTO_CONTROL("by_photo_control"),
    @SerializedName("by_taxi_license_absence")
    BY_TAXI_LICENSE_ABSENCE("by_taxi_license_absence"),
    @SerializedName("other")
    OTHER("other"),
    @SerializedName("unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    companion object {

        /**
         * Matching is on lowercased text, so "CRITICAL_STATE" and "critical_state" both give
         * CRITICAL_STATE, and passing a constant itself also matches; null input or text that
         * matches no constant returns null.
         */
        fun decode(data: Any?): EvrivelDriverGatewayDtoVehicleVehicleBlockingReasonDto? =
            data?.let { convert ->
                val stringValue = convert.toString().lowercase(Locale.ROOT)
                values().firstOrNull { "$it".lowercase(Locale.ROOT) == stringValue || convert == it }
            }

        /**
         * Returns the wire string, such as "fake_photoshop", only for an instance of this enum;
         * any other input, null included, gives null.
         */
        fun encode(data: Any?): String? = if (data is EvrivelDriverGatewayDtoVehicleVehicleBlockingReasonDto) {
            "$data"
        } else {
            null
        }
    }

    /**
     * Both decode and encode depend on this returning value rather than the constant name.
     */
    override fun toString(): String = value
}
