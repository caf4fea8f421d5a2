/*
 * Gson-mapped order filter limits: maximum active filters and sectors, plus minimum, maximum and
 * default distance radius, each null when its JSON key is missing.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoConfigurationOrderFilterConfigurationDto(
  @field:SerializedName("max_active_filters")
  val maxActiveFilters: Int? = null,
  @field:SerializedName("max_filter_sectors")
  val maxFilterSectors: Int? = null,
  @field:SerializedName("max_distance_radius")
  val maxDistanceRadius: Int? = null,
  @field:SerializedName("min_distance_radius")
  val minDistanceRadius: Int? = null,
  @field:SerializedName("default_distance_radius")
  val defaultDistanceRadius: Int? = null
)
