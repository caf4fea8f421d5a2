/*
 * Retrofit calls that read one wallet's commission programs in a region, with the wallet id placed
 * in the path and the region sent as region_id. The interface is internal, so only this module can
 * build or call it.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverBonusDtoDriverActiveCommissionsCollectionDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverPlannedCommissionDto

internal interface CommissionApi {

    @GET("/api/v2/wallets/{walletId}/commissions-active-programs")
    suspend fun getZalviRel(
        @Path("walletId") walletId: String,
        @Query("region_id") regionId: Int
    ): EvrivelDriverBonusDtoDriverActiveCommissionsCollectionDto

    /**
     * Pages by offset and limit, unlike the active-programs call, which returns everything in one
     * response.
     */
    @GET("/api/v1/wallets/{walletId}/commissions-planned-programs")
    suspend fun getPlannedCommissionPrograms(
        @Path("walletId") walletId: String,
        @Query("region_id") regionId: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): EvrivelDriverGatewayDtoPagingPagedLinkedListViewModelDriverBonusDtoDriverPlannedCommissionDto

}
