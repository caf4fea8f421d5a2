/*
 * Fetches the current region DTO through two overloads on the same path. The second adds a version
 * query; for example, 7 produces ?if-modified-since-version=7.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.GET
import retrofit2.http.Query
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverOrderingWebApiRegionDto

interface SectorsApi {
    @GET("/api/v1/regions/current")
    suspend fun getSectorsData(): EvrivelDriverOrderingWebApiRegionDto

    @GET("/api/v1/regions/current")
    suspend fun getSectorsData(@Query("if-modified-since-version") ifModifiedSinceVersion: Int): EvrivelDriverOrderingWebApiRegionDto

}
