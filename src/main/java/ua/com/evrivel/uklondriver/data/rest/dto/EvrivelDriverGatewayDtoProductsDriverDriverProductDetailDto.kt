package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field is nullable with a null default, so callers must handle each one being missing.
 */
data class EvrivelDriverGatewayDtoProductsDriverDriverProductDetailDto(
    @c_2("code") val code: String? = null,
    @c_2("product_conditions") val productConditions: List<EvrivelDriverGatewayDtoProductsProductConditionDto>? = null,
    @c_2("active") val active: Boolean? = null,
    @c_2("restriction") val restriction: Restriction? = null,
    @c_2("restriction_rules") val restrictionRules: EvrivelDriverGatewayDtoProductsProductRestrictionRulesDto? = null,
) {
    /**
     * Same three constants as the list item's enum; each value string equals its annotation
     * argument.
     */
    enum class Restriction(val value: String) {
        @c_2("readonly") READONLY("readonly"), @c_2("inaccessible") INACCESSIBLE("inaccessible"), @c_2("unknown_default_open_api") UNKNOWN_DEFAULT_OPEN_API(
            "unknown_default_open_api"
        ),
    }
}
