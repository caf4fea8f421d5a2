/*
 * Reads information about the other party of an order. getRiderInfo uses the orders path and
 * getCreatorInfo the delivery-orders path, and both are keyed by the order id.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoFeedbackFeedbackRequest
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoOrderCreatorDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoRiderRiderDto

interface RiderApi {
    @GET("/api/v1/orders/{orderId}/rider")
    suspend fun getRiderInfo(@Path("orderId") orderId: String): EvrivelDriverGatewayDtoRiderRiderDto

    @GET("/api/v1/delivery-orders/{orderId}/creator")
    suspend fun getCreatorInfo(@Path("orderId") orderId: String): EvrivelDriverGatewayDtoOrderCreatorDto

    /**
     * Sends a PUT to the shared feedbacks path with no id in the URL, so nothing in the URL ties
     * the rating to an order.
     */
    @PUT("/api/v1/feedbacks")
    suspend fun rateRider(@Body passengerRating: EvrivelDriverGatewayDtoFeedbackFeedbackRequest)
}
