/*
 * Carries a sector filter for Gson to write or read: a list of sector IDs and an enabled flag.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverOrderingWebApiSectorsFilterDto(
    @SerializedName("sector_ids")
    val sectorIds: List<String>? = null,

    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null
)
