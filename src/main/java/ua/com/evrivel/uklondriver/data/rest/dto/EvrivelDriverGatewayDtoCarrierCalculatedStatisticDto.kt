package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * Distance is in meters but the price is per km. For example, 5000 m is 5 km.
 */
data class EvrivelDriverGatewayDtoCarrierCalculatedStatisticDto(
  @JsonName("price_per_km")
  val pricePerKm: Double? = null,
  @JsonName("total_trips_duration_minutes")
  val totalTripsDurationMinutes: Int? = null,
  @JsonName("total_distance_meters")
  val totalDistanceMeters: Int? = null,
)
