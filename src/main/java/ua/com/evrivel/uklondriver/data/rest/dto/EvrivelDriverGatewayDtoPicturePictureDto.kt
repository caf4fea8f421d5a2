/*
 * Pairs a category string with an available flag in one Gson-mapped JSON object.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Either field stays null when its key is missing.
 */
data class EvrivelDriverGatewayDtoPicturePictureDto(
    @field:SerializedName("category")
    val category: String? = null,
    @field:SerializedName("available")
    val available: Boolean? = null
)
