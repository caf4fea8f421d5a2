package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * items defaults to null, so callers must treat null and empty lists separately.
 */
data class EvrivelDriverGatewayDtoImagesDto(
    @c_2(value = "items")
    val items: List<EvrivelDriverGatewayDtoImageUrlDto>?=null,
)
