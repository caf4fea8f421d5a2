/*
 * Fetches statistics for one wallet within a fleet: both ids go in the path, and the from and to
 * bounds are required query values.
 */
package ua.com.evrivel.uklondriver.data.remote.api.couriers

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CourierStatisticsApi {
    @GET("/api/v1/courier-fleets/{fleet-id}/wallets/{wallet-id}/statistics")
    suspend fun getStatistics(@Path("fleet-id") fleetId: String, @Path("wallet-id") walletId: String, @Query("from") from: Long, @Query("to") to: Long): ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierStatisticDto

}
