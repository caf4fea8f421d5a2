/*
 * Reads courier resources through one parameterless GET that returns a parsed DTO.
 */
package ua.com.evrivel.uklondriver.data.remote.api.couriers

import retrofit2.http.GET

interface CourierContactsApi {
    @GET("/api/v1/courier/resources")
    suspend fun getContactsResources(): ua.com.evrivel.uklondriver.data.rest.dto.EvrivelCourierGatewayDtoResourcesResourcesDto

}
