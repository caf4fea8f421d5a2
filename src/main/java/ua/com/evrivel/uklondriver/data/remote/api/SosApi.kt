/*
 * Posts an emergency request DTO and returns Unit, so failure surfaces only as an exception.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.Body
import retrofit2.http.POST
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoDriverEmergencyRequestDto

interface SosApi {

    @POST("/api/v1/driver-emergency")
    suspend fun requestSos(@Body requestDto: EvrivelDriverGatewayDtoDriverEmergencyRequestDto)
}
