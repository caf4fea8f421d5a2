/*
 * Declares Retrofit calls for past orders: a cursor-paged list, and detail lookups by id.
 * Ride-hailing and delivery orders have separate endpoints and DTOs.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCursorLinkedListViewModelHistoryOrderV1Dto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderHistoryDeliveryOrderDetailsDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderHistoryOrderDetailsDto

interface ArchiveOrderApi {

    /**
     * cursor is nullable and left out of the URL when null, so a call may omit it. limit is always
     * sent.
     */
    @GET("/api/v1/history-orders")
    suspend fun getArchiveOrders(
        @Query("cursor") cursor: Long?, @Query("limit") limit: Int
    ): EvrivelDriverGatewayDtoCursorLinkedListViewModelHistoryOrderV1Dto

    @GET("/api/v1/history-orders/{id}")
    suspend fun getArchiveOrder(@Path("id") orderId: String): EvrivelDriverGatewayDtoOrderHistoryOrderDetailsDto

    @GET("/api/v1/delivery-history-orders/{id}")
    suspend fun getDeliveryArchiveOrder(@Path("id") orderId: String): EvrivelDriverGatewayDtoOrderHistoryDeliveryOrderDetailsDto
}
