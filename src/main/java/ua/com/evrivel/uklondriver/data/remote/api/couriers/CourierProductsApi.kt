/*
 * Lists the courier's available products and updates one product by its code; the update sends a
 * request body and returns nothing.
 */
package ua.com.evrivel.uklondriver.data.remote.api.couriers

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface CourierProductsApi {
    /**
     * The path code selects the product, and a non-2xx reply surfaces as an HttpException.
     */
    @PUT("/api/v1/courier-available-products/{code}")
    suspend fun updateAvailableProducts(@Path("code") productCode: String, @Body vehicleProductConditionsRequest: ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsCourierProductsRequestDto)

    @GET("/api/v1/courier-available-products")
    suspend fun getProducts(): ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoProductsCourierProductsDto

}
