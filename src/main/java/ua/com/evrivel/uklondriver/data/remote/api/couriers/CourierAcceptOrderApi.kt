/*
 * Accepts or rejects a courier order offer with a PUT on that order's sub-path; neither call sends
 * a body or returns data.
 */
package ua.com.evrivel.uklondriver.data.remote.api.couriers

import retrofit2.http.PUT
import retrofit2.http.Path

interface CourierAcceptOrderApi {
    @PUT("/api/v1/courier-orders/{orderId}/offer-accepting")
    suspend fun acceptOfferOrder(@Path("orderId") orderId: String)

    @PUT("/api/v1/courier-orders/{orderId}/offer-rejecting")
    suspend fun rejectOfferOrder(@Path("orderId") orderId: String)

}
