/*
 * Retrofit calls that manage order filters on the server: listing them, writing or removing one by
 * id, and setting the fast-search filter.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoFilterFastSearchFilterRequestDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiOrderFilterCollectionDto
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiOrderFilterDto

interface FiltersApi {

    @GET("/api/v1/filters")
    suspend fun getFilters(): EvrivelDriverOrderingWebApiOrderFilterCollectionDto

    /**
     * One PUT both creates and updates, and the caller supplies filterId, so a new filter needs
     * its id chosen before the call.
     */
    @PUT("/api/v1/filters/{filterId}")
    suspend fun createUpdateOrderFilter(
        @Path("filterId") filterId: String,
        @Body orderFilter: EvrivelDriverOrderingWebApiOrderFilterDto
    )

    @DELETE("/api/v1/filters/{filterId}")
    suspend fun deleteOrderFilter(
        @Path("filterId") filterId: String
    )

    /**
     * Sends only the fast-search request body; no filter id is involved.
     */
    @PUT("/api/v1/filters/fast-search")
    suspend fun updateFastSearchFilter(
        @Body fastSearchFilter: EvrivelDriverGatewayDtoFilterFastSearchFilterRequestDto
    )

}
