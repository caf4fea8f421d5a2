/*
 * Three Retrofit reads of statistics over a range given as Long from and to query values. For
 * example, from=100 and to=200 append ?from=100&to=200. Each call decodes its own DTO.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCarrierStatisticDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoMeMePerfDto

interface StatisticsApi {

    @GET("/api/v1/wallets/{wallet-id}/performance-statistics")
    suspend fun getPerformanceStatistics(
        @Path("wallet-id") walletId: String,
        @Query("from") from: Long,
        @Query("to") to: Long
    ): EvrivelDriverGatewayDtoMeMePerfDto

    /**
     * Takes fleet id before wallet id, matching the URL. Both are Strings, so swapping them
     * compiles yet builds a different path.
     */
    @GET("/api/v1/fleets/{fleet-id}/wallets/{wallet-id}/statistics")
    suspend fun getStatistics(
        @Path("fleet-id") fleetId: String,
        @Path("wallet-id") walletId: String,
        @Query("from") from: Long,
        @Query("to") to: Long
    ): EvrivelDriverGatewayDtoCarrierStatisticDto

    @GET("/api/v1/wallets/{wallet-id}/finance-statistics")
    suspend fun getFinanceStatistics(
        @Path("wallet-id") walletId: String,
        @Query("from") from: Long,
        @Query("to") to: Long
    ): EvrivelDriverGatewayDtoFinanceStatisticDriverStatisticDto
}
