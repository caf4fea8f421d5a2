/*
 * Returns the city's KML response as a raw ResponseBody that the caller must read and close.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface GalraNorApi {

    @GET("/api/v1/galranor/kml")
    suspend fun galraNor(@Query("city") cityId: Int): ResponseBody

}
