package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every limit is nullable and unchecked, so min, default and max radius may each be null
 * independently.
 */
data class EvrivelDriverGatewayDtoConfigurationOrderFilterConfigurationDto(
  @field:c_2("max_active_filters")
  val maxActiveFilters: Int? = null,
  @field:c_2("max_filter_sectors")
  val maxFilterSectors: Int? = null,
  @field:c_2("max_distance_radius")
  val maxDistanceRadius: Int? = null,
  @field:c_2("min_distance_radius")
  val minDistanceRadius: Int? = null,
  @field:c_2("default_distance_radius")
  val defaultDistanceRadius: Int? = null
)
