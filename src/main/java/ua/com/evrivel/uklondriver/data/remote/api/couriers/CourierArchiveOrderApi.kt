/*
 * Pages courier order history by cursor and limit, optionally bounded by from and to; Retrofit
 * leaves out any query parameter passed as null.
 */
package ua.com.evrivel.uklondriver.data.remote.api.couriers

import retrofit2.http.GET
import retrofit2.http.Query

interface CourierArchiveOrderApi {
    @GET("/api/v1/courier-history-orders")
    suspend fun getCourierArchiveOrder(@Query("from") from: Long?, @Query("to") to: Long?, @Query("cursor") cursor: Long?, @Query("limit") limit: Int): ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoListDtoCourierOrderDto

}
