/*
 * Wraps a nullable list of active commission entries read from the JSON key "items".
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverBonusDtoDriverActiveCommissionsCollectionDto(
  @SerializedName("items") val items: List<EvrivelDriverBonusDtoDriverActiveCommissionDto>? = null
)
