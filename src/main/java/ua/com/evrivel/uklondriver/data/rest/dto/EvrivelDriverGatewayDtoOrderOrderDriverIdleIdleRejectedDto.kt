/*
 * Gson-mapped rejection of an idle request that holds only its rejection type, which stays null
 * when the key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleRejectedDto(

    @SerializedName("rejection_type")
    val rejectionType: RejectionType? = null

) {

    /**
     * Values: FORBIDDEN_ORDER_STATUS,ETA_HAS_NOT_COME,GPS_NOT_RELEVANT,DRIVER_IN_MOVE,LONG_DISTANCE_TO_PICKUP_LOCATION,ORDER_SUSPENDED,UNKNOWN_DEFAULT_OPEN_API
     */
    enum class RejectionType(val value: String) {

        /**
         * Gson matches the JSON string against each SerializedName, not the constant name. A
         * constant can therefore be renamed without changing parsing, while editing the annotation
         * changes which string it accepts.
         */
        @SerializedName("forbidden_order_status")
        FORBIDDEN_ORDER_STATUS("forbidden_order_status"),

        @SerializedName("eta_has_not_come")
        ETA_HAS_NOT_COME("eta_has_not_come"),

        @SerializedName("gps_not_relevant")
        GPS_NOT_RELEVANT("gps_not_relevant"),

        @SerializedName("driver_in_move")
        DRIVER_IN_MOVE("driver_in_move"),

        @SerializedName("long_distance_to_pickup_location")
        LONG_DISTANCE_TO_PICKUP_LOCATION("long_distance_to_pickup_location"),

        @SerializedName("order_suspended")
        ORDER_SUSPENDED("order_suspended"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }

}
