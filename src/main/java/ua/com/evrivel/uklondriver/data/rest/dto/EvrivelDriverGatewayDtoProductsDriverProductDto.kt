/*
 * A Gson model of a driver product in a list, with its code, conditions, active flag and
 * restriction level. It matches the detail DTO minus the restriction rules, and all of its fields
 * are nullable.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoProductsDriverProductDto(
    @SerializedName("code") val code: String? = null,
    @SerializedName("product_conditions") val productConditions: List<EvrivelDriverGatewayDtoProductsProductConditionDto>? = null,
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("restriction") val restriction: Restriction? = null,
) {
    enum class Restriction(val value: String) {
        @SerializedName("readonly") READONLY("readonly"), @SerializedName("inaccessible") INACCESSIBLE("inaccessible"), @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API(
            "unknown_default_open_api"
        ),
    }
}
