/*
 * Fetches the courier TCP configuration with one parameterless GET, parsed into a device-options
 * DTO.
 */
package ua.com.evrivel.uklondriver.data.remote.api.couriers

import retrofit2.http.GET

interface CourierTcpConfigurationApi {
    @GET("/api/v1/courier/configuration/tcp")
    suspend fun tcpConfiguration(): ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfigurationDriverDeviceOptionsDto

}
