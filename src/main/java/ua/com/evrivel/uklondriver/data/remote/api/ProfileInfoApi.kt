/*
 * Three Retrofit calls for the signed-in driver: whoMe and profileInfo read two different DTOs,
 * and updateProfile PUTs a request DTO to the same drivers-me path that profileInfo reads.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDriverMeDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDriverMeRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayWhoMeDto

interface ProfileInfoApi {

    @GET("/api/v1/who-me")
    suspend fun whoMe(): EvrivelDriverGatewayWhoMeDto

    @GET("/api/v1/drivers-me")
    suspend fun profileInfo(): EvrivelDriverGatewayDriverMeDto

    @PUT("/api/v1/drivers-me")
    suspend fun updateProfile(@Body profileRequest: EvrivelDriverGatewayDriverMeRequestDto)
}
