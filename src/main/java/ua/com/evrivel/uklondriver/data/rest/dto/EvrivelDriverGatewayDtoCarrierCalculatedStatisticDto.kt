/*
 * Gson model of carrier statistics: price per kilometre, total trip minutes and total distance in
 * metres, each null when its JSON key is missing.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoCarrierCalculatedStatisticDto(
  @SerializedName("price_per_km")
  val pricePerKm: Double? = null,
  @SerializedName("total_trips_duration_minutes")
  val totalTripsDurationMinutes: Int? = null,
  @SerializedName("total_distance_meters")
  val totalDistanceMeters: Int? = null,
)
