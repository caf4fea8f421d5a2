/*
 * Declares the Retrofit calls for orders in progress, split between ride-hailing and delivery
 * orders. They load active orders, send status actions, fetch route maps and cancel orders with
 * reasons. They also get a masked rider phone number and mark delivery points as arrived or
 * delivered. Each method suspends until the response arrives. Those with no return type report
 * only success or a thrown error. Action names are passed as plain strings, so nothing here limits
 * which actions reach the server.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoAllSystemOrderV1ActiveOrderCollectionDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderCancellationRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderDeliverRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderMapDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDeliveryOrderV1ActiveOrderDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderCancelReasonsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderCancelResultDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderMapDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderV2ActiveOrderDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoV1DiallingAnonymizationRequest
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoV1DiallingAnonymizationResponse
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayRideHailingV2OrderCancellationRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayWebApiDTODriverMovementInfoDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiOrderStatusChangedDto

interface ActiveOrdersApi {

    @GET("/api/v1/all-system-active-orders")
    suspend fun activeOrders(): EvrivelDriverGatewayDtoAllSystemOrderV1ActiveOrderCollectionDto

    @GET("/api/v2/active-orders/{id}")
    suspend fun getActiveRideHailingOrder(@Path("id") orderId: String): EvrivelDriverGatewayDtoOrderV2ActiveOrderDto

    /**
     * The action string becomes a path segment, so one method serves every action under
     * /api/v1/orders/{id}. The Retrofit converter serializes the body from its runtime type.
     * force_complete and dry_run are left out of the URL when null, so passing null for both sends
     * neither flag.
     */
    @PUT("/api/v1/orders/{id}/{action}")
    suspend fun requestOrderAction(
        @Path("id") orderId: String,
        @Path("action") action: String,
        @Body body: Any?,
        @Query("force_complete") forceComplete: Boolean?,
        @Query("dry_run") dryRun: Boolean?
    ): EvrivelDriverOrderingWebApiOrderStatusChangedDto

    @PUT("/api/v1/delivery-orders/{id}/{action}")
    suspend fun requestDeliveryOrderAction(
        @Path("id") orderId: String,
        @Path("action") action: String
    )

    /**
     * Overload of the previous method on the same path that also sends a body. Kotlin picks
     * between the two by the number of arguments.
     */
    @PUT("/api/v1/delivery-orders/{id}/{action}")
    suspend fun requestDeliveryOrderAction(
        @Path("id") orderId: String,
        @Path("action") action: String,
        @Body body: Any,
    )

    /**
     * lat, lng and bearing are each dropped from the URL when null, so a caller may send any
     * subset of the driver's position.
     */
    @GET("/api/v1/delivery-orders/{id}/map")
    suspend fun getDeliveryOrderMap(
        @Path("id") orderId: String,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
        @Query("bearing") bearing: Int?
    ): EvrivelDriverGatewayDtoDeliveryOrderMapDto

    @GET("/api/v1/orders/{id}/map")
    suspend fun getOrderMap(
        @Path("id") orderId: String,
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
        @Query("bearing") bearing: Int?
    ): EvrivelDriverGatewayDtoOrderMapDto

    @GET("/api/v1/delivery-active-orders/{orderId}")
    suspend fun getActiveDeliveryOrder(@Path("orderId") orderId: String): EvrivelDriverGatewayDtoDeliveryOrderV1ActiveOrderDto

    /**
     * Uses the v2 cancel path. getOrderCancelResult posts the same request DTO to a v1 path, so
     * one cancellation request object can be used for both.
     */
    @PUT("/api/v2/orders/{id}/cancel")
    suspend fun requestCancelOrderAction(
        @Path("id") orderId: String,
        @Body body: EvrivelDriverGatewayRideHailingV2OrderCancellationRequestDto,
    ): EvrivelDriverOrderingWebApiOrderStatusChangedDto

    @PUT("/api/v1/delivery-orders/{id}/cancel")
    suspend fun requestCancelDeliveryOrder(
        @Path("id") orderId: String,
        @Body cancelReason: EvrivelDriverGatewayDtoDeliveryOrderCancellationRequestDto,
    )

    @PUT("/api/v1/dialling-anonymizations")
    suspend fun riderMaskedPhoneNumber(
        @Body riderMaskedPhoneNumberRequest: EvrivelDriverGatewayDtoV1DiallingAnonymizationRequest,
    ): EvrivelDriverGatewayDtoV1DiallingAnonymizationResponse

    @POST("/api/v1/orders/{id}/cancel-result")
    suspend fun getOrderCancelResult(
        @Path("id") orderId: String,
        @Body body: EvrivelDriverGatewayRideHailingV2OrderCancellationRequestDto,
    ): EvrivelDriverGatewayDtoOrderCancelResultDto

    /**
     * Both query values are non-null, so product_code and region_id are always sent.
     */
    @GET("/api/v1/order-cancel-reasons")
    suspend fun getOrderCancelReasons(
        @Query("product_code") productCode: String,
        @Query("region_id") regionId: Int
    ): EvrivelDriverGatewayDtoOrderCancelReasonsDto

    /**
     * point-id is an Int placed in the path, so each call names one delivery point. Arrival sends
     * the driver's movement info, while delivering that point sends a confirmation DTO.
     */
    @POST("/api/v1/delivery-orders/{id}/points/{point-id}/arrive")
    suspend fun requestArriveCurrentPoint(
        @Path("id") orderId: String,
        @Path("point-id") pointId: Int,
        @Body driverLocation: EvrivelDriverGatewayWebApiDTODriverMovementInfoDto
    )

    @POST("/api/v1/delivery-orders/{id}/points/{point-id}/deliver")
    suspend fun requestDeliverCurrentPoint(
        @Path("id") orderId: String,
        @Path("point-id") pointId: Int,
        @Body confirmationCode: EvrivelDriverGatewayDtoDeliveryOrderDeliverRequestDto
    )

    /**
     * Arrival for the delivery order as a whole. It is sent with PUT to a path with no point id,
     * unlike requestArriveCurrentPoint.
     */
    @PUT("/api/v1/delivery-orders/{id}/arrive")
    suspend fun requestDeliveryOrderArrive(
        @Path("id") orderId: String,
        @Body body: EvrivelDriverGatewayWebApiDTODriverMovementInfoDto
    )
}
