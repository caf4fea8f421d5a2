/*
 * Declares Retrofit calls for a change request on an order: reading its status, and accepting or
 * rejecting it. Each call is addressed by both the order id and the change request id.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderChangeOrderRequestStatusDto

interface ChangeOrderRequestApi {

    @GET("/api/v1/orders/{orderId}/change-request/{changeRequestId}/status")
    suspend fun getChangeOrderRequestStatus(
        @Path("orderId") orderId: String,
        @Path("changeRequestId") requestId: String
    ): EvrivelDriverGatewayDtoOrderChangeOrderRequestStatusDto

    /**
     * Accept and reject send no body and return nothing, so only success or an error is reported.
     */
    @PUT("/api/v1/orders/{orderId}/change-request/{changeRequestId}/accept")
    suspend fun acceptChangeOrderRequest(
        @Path("orderId") orderId: String,
        @Path("changeRequestId") requestId: String
    )

    @PUT("/api/v1/orders/{orderId}/change-request/{changeRequestId}/reject")
    suspend fun rejectChangeOrderRequest(
        @Path("orderId") orderId: String,
        @Path("changeRequestId") requestId: String
    )
}
