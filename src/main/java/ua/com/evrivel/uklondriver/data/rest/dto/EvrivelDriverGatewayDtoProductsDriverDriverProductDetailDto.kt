/*
 * A Gson-mapped detail view of one driver product, holding its code, its condition list, an active
 * flag, a restriction level and restriction rules. Every property is nullable, so callers must
 * null-check each field.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoProductsDriverDriverProductDetailDto(
    @SerializedName("code") val code: String? = null,
    @SerializedName("product_conditions") val productConditions: List<EvrivelDriverGatewayDtoProductsProductConditionDto>? = null,
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("restriction") val restriction: Restriction? = null,
    @SerializedName("restriction_rules") val restrictionRules: EvrivelDriverGatewayDtoProductsProductRestrictionRulesDto? = null,
) {
    enum class Restriction(val value: String) {
        @SerializedName("readonly") READONLY("readonly"), @SerializedName("inaccessible") INACCESSIBLE("inaccessible"), @SerializedName("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API(
            "unknown_default_open_api"
        ),
    }
}
