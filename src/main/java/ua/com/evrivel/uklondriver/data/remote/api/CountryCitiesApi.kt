/*
 * One Retrofit GET returning the whole country list as a JSON array, with no paging or parameters.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.GET
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoCountryCountryDto

interface CountryCitiesApi {

    @GET("/api/v1/countries")
    suspend fun getCountryCities(): List<EvrivelDriverGatewayDtoCountryCountryDto>

}
