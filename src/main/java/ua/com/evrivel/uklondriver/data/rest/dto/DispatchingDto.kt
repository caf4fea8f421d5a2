/*
 * Gson model of a dispatching entry whose name and city id are both optional.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class DispatchingDto(
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("city_id")
    val cityId: Int? = null,
)
