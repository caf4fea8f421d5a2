/*
 * Gson-mapped pickup-time filter holding the chosen pickup-time type and an enabled flag, both
 * nullable.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiPickupTimeFilterDto(
    @SerializedName("order_pickup_time_type") val orderPickupTimeType: OrderPickupTimeType? = null,
    @SerializedName("is_enabled") val isEnabled: Boolean? = null
) {
    enum class OrderPickupTimeType(val value: String) {
        @SerializedName("any") ANY("any"),
        @SerializedName("as_soon_as_possible") AS_SOON_AS_POSSIBLE("as_soon_as_possible"),
        @SerializedName("deferred") DEFERRED("deferred"),
        @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
