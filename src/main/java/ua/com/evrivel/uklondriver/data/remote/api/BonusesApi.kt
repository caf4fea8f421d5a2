/*
 * Declares Retrofit calls for wallet bonus calculations in two API versions, v1 and v2. Each
 * version has an active list and a paged archived list. Matching v1 and v2 methods take the same
 * arguments and differ only in the path prefix and the response DTO. Switching versions therefore
 * changes only the response type the caller handles.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationV2Dto

interface BonusesApi {

    @GET("/api/v1/wallets/{wallet-id}/bonuses-active-calculations")
    suspend fun getActiveBonusesV1(
        @Path("wallet-id") walletId: String,
        @Query("region_id") regionId: Int
    ): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationDto

    @GET("/api/v2/wallets/{wallet-id}/bonuses-active-calculations")
    suspend fun getActiveBonuses(
        @Path("wallet-id") walletId: String,
        @Query("region_id") regionId: Int
    ): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationV2Dto

    /**
     * Archived results are paged by offset and limit, and both are always sent. The active calls
     * take no paging values.
     */
    @GET("/api/v1/wallets/{wallet-id}/bonuses-archived-calculations")
    suspend fun getArchiveBonusesV1(
        @Path("wallet-id") walletId: String,
        @Query("region_id") regionId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationDto

    @GET("/api/v2/wallets/{wallet-id}/bonuses-archived-calculations")
    suspend fun getArchiveBonuses(
        @Path("wallet-id") walletId: String,
        @Query("region_id") regionId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverCalculationV2Dto
}
