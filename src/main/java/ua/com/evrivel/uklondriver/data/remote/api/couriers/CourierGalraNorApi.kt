/*
 * Returns a region's KML as a raw ResponseBody, which the caller must read and close.
 */
package ua.com.evrivel.uklondriver.data.remote.api.couriers

import retrofit2.http.GET
import retrofit2.http.Path

interface CourierGalraNorApi {
    @GET("/api/v1/courier-regions/{regionId}/fishing-spots/kml")
    suspend fun galraNor(@Path("regionId") regionId: Int): okhttp3.ResponseBody

}
