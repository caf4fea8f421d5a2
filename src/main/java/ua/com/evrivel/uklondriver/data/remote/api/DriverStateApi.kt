/*
 * Changes driver status through a bodiless PUT whose state string travels in the path.
 */
package ua.com.evrivel.uklondriver.data.remote.api

import retrofit2.http.PUT
import retrofit2.http.Path

interface DriverStateApi {

    @PUT("/api/v1/driver/status/{state}")
    suspend fun changeDriverState(@Path("state") state: String)

}
