/*
 * Retrofit calls for deferred orders plus two single-order reads. Deferred orders are listed by
 * cursor, reserved through the reservations route, and confirmed or refused through the
 * confirmations route with PUT and DELETE respectively.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeferredOrderConfirmationRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeferredOrderReserveRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeferredOrderTakingResponseDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDriverOnboardingDemoOrderDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderDeferredOrderListDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderSystemDto

interface OrdersApi {

    /**
     * A null cursor is left out of the query, since Retrofit skips null query values; this cursor
     * is numeric, unlike the string cursor in MessageApi.
     */
    @GET("/api/v1/deferred-orders")
    suspend fun getDeferredOrders(
        @Query("cursor") cursor: Long?,
        @Query("limit") limit: Int
    ): EvrivelDriverGatewayDtoOrderDeferredOrderListDto

    /**
     * The only deferred-order write that returns a body, the taking response; confirm and refuse
     * return Unit.
     */
    @PUT("/api/v1/deferred-orders/{order-id}/reservations")
    suspend fun acceptDeferredOrder(
        @Path("order-id") orderId: String,
        @Body request: EvrivelDriverGatewayDtoDeferredOrderReserveRequestDto
    ): EvrivelDriverGatewayDtoDeferredOrderTakingResponseDto

    @PUT("/api/v1/deferred-orders/{order-id}/confirmations")
    suspend fun confirmDeferredOrder(
        @Path("order-id") orderId: String,
        @Body request: EvrivelDriverGatewayDtoDeferredOrderConfirmationRequestDto,
    )

    @DELETE("/api/v1/deferred-orders/{order-id}/confirmations")
    suspend fun refuseDeferredOrder(@Path("order-id") orderId: String)

    @GET("/api/v1/orders/{order-id}/system")
    suspend fun getOrderSystem(@Path("order-id") orderId: String): EvrivelDriverGatewayDtoOrderSystemDto

    /**
     * Fetches a demo order for onboarding in a region, sending the region as a query parameter
     * rather than a path segment as KarmaApi does.
     */
    @GET("/api/v1/onboarding-demo-order")
    suspend fun getDemoTestOrder(
        @Query("region_id") regionId: Int
    ): EvrivelDriverGatewayDtoDriverOnboardingDemoOrderDto

}
