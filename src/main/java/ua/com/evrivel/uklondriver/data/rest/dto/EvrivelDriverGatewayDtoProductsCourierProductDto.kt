/*
 * Describes one courier product as Gson reads it: code, conditions, active flag and a restriction
 * level; every field is nullable and defaults to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

// --- Products (courier) ---

data class EvrivelDriverGatewayDtoProductsCourierProductDto(
    @SerializedName("code") val code: String? = null,
    @SerializedName("product_conditions") val productConditions: List<EvrivelDriverGatewayDtoProductsProductConditionDto>? = null,
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("restriction")
    val restriction: Restriction? = null,
) {
    /**
     * Each constant's annotation and value hold the same wire string, so value gives back the
     * exact JSON text Gson reads.
     */
    enum class Restriction(val value: String) {
        @SerializedName("readonly")
        READONLY("readonly"),
        @SerializedName("inaccessible")
        INACCESSIBLE("inaccessible"),
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
