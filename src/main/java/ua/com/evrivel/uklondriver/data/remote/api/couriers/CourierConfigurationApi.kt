/*
 * Fetches the courier configuration with one parameterless GET that returns a parsed DTO.
 */
package ua.com.evrivel.uklondriver.data.remote.api.couriers

import retrofit2.http.GET

interface CourierConfigurationApi {
    @GET("/api/v1/courier/configuration")
    suspend fun courierConfiguration(): ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoConfigurationCourierConfigurationDto

}
