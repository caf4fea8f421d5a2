package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * available is nullable, so an unset value is neither true nor false.
 */
data class EvrivelDriverGatewayDtoPicturePictureDto(
    @field:c_2("category")
    val category: String? = null,
    @field:c_2("available")
    val available: Boolean? = null
)
