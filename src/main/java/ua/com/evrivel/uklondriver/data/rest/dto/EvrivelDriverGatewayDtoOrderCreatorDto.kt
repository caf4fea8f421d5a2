/*
 * Holds an order creator's name, rating, avatar, gender and order statistics as read from JSON.
 * Every field is nullable and defaults to null. Gender uses the same annotation-only enum mapping
 * as the change request enums.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderCreatorDto(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("rating")
    val rating: Double? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("gender")
    val gender: Gender? = null,
    @SerializedName("order_statistics")
    val orderStatistics: EvrivelDriverGatewayDtoRiderOrderStatisticsDto? = null,
) {
    /**
     * toString here returns the constant name, such as MALE, not the lowercase value.
     */
    enum class Gender(val value: String) {
        @SerializedName("male")
        MALE("male"),
        @SerializedName("female")
        FEMALE("female"),
        @SerializedName("other")
        OTHER("other"),
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
