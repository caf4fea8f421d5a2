package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * items defaults to null, so callers must handle both null and empty.
 */
data class EvrivelDriverBonusDtoDriverActiveCommissionsCollectionDto(
  @c_2("items") val items: List<EvrivelDriverBonusDtoDriverActiveCommissionDto>? = null
)
