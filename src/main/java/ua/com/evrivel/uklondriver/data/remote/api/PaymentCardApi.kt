/*
 * Binds and removes payment cards under a fleet, with both calls keyed by the fleet id in the
 * path.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoPaymentsBindPaymentCardWithoutCvvCommandV2Dto

interface PaymentCardApi {

    /**
     * Returns Unit, so the card id that deletePaymentCard needs is not obtained from this call.
     */
    @POST("/api/v1/fleets/{fleetId}/payment-cards")
    suspend fun updatePaymentCard(
        @Path("fleetId") fleetId: String,
        @Body paymentCardRequest: EvrivelDriverGatewayDtoPaymentsBindPaymentCardWithoutCvvCommandV2Dto
    )

    @DELETE("/api/v1/fleets/{fleetId}/payment-cards/{card-id}")
    suspend fun deletePaymentCard(
        @Path("fleetId") fleetId: String,
        @Path("card-id") cardId: String
    )

}
