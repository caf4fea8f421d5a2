/*
 * Holds one dictionary entry with a key, a display name and an Int order, each defaulting to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelTicketSystemDtoDictionaryItemDto(
    @SerializedName("static_key")
    val staticKey: String? = null,
    @SerializedName("order")
    val order: Int? = null,
    @SerializedName("name")
    val name: String? = null,
)
