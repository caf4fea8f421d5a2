/*
 * Retrofit calls that read and toggle idle time for an order, with a parallel pair for delivery
 * orders that also names a parcel. Starting idle sends the driver's movement info as the body,
 * while stopping sends only identifiers through DELETE.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStateDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayWebApiDTODriverMovementInfoDto

interface IdleApi {

    /**
     * Only regular orders have a status read; the delivery routes offer start and stop only.
     */
    @GET("/api/v1/orders/{orderId}/idles")
    suspend fun getIdleStatus(@Path("orderId") orderId: String): EvrivelDriverGatewayDtoOrderOrderDriverIdleIdleStateDto

    @PUT("/api/v1/orders/{orderId}/idles")
    suspend fun requestIdleStart(
        @Path("orderId") orderId: String,
        @Body location: EvrivelDriverGatewayWebApiDTODriverMovementInfoDto
    )

    @DELETE("/api/v1/orders/{orderId}/idles")
    suspend fun requestIdleStop(@Path("orderId") orderId: String)

    /**
     * Same body as requestIdleStart, but under delivery-orders and scoped to one parcel through
     * the parcel_id query parameter.
     */
    @PUT("/api/v1/delivery-orders/{orderId}/idles")
    suspend fun requestDeliveryIdleStart(
        @Path("orderId") orderId: String,
        @Query("parcel_id") parcelId: String,
        @Body location: EvrivelDriverGatewayWebApiDTODriverMovementInfoDto
    )

    @DELETE("/api/v1/delivery-orders/{orderId}/idles")
    suspend fun requestDeliveryIdleStop(
        @Path("orderId") orderId: String,
        @Query("parcel_id") parcelId: String
    )
}
