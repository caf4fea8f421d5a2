/*
 * Gson-mapped list of phone numbers as strings, left null when the phones key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverServiceWebApiDtoSharedDtoDriverCareContactsDto(
    @SerializedName("phones")
    val phones: List<String>? = null,
)
