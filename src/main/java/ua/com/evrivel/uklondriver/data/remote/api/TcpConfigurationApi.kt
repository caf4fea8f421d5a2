/*
 * A single parameterless GET to the tcp configuration path, decoded into the device options DTO.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.GET
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfigurationDriverDeviceOptionsDto

interface TcpConfigurationApi {

    @GET("/api/v1/driver/configuration/tcp")
    suspend fun tcpConfiguration(): EvrivelDriverGatewayDtoConfigurationDriverDeviceOptionsDto
}
