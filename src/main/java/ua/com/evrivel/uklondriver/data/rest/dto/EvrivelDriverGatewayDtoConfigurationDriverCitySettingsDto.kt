/*
 * Holds per-city driver settings as Gson-mapped JSON fields, including nested deferred-order
 * settings and a list of allowed order sorting types. Each key is bound through its backing
 * field's serialized name, and every property is nullable with a null default, so a key missing
 * from the payload reads as null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which lets Gson build the object with all properties starting as null.
 */
data class EvrivelDriverGatewayDtoConfigurationDriverCitySettingsDto(
    @field:SerializedName("low_speed_internet")
    val lowSpeedInternet: Boolean? = null,

    @field:SerializedName("is_auto_idle_enabled")
    val isAutoIdleEnabled: Boolean? = null,

    @field:SerializedName("is_denylist_enabled")
    val isDenylistEnabled: Boolean? = null,

    @field:SerializedName("is_chat_enabled")
    val isChatEnabled: Boolean? = null,

    @field:SerializedName("is_cost_decomposition_enabled")
    val isCostDecompositionEnabled: Boolean? = null,

    @field:SerializedName("is_manual_change_geo_position_enabled")
    val isManualChangeGeoPositionEnabled: Boolean? = null,

    @field:SerializedName("is_deferred_orders_enabled")
    val isDeferredOrdersEnabled: Boolean? = null,

    @field:SerializedName("is_idle_time_rounding_to_seconds_enabled")
    val isIdleTimeRoundingToSecondsEnabled: Boolean? = null,

    @field:SerializedName("show_delivery_buyout_onboarding")
    val showDeliveryBuyoutOnboarding: Boolean? = null,

    @field:SerializedName("deferred_order_settings")
    val deferredOrderSettings: EvrivelDriverGatewayDtoConfigurationDeferredOrderCitySettingsDto? = null,

    @field:SerializedName("available_orders_sorting_types")
    val availableOrdersSortingTypes: List<AvailableOrdersSortingTypes>? = null
) {

    /**
     * Gson matches JSON strings to constants through each constant's serialized name, while value
     * holds the same string for use in code.
     */
    enum class AvailableOrdersSortingTypes(val value: String) {
        @SerializedName("by_appearance")
        APPEARANCE("by_appearance"),

        @SerializedName("by_distance")
        DISTANCE("by_distance"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
