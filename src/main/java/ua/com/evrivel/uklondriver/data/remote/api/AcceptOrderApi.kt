/*
 * Declares the Retrofit calls a driver uses to take an order, in two flows. A broadcast order is
 * read and accepted under the taking path. An offered order has its own status, accept and reject
 * paths. Both accept calls send the same request DTO. Each method suspends until the HTTP call
 * returns and yields the parsed response DTO. Within a flow, status and accept share one response
 * type, so a caller can handle both results alike.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.GET
import retrofit2.http.Path
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOfferAcceptRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOfferRejectRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOfferTakingResponseDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOrderTakingResponseDto

interface AcceptOrderApi {

    @GET("/api/v1/orders/{orderId}/taking")
    suspend fun getBroadcastOrderAcceptanceStatus(@Path("orderId") orderId: String): EvrivelDriverGatewayDtoOrderOrderTakingResponseDto

    @PUT("/api/v1/orders/{orderId}/taking")
    suspend fun acceptBroadcastOrder(
        @Path("orderId") orderId: String,
        @Body acceptOrderRequest: EvrivelDriverGatewayDtoOrderOfferAcceptRequestDto
    ): EvrivelDriverGatewayDtoOrderOrderTakingResponseDto

    @GET("/api/v1/orders/{orderId}/offer/status")
    suspend fun getOfferOrderAcceptanceStatus(@Path("orderId") orderId: String): EvrivelDriverGatewayDtoOrderOfferTakingResponseDto

    @PUT("/api/v1/orders/{orderId}/offer/accept")
    suspend fun acceptOfferOrder(
        @Path("orderId") orderId: String,
        @Body acceptOrderRequest: EvrivelDriverGatewayDtoOrderOfferAcceptRequestDto
    ): EvrivelDriverGatewayDtoOrderOfferTakingResponseDto

    /**
     * Has no return type, so only success or a thrown error is reported.
     */
    @PUT("/api/v1/orders/{orderId}/offer/reject")
    suspend fun rejectOfferOrder(
        @Path("orderId") orderId: String,
        @Body rejectOrderRequest: EvrivelDriverGatewayDtoOrderOfferRejectRequestDto
    )
}
