/*
 * Fetches driver and vehicle images at a requested size, passed as the image_size query parameter.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.GET
import retrofit2.http.Query
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoImagesDto

interface ImagesApi {

    /**
     * Defaults to md when no size is given; getVehicleImages has no default.
     */
    @GET("/api/v1/drivers-me-images")
    suspend fun getDriverImages(@Query("image_size") imageSize: String = "md"): EvrivelDriverGatewayDtoImagesDto

    @GET("/api/v1/vehicle-images")
    suspend fun getVehicleImages(@Query("image_size") imageSize: String): EvrivelDriverGatewayDtoImagesDto

}
