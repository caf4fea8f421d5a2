/*
 * Reads and updates the courier's own profile on one path, with GET returning the profile and PUT
 * sending a request DTO; profile images come from a separate endpoint.
 */
package ua.com.evrivel.uklondriver.data.remote.api.couriers

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface CourierProfileInfoApi {
    @GET("/api/v1/couriers-me")
    suspend fun profileInfo(): ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayCourierMeDto

    @PUT("/api/v1/couriers-me")
    suspend fun updateProfile(@Body request: ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayCourierMeRequestDto)

    /**
     * A null imageSize leaves the image_size parameter out of the query.
     */
    @GET("/api/v1/couriers-me-images")
    suspend fun getProfileImages(@Query("image_size") imageSize: String?): ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoImagesDto

}
