/*
 * Sends a courier emergency request as a POST with a body, and the call returns no data.
 */
package ua.com.evrivel.uklondriver.data.remote.api.couriers

import retrofit2.http.Body
import retrofit2.http.POST

interface CourierSosApi {
    @POST("/api/v1/courier-emergency")
    suspend fun requestSos(@Body request: ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoCourierEmergencyCourierEmergencyRequestDto)

}
