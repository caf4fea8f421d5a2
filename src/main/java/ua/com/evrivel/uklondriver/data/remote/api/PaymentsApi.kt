/*
 * Declares the Retrofit calls for wallet payments on the driver gateway. Each suspend method
 * becomes one HTTP request: its path placeholders are filled from @Path arguments, its @Body is
 * serialized by the configured converter, and the JSON reply is decoded into the declared DTO.
 * Methods with no return type yield Unit and ignore the reply body, and a non-2xx status makes the
 * call throw. The methods share no state, and most are scoped by a wallet id passed first.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDriverMePaymentProviderDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoItemListPaymentsPayoneerBanksDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoItemListPaymentsPendingReplenishmentPaymentDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentReplenishmentPaymentMethodDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodForOrderRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsChargePayment3DSecuredResultDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsChargePaymentCardCommandDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsGooglePayPlaceRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsGooglePayToWalletRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsManualWithdrawAccumulationsRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPaymentCardStatusDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPaymentCardStatusRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPayoneerRegistrationDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsPendingPaymentsV2Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsTransferPaymentToActivecardCommandDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsTransferPaymentToPashaPayCommandDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsTransferToCardByPayoneerDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPaymentsBindCardToPaymeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPaymentsBindCardToPaymeRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPaymentsReplenishWalletWithPaymeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPaymentsResendVerificationCodeForBindCardToPaymeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPaymentsVerificationBindingCardToPaymeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayPaymentsVerificationBindingCardToPaymeRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelPaymentProcessorWebApiDtoRechargeWalletResultDto
import ua.com.evrivel.uklondriver.data.rest.dto.UrlDto

interface PaymentsApi {

    /**
     * Sends a PUT with no body. The provider string is percent-encoded into the path, so a value
     * containing a slash stays a single segment.
     */
    @PUT("/api/v1/drivers-me-payment-providers/{payment-provider-type}/identification")
    suspend fun verifyTaxIdentification(@Path("payment-provider-type") paymentProvider: String): EvrivelDriverGatewayDriverMePaymentProviderDto

    /**
     * Uses the version 1 path and a list wrapper DTO, while getPendingPayments below uses the
     * version 2 path with its own DTO, so the two replies are not interchangeable.
     */
    @GET("/api/v1/wallets/{walletId}/pending-replenishment-payments")
    suspend fun getPendingReplenishmentPayments(@Path("walletId") walletId: String)
        : EvrivelDriverGatewayDtoItemListPaymentsPendingReplenishmentPaymentDto

    @GET("/api/v2/wallets/{wallet-id}/pending-payments")
    suspend fun getPendingPayments(@Path("wallet-id") walletId: String): EvrivelDriverGatewayDtoPaymentsPendingPaymentsV2Dto

    /**
     * Returns Unit, so success shows only as the call returning normally.
     */
    @DELETE("/api/v1/wallets/{wallet-id}/payoneers/{payee-id}")
    suspend fun deletePayoneerPayee(@Path("wallet-id") walletId: String, @Path("payee-id") payeeId: String)

    /**
     * Takes wallet id and payee id as Strings in URL order, so passing them swapped still compiles
     * but builds the wrong path.
     */
    @POST("/api/v1/wallets/{wallet-id}/payoneers/{payee-id}/transfers")
    suspend fun refillPayoneer(
        @Path("wallet-id") walletId: String,
        @Path("payee-id") payeeId: String,
        @Body request: EvrivelDriverGatewayDtoPaymentsTransferToCardByPayoneerDto
    )

    /**
     * Posts the card command to the wallet's payments path and decodes the 3D-Secure result DTO,
     * not the UrlDto that the refill methods return.
     */
    @POST("/api/v1/wallets/{walletId}/payments")
    suspend fun calneVoFondy(
        @Path("walletId") walletId: String,
        @Body request: EvrivelDriverGatewayDtoPaymentsChargePaymentCardCommandDto
    ): EvrivelDriverGatewayDtoPaymentsChargePayment3DSecuredResultDto

    @POST("/api/v1/wallets/{wallet-id}/payoneers")
    suspend fun bindPayoneerPayee(
        @Path("wallet-id") walletId: String,
        @Body request: EvrivelDriverGatewayDtoPaymentsPayoneerRegistrationDto
    )

    /**
     * This is the only method here with no parameters at all, so the request carries neither a
     * wallet id nor a region.
     */
    @GET("/api/v1/payoneer/banks")
    suspend fun getPayoneerBanks(): EvrivelDriverGatewayDtoItemListPaymentsPayoneerBanksDto

    /**
     * Uses POST with a body, so the status query goes in the request body rather than in the URL.
     */
    @POST("/api/v1/wallets/{wallet-id}/payment-card/checking-status")
    suspend fun checkPaymentCardStatus(
        @Path("wallet-id") walletId: String,
        @Body request: EvrivelDriverGatewayDtoPaymentsPaymentCardStatusRequestDto
    ): EvrivelDriverGatewayDtoPaymentsPaymentCardStatusDto

    /**
     * For example, walletId w1 and regionId 3 produce
     * /api/v1/wallets/w1/replenishment-payment-methods?region_id=3.
     */
    @GET("/api/v1/wallets/{walletId}/replenishment-payment-methods")
    suspend fun getReplenishmentPaymentMethods(
        @Path("walletId") walletId: String,
        @Query("region_id") regionId: Int
    ): EvrivelDriverGatewayDtoPaymentReplenishmentPaymentMethodDto

    /**
     * This is one of six methods, with the iPay, Kapital Bank, Unlimint, Mono and Solidgate ones
     * below, that post the same PaymentToWallet request and return UrlDto. Only the path segment
     * differs between them.
     */
    @POST("/api/v1/wallets/{wallet-id}/fondy-payments")
    suspend fun getFondyRefillUrl(
        @Path("wallet-id") walletId: String,
        @Body request: EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto
    ): UrlDto

    /**
     * Returns Unit, so unlike the UrlDto refills it gives the caller no address back.
     */
    @POST("/api/v1/wallets/{walletId}/pasha-pay-transfers")
    suspend fun refillPashaPayM10(
        @Path("walletId") walletId: String,
        @Body request: EvrivelDriverGatewayDtoPaymentsTransferPaymentToPashaPayCommandDto
    )

    /**
     * Needs a wallet id and a card id in path order, then posts the command body and ignores the
     * reply.
     */
    @POST("/api/v1/wallets/{walletId}/payment-cards/{cardId}/transfers")
    suspend fun seldeNix(
        @Path("walletId") walletId: String,
        @Path("cardId") cardId: String,
        @Body request: EvrivelDriverGatewayDtoPaymentsTransferPaymentToActivecardCommandDto
    )

    @POST("/api/v1/wallets/{walletId}/ipay-payments")
    suspend fun getIPayRefillUrl(
        @Path("walletId") walletId: String,
        @Body request: EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto
    ): UrlDto

    @GET("/api/v1/payments/wallet/{id}")
    suspend fun getPaymentStatusById(
        @Path("id") paymentId: String,
    ): EvrivelPaymentProcessorWebApiDtoRechargeWalletResultDto

    /**
     * Mirrors getReplenishmentPaymentMethods with a region_id query, but uses the version 2 path
     * and the withdraw DTO.
     */
    @GET("/api/v2/wallets/{wallet-id}/withdraw-payment-methods")
    suspend fun getWithdrawPaymentMethods(
        @Path("wallet-id") walletId: String,
        @Query("region_id") regionId: Int,
    ): EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodV2Dto

    /**
     * Sends the chosen method in a PUT body and ignores the reply.
     */
    @PUT("/api/v1/wallets/{wallet-id}/order-withdraw-payment-methods")
    suspend fun updateWithdrawPaymentMethod(
        @Path("wallet-id") walletId: String,
        @Body request: EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodForOrderRequestDto
    )

    /**
     * Shares its URL with withdrawManualAccumulation below. Only the HTTP verb separates the two,
     * so editing the annotation changes which action is taken.
     */
    @DELETE("/api/v1/wallets/{wallet-id}/manual-withdraw-accumulations/payment-cards/{card-hash}")
    suspend fun deleteManualWithdrawCard(
        @Path("wallet-id") walletId: String,
        @Path("card-hash") cardHash: String,
    )

    @POST("/api/v1/wallets/{wallet-id}/manual-withdraw-accumulations/payment-cards/{card-hash}")
    suspend fun withdrawManualAccumulation(
        @Path("wallet-id") walletId: String,
        @Path("card-hash") cardHash: String,
        @Body request: EvrivelDriverGatewayDtoPaymentsManualWithdrawAccumulationsRequestDto
    )

    /**
     * The path has no wallet id, unlike requestGooglePayment below, which posts under a wallet.
     */
    @POST("/api/v1/google-pay-methods")
    suspend fun requestGooglePay(@Body request: EvrivelDriverGatewayDtoPaymentsGooglePayPlaceRequestDto)

    @POST("/api/v1/wallets/{wallet-id}/google-payments")
    suspend fun requestGooglePayment(
        @Path("wallet-id") walletId: String,
        @Body request: EvrivelDriverGatewayDtoPaymentsGooglePayToWalletRequestDto,
    )

    /**
     * Returns the same DTO type as bindCardPayme, so one code path can handle both the first bind
     * reply and a repeated code request.
     */
    @POST("/api/v1/wallets/{walletId}/payme-payment-verification-code")
    suspend fun bindCardPaymeRequestVerificationCode(
        @Path("walletId") walletId: String,
        @Body request: EvrivelDriverGatewayPaymentsResendVerificationCodeForBindCardToPaymeDto
    ): EvrivelDriverGatewayPaymentsBindCardToPaymeDto

    @POST("/api/v1/wallets/{walletId}/kapital-bank-payments")
    suspend fun getRefillKapitalBankUrl(
        @Path("walletId") walletId: String,
        @Body request: EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto
    ): UrlDto

    @POST("/api/v1/wallets/{walletId}/unlimint-payments")
    suspend fun getUnlimintRefillUrl(
        @Path("walletId") walletId: String,
        @Body request: EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto
    ): UrlDto

    @POST("/api/v1/wallets/{wallet-id}/mono-payments")
    suspend fun getMonoRefillUrl(
        @Path("wallet-id") walletId: String,
        @Body request: EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto
    ): UrlDto

    @POST("/api/v1/wallets/{walletId}/solidgate-payments")
    suspend fun getSolidgateRefillUrl(
        @Path("walletId") walletId: String,
        @Body request: EvrivelDriverGatewayDtoPaymentsPaymentToWalletRequestDto
    ): UrlDto

    /**
     * Posts the card data for the wallet and decodes the bind DTO.
     */
    @POST("/api/v1/wallets/{walletId}/payme-payment-card")
    suspend fun bindCardPayme(
        @Path("walletId") walletId: String,
        @Body request: EvrivelDriverGatewayPaymentsBindCardToPaymeRequestDto
    ): EvrivelDriverGatewayPaymentsBindCardToPaymeDto

    /**
     * Decodes a verification DTO that is distinct from the bind DTO.
     */
    @POST("/api/v1/wallets/{walletId}/payme-payment-verification")
    suspend fun bindCardPaymeVerify(
        @Path("walletId") walletId: String,
        @Body request: EvrivelDriverGatewayPaymentsVerificationBindingCardToPaymeRequestDto,
    ): EvrivelDriverGatewayPaymentsVerificationBindingCardToPaymeDto

    /**
     * Returns Unit, so no result data comes back from this call.
     */
    @POST("/api/v1/wallets/{walletId}/payme-payment")
    suspend fun executePaymentPayme(
        @Path("walletId") walletId: String,
        @Body request: EvrivelDriverGatewayPaymentsReplenishWalletWithPaymeDto,
    )

}
