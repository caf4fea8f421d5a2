/*
 * Declares Retrofit calls for the driver's wallets. They list the wallets, read one wallet's
 * balance, and read its balance history, either as a fixed page or filtered to one order.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoBalanceDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoListDtoWalletDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPagedLinkedListDtoDriverWalletBalanceHistoryDto

interface BalanceApi {

    @GET("/api/v1/wallets/{wallet-id}/balances")
    suspend fun getBalance(
        @Path("wallet-id") walletId: String
    ): EvrivelDriverGatewayDtoBalanceDto

    @GET("/api/v1/wallets")
    suspend fun getWallets(): EvrivelDriverGatewayDtoListDtoWalletDto


    /**
     * limit=100 and offset=0 are fixed in the URL, so this call always requests the first page of
     * at most 100 entries.
     */
    @GET("/api/v1/wallets/{wallet-id}/history-balances?limit=100&offset=0")
    suspend fun getBalanceHistory(@Path("wallet-id") walletId: String): EvrivelDriverGatewayDtoPagedLinkedListDtoDriverWalletBalanceHistoryDto

    @GET("/api/v1/wallets/{wallet-id}/history-balances")
    suspend fun getArchiveOrderTransactions(
        @Path("wallet-id") walletId: String,
        @Query("order_id") orderId: String
    ): EvrivelDriverGatewayDtoPagedLinkedListDtoDriverWalletBalanceHistoryDto
}
