package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

// --- Products (courier) ---

data class EvrivelDriverGatewayDtoProductsCourierProductDto(
    @c_2("code") val code: String? = null,
    @c_2("product_conditions") val productConditions: List<EvrivelDriverGatewayDtoProductsProductConditionDto>? = null,
    @c_2("active") val active: Boolean? = null,
    @c_2("restriction")
    val restriction: Restriction? = null,
) {
    /**
     * Each constant's value repeats the string in its annotation; keep the two identical when
     * adding or renaming a constant.
     */
    enum class Restriction(val value: String) {
        @c_2("readonly")
        READONLY("readonly"),
        @c_2("inaccessible")
        INACCESSIBLE("inaccessible"),
        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }
}
