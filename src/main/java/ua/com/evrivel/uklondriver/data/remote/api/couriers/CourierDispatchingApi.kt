/*
 * Reads the courier dispatching status and switches dispatching on or off with PUT and DELETE on
 * the same activation path; neither call sends a body.
 */
package ua.com.evrivel.uklondriver.data.remote.api.couriers

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT

interface CourierDispatchingApi {
    @GET("/api/v1/courier-dispatching/status")
    suspend fun getStatus(): ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayCourierDispatchingStatusDto

    @PUT("/api/v1/courier-dispatching/activation")
    suspend fun activation()

    @DELETE("/api/v1/courier-dispatching/activation")
    suspend fun deactivation()

}
