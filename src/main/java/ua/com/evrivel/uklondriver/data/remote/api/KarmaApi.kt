/*
 * Reads the karma settings of one region, identified by the integer region id in the path.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.GET
import retrofit2.http.Path
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverServiceWebApiDtoSharedDtoRegionalKarmaSettingsDto

interface KarmaApi {

    @GET("/api/v1/regions/{regionId}/karma-settings")
    suspend fun getKarmaSettings(@Path("regionId") regionId: Int): EvrivelDriverServiceWebApiDtoSharedDtoRegionalKarmaSettingsDto

}
