/*
 * Fetches the driver configuration with one parameterless Retrofit GET, returning the parsed
 * response or throwing on a non-2xx status.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.GET
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfigurationDriverConfigurationDto

interface DriverConfigurationApi {

    @GET("/api/v1/driver/configuration")
    suspend fun driverConfiguration(): EvrivelDriverGatewayDtoConfigurationDriverConfigurationDto

}
