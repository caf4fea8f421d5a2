package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields default to null, so DispatchingDto() with no arguments is valid.
 */
data class DispatchingDto(
    @field:c_2("name")
    val name: String? = null,
    @field:c_2("city_id")
    val cityId: Int? = null,
)
