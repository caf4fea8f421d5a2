/*
 * Two parameterless Retrofit GETs that fetch general resources and driver care contacts; unlike
 * the internal interfaces in this package, this one is public.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.GET
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoResourcesResourcesDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverServiceWebApiDtoSharedDtoDriverCareContactsDto

interface ContactsApi {

    @GET("/api/v1/resources")
    suspend fun getContactsResources(): EvrivelDriverGatewayDtoResourcesResourcesDto

    @GET("/api/v1/drivercare/contacts")
    suspend fun driverCareContacts(): EvrivelDriverServiceWebApiDtoSharedDtoDriverCareContactsDto

}
